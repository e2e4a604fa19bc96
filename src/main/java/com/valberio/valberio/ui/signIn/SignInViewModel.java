/*
 * Turns a provider credential into a signed-in user. signInWith posts a Facebook or Gmail access
 * token to the matching backend endpoint. signInWithGmailCode first trades a Google server auth
 * code for an access token, then calls signInWith. signInDemo signs in with a fixed username. On
 * success the returned user is persisted and signedIn is set to true; on failure the stored user
 * is cleared and the message is shown as a toast.
 */
package com.valberio.valberio.ui.signIn;

import android.arch.lifecycle.MutableLiveData;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import com.valberio.valberio.App;
import com.valberio.valberio.R;
import com.valberio.valberio.data.model.User;
import com.valberio.valberio.data.remote.api.AppDisposableObserver;
import com.valberio.valberio.data.remote.response.GmailAccessTokenResponse;
import com.valberio.valberio.data.remote.response.WebAPIResponse;
import com.valberio.valberio.notification.NotificationSource;
import com.valberio.valberio.ui.base.BaseViewModel;
import com.valberio.valberio.util.AppConfig;

import java.util.HashMap;

public class SignInViewModel extends BaseViewModel {
    /**
     * Stays unset until a sign-in succeeds and is only ever set to true, so failures leave it
     * unchanged.
     */
    public final MutableLiveData<Boolean> signedIn = new MutableLiveData<>();

    public SignInViewModel() {
        initDefaults();
        initListeners();
    }

    private void initDefaults() {
    }

    private void initListeners() {
    }

    public void signInWith(String accessToken, NotificationSource source) {
        HashMap<String, Object> dto = new HashMap<>();
        dto.put("access_token", accessToken);
        Observable request;

        // Any other source returns before a request is subscribed.
        if (source == NotificationSource.FACEBOOK) {
            request = api.facebookSign(dto);
        } else if (source == NotificationSource.GMAIL) {
            request = api.gmailSign(dto);
        } else {
            return;
        }

        disposables.add((Disposable) request.subscribeWith(new AppDisposableObserver(App.getInstance(), loadingState) {
            protected void handleResponse(WebAPIResponse<User> userWebAPIResponse) {
                // The user is persisted before signedIn fires because the fragment's navigation
                // reads the stored user's flags.
                user.persistUser(App.getInstance(), userWebAPIResponse.data);
                signedIn.setValue(true);
            }

            @Override
            protected void complete() {
            }

            @Override
            protected void error(String message, Throwable throwable) {
                user.clearUser(App.getInstance());
                showToast(message);
            }

            @Override
            protected void next(Object o) {
                handleResponse((WebAPIResponse) o);
            }
        }));
    }

    public void signInWithGmailCode(String client_id, String client_secret, String code) {
        HashMap<String, Object> dto = new HashMap<>();
        // These form fields follow the OAuth 2.0 authorization-code grant and are sent to
        // AppConfig.googleTokenUrl.
        dto.put("grant_type", "authorization_code");
        dto.put("client_id", client_id);
        dto.put("client_secret", client_secret);
        dto.put("redirect_uri", "");
        dto.put("code", code);

        disposables.add(api.gmailAccessToken(AppConfig.googleTokenUrl, dto).subscribeWith(new AppDisposableObserver(App.getInstance(), loadingState) {
            protected void handleResponse(GmailAccessTokenResponse gmailAccessTokenResponse) {
                // A response with an empty access token is reported as a network error and is not
                // sent to the backend.
                if (!gmailAccessTokenResponse.accessToken.isEmpty()) {
                    signInWith(gmailAccessTokenResponse.accessToken, NotificationSource.GMAIL);
                } else {
                    showToast(App.getInstance().getString(R.string.network_error));
                }
            }

            @Override
            protected void complete() {
            }

            @Override
            protected void error(String message, Throwable throwable) {
                // Clearing here means a failed code exchange also drops any previously stored
                // user.
                user.clearUser(App.getInstance());
                showToast(message);
            }

            @Override
            protected void next(Object o) {
                handleResponse((GmailAccessTokenResponse) o);
            }
        }));
    }

    public void signInDemo() {
        HashMap<String, Object> dto = new HashMap<>();
        dto.put("username", "123456789012345678901");
        // The demo path uses the same success and failure handling as signInWith.
        disposables.add(api.signDemo(dto).subscribeWith(new AppDisposableObserver(App.getInstance(), loadingState) {
            protected void handleResponse(WebAPIResponse<User> userWebAPIResponse) {
                user.persistUser(App.getInstance(), userWebAPIResponse.data);
                signedIn.setValue(true);
            }

            @Override
            protected void complete() {
            }

            @Override
            protected void error(String message, Throwable throwable) {
                user.clearUser(App.getInstance());
                showToast(message);
            }

            @Override
            protected void next(Object o) {
                handleResponse((WebAPIResponse) o);
            }
        }));
    }
}
