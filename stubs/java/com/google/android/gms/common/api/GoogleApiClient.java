// Stands in for Google Play services' com.google.android.gms.common.api.GoogleApiClient. Nothing to
// connect to here: a built client counts as connected until disconnect().
package com.google.android.gms.common.api;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {
    private boolean connected = true;

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            return this;
        }

        /**
         * Builds even when no API was added; Play services' build() requires at least one addApi
         * call.
         */
        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public void stopAutoManage(FragmentActivity activity) {
    }

    public void disconnect() {
        connected = false;
    }
}
