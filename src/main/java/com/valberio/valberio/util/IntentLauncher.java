package com.valberio.valberio.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts an activity that hosts the named fragment. The fragment's class name goes in the extra
 * "fragment" and its arguments in the extra "args".
 */
public class IntentLauncher {

    /**
     * Both extras are always set. args may be null, and the started activity then reads a null
     * Bundle.
     */
    private static Intent intent(Context context, Class<? extends Activity> activityClass, String fragmentName, Bundle args) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("fragment", fragmentName);
        intent.putExtra("args", args);
        return intent;
    }

    public static void launchNewTask(Context context, Class<? extends Activity> activityClass, String fragmentName, Bundle args) {
        launchNewTaskWithOptions(context, activityClass, fragmentName, args, false);
    }

    /**
     * Like launchNewTask; with clearTask the activities of the existing task are cleared first.
     */
    public static void launchNewTaskWithOptions(Context context, Class<? extends Activity> activityClass, String fragmentName, Bundle args, boolean clearTask) {
        Intent intent = intent(context, activityClass, fragmentName, args);
        // This flag lets a non-activity context, such as the application context, start the
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (clearTask) {
            // CLEAR_TASK only takes effect together with NEW_TASK, and that flag is always added
            // above.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * No flags are added here, so context should be an activity, because other contexts need
     * NEW_TASK.
     */
    public static void launchScreen(Context context, Class<? extends Activity> activityClass, String fragmentName, Bundle args) {
        context.startActivity(intent(context, activityClass, fragmentName, args));
    }

    /**
     * Opens the screen with no arguments, then finishes the calling activity, or with
     * finishAffinity every activity of its task below it too.
     */
    public static void launchScreenAndFinish(Activity activity, Class<? extends Activity> activityClass, String fragmentName, boolean finishAffinity) {
        activity.startActivity(intent(activity, activityClass, fragmentName, null));
        if (finishAffinity) {
            // Finishes the caller and the activities below it in this task that share its
            // affinity.
            activity.finishAffinity();
        } else {
            activity.finish();
        }
    }
}
