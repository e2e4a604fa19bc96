/*
 * Holds system helpers: a connectivity check, a share chooser started from the application
 * context, and a mapping from HTTP status to a user-facing string. For server errors, the mapping
 * uses the connectivity check to tell an offline cache miss from a real server fault.
 */
package com.valberio.valberio.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valberio.valberio.App;
import com.valberio.valberio.R;

public class AppUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Opens the share chooser with the app's share text.
     */
    public static void shareText() {
        Context context = App.getAppContext();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_text));
        Intent chooser = Intent.createChooser(intent, null);
        // The application context is not an activity, so starting an activity from it requires
        // FLAG_ACTIVITY_NEW_TASK.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /**
     * The message for an HTTP status whose response body gave none.
     */
    public static String getErrorMessage(Context context, int code) {
        // For example: 403 gives err_unauthorized. 502 gives err_server when online and
        // network_error when offline. 302 or 400 gives err_unknown.
        switch (code) {
            case 401:
            case 403:
                return context.getString(R.string.err_unauthorized);
            case 404:
                return context.getString(R.string.err_not_found);
            default:
                // Offline, a 5xx is OkHttp's own 504 for an empty cache, not the server's.
                if (code >= 500) {
                    return context.getString(isNetworkAvailable(context) ? R.string.err_server : R.string.network_error);
                }
                return context.getString(R.string.err_unknown);
        }
    }
}
