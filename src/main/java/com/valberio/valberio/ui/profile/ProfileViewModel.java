/*
 * Backs the profile screen with observable strings for the photo, the display name and three
 * counters. The constructor seeds photo and name from the locally held user, starts the counters
 * empty and requests the user by id from the API. The response overwrites all five fields, and the
 * bound layout updates through ObservableField.
 */
package com.valberio.valberio.ui.profile;

import android.databinding.ObservableField;
import android.view.View;

import com.valberio.valberio.App;
import com.valberio.valberio.R;
import com.valberio.valberio.data.model.User;
import com.valberio.valberio.data.remote.api.AppDisposableObserver;
import com.valberio.valberio.data.remote.response.WebAPIResponse;
import com.valberio.valberio.ui.base.BaseViewModel;

public class ProfileViewModel extends BaseViewModel {
    public ObservableField<String> photo;
    public ObservableField<String> displayName;
    public ObservableField<String> gameCount;
    public ObservableField<String> cheatCount;
    public ObservableField<String> voteCount;

    public ProfileViewModel() {
        initFields();
        loadUser();
    }

    private void initFields() {
        setTitle(App.getInstance().getString(R.string.title_profile));

        photo = new ObservableField<>(user.photo);
        displayName = new ObservableField<>(user.displayName);
        gameCount = new ObservableField<>("");
        cheatCount = new ObservableField<>("");
        voteCount = new ObservableField<>("");

        loadUser();
    }

    public void onClick(View view) {
    }

    public void loadUser() {
        // The observer receives loadingState and retryState, the same objects the fragment binds
        // to the layout, so this request can drive the screen's loading and retry views; errors
        // appear as a toast.
        AppDisposableObserver appDisposableObserver = new AppDisposableObserver(App.getInstance(), loadingState, retryState) {
            protected void handleResponse(WebAPIResponse<User> userWebAPIResponse) {
                photo.set(userWebAPIResponse.data.photo);
                displayName.set(userWebAPIResponse.data.displayName);
                gameCount.set(userWebAPIResponse.data.gameCount);
                cheatCount.set(userWebAPIResponse.data.cheatCount);
                voteCount.set(userWebAPIResponse.data.voteCount);
            }

            @Override
            protected void complete() {
            }

            @Override
            protected void error(String message, Throwable throwable) {
                showToast(message);
            }

            @Override
            protected void next(Object o) {
                handleResponse((WebAPIResponse) o);
            }
        };
        // The request is keyed by the stored user's id, and its subscription is kept in
        // disposables.
        disposables.add(api.getUser(user.id).subscribeWith(appDisposableObserver));
    }
}
