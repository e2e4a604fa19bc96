// Stands in for the Facebook SDK's com.facebook.login.widget.LoginButton. A click answers the
// registered callback at once from AccessToken.getCurrentAccessToken(): none gives onCancel, one
// with an empty token string gives onError (the SDK's failed login), any other gives onSuccess.
package com.facebook.login.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

public class LoginButton extends Button {
    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(view -> login());
    }

    public void setReadPermissions(String... permissions) {
    }

    public void setFragment(Fragment fragment) {
    }

    /**
     * Ignores callbackManager, through which the SDK delivers results; here login() answers
     * directly.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    private void login() {
        if (callback == null) return;
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (token == null) callback.onCancel();
        else if (token.getToken() == null || token.getToken().isEmpty()) callback.onError(new FacebookException("Login failed"));
        else callback.onSuccess(new LoginResult(token));
    }
}
