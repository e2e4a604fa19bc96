// Stands in for Google Play services' com.google.android.gms.auth.api.Auth: the sign-in API and its
// entry points. The sign-in "activity" is the test: it answers the sign-in intent with a result
// Intent carrying the server auth code as the String extra "serverAuthCode" (none: sign-in failed).
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class Auth {
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>();

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi() {
        // Ignores client; Play services builds this intent from the client's sign-in options.
        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        }

        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            String code = data == null ? null : data.getStringExtra("serverAuthCode");
            return new GoogleSignInResult(code == null ? null : new GoogleSignInAccount(code));
        }
    };
}
