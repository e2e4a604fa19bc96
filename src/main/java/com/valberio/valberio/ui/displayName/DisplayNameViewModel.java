/*
 * Validates and saves the user's display name. validate checks the displayName field's single rule
 * before submit sends anything, and done forwards only clicks on buttonDone to submit. A
 * successful update copies the server's name into the user, persists it and sets succeeded to
 * true, which the fragment watches.
 */
package com.valberio.valberio.ui.displayName;

import android.view.View;

import com.valberio.valberio.App;
import com.valberio.valberio.R;
import com.valberio.valberio.data.model.User;
import com.valberio.valberio.data.remote.api.AppDisposableObserver;
import com.valberio.valberio.data.remote.response.WebAPIResponse;
import com.valberio.valberio.ui.base.BaseViewModel;

import lib.validation.binding.field.ObservableString;
import lib.validation.binding.field.Validator;

import java.util.HashMap;

public class DisplayNameViewModel extends BaseViewModel {

    public ObservableString<String> displayName;

    public DisplayNameViewModel() {
        super();
        setupValidation();
        initDefaults();
    }

    private static boolean isValidDisplayName(String displayName) {
        // Accepts 3 to 15 characters drawn from lowercase letters, digits, underscore and hyphen.
        // For example, "gamer_1" passes, while "ab" (too short) and "Gamer" (uppercase) fail.
        return displayName != null && displayName.matches("^[a-z0-9_-]{3,15}$");
    }

    private void setupValidation() {
        displayName = new ObservableString<>("",
                new Validator.Builder()
                        .addRule(DisplayNameViewModel::isValidDisplayName, "Enter Valid Display Name")
                        .build());

    }

    private void initDefaults() {

    }

    /**
     * On failure the rule's message is shown as a toast and submit stops before any request.
     */
    private boolean validate() {
        displayName.validate();
        if (!displayName.isValid()) {
            showToast(displayName.getErrorMessage());
            return false;
        }

        return true;
    }

    public void done(View view) {
        if (view.getId() == R.id.buttonDone) {
            submit();
        }
    }

    public void submit() {
        if (!validate()) {
            return;
        }
        HashMap<String, Object> updateParams = new HashMap<>();
        updateParams.put("displayName", displayName.get());

        // Only loadingState is passed, with no retry state, so a failure just shows its message as
        // a toast.
        disposables.add(api.updateUser(user.id, updateParams)
                .subscribeWith(new AppDisposableObserver(App.getInstance(), loadingState) {

                    protected void onSuccess(WebAPIResponse<User> response) {
                        // Stores the name returned by the server rather than the typed value
                        // before persisting.
                        user.displayName = response.data.displayName;
                        user.persistUser(App.getInstance(), user);
                        succeeded.setValue(true);
                    }

                    @Override
                    protected void complete() {
                    }

                    @Override
                    protected void error(String errorMessage, Throwable e) {
                        showToast(errorMessage);
                    }

                    @Override
                    protected void next(Object o) {
                        onSuccess((WebAPIResponse<User>) o);
                    }
                })
        );
    }
}
