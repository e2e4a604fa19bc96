// Stands in for the Facebook SDK's com.facebook.CallbackManager. The LoginButton stand-in answers
// its callback at once, so no activity result belongs to Facebook here.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            // Always false, unlike the SDK's.
            return (requestCode, resultCode, data) -> false;
        }
    }
}
