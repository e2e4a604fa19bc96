/*
 * Backs the add-cheat dialog: three validated text fields and a submit that posts the new cheat.
 * Each field gets two rules, a presence check and a minimum-length check. validate runs all three
 * fields and reports the first failure as a toast. A successful post sets succeeded to true, which
 * the dialog's owner observes to close it. gameId is plain state that the caller must fill in
 * before submit.
 */
package com.valberio.valberio.ui.game;

import com.valberio.valberio.App;
import com.valberio.valberio.data.model.Cheat;
import com.valberio.valberio.data.remote.api.AppDisposableObserver;
import com.valberio.valberio.data.remote.response.WebAPIResponse;
import com.valberio.valberio.ui.base.BaseViewModel;

import lib.validation.binding.field.ObservableString;
import lib.validation.binding.field.Validator;

import java.util.HashMap;

public class AddCheatDialogViewModel extends BaseViewModel {

    public ObservableString<String> cheatField;
    public ObservableString<String> titleField;
    public ObservableString<String> descriptionField;
    /**
     * Not validated. GameFragment sets it right after construction, and it is sent unchanged as
     * "gameId".
     */
    public String gameId;

    public AddCheatDialogViewModel() {
        super();
        initValidators();
    }

    private static boolean isDescriptionLongEnough(String description) {
        // Length 2 or more. For example, "ok" passes and "x" fails.
        return description != null && description.length() >= 2;
    }

    private static boolean isDescriptionPresent(String description) {
        return description != null && !description.isEmpty();
    }

    private static boolean isTitleLongEnough(String title) {
        return title != null && title.length() >= 2;
    }

    private static boolean isTitlePresent(String title) {
        return title != null && !title.isEmpty();
    }

    /**
     * Each field starts empty. Rules are added in order, presence first and then length.
     */
    private void initValidators() {
        String emptyString = "";

        cheatField = new ObservableString<>(emptyString,
                new Validator.Builder()
                        .addRule(AddCheatDialogViewModel::isCheatPresent, "Cheat is required")
                        .addRule(AddCheatDialogViewModel::isCheatLongEnough, "cheat needs to be greater then 2 characters")
                        .build());

        titleField = new ObservableString<>(emptyString,
                new Validator.Builder()
                        .addRule(AddCheatDialogViewModel::isTitlePresent, "Cheat title is required")
                        .addRule(AddCheatDialogViewModel::isTitleLongEnough, "Cheat title needs to be greater then 5 characters")
                        .build());

        descriptionField = new ObservableString<>(emptyString,
                new Validator.Builder()
                        .addRule(AddCheatDialogViewModel::isDescriptionPresent, "Cheat Description is required")
                        .addRule(AddCheatDialogViewModel::isDescriptionLongEnough, "Cheat Description needs to be greater then 5 characters")
                        .build());
    }

    private static boolean isCheatLongEnough(String cheat) {
        return cheat != null && cheat.length() >= 2;
    }

    /**
     * Every field is validated first so each one's state is up to date, then only the first
     * invalid field, in the order cheat, title, description, is reported. For example, an empty
     * cheat and a short title produce only "Cheat is required".
     */
    private boolean validate() {
        cheatField.validate();
        titleField.validate();
        descriptionField.validate();

        if (!cheatField.isValid()) {
            showToast(cheatField.getErrorMessage());
            return false;
        } else if (!titleField.isValid()) {
            showToast(titleField.getErrorMessage());
            return false;
        } else if (!descriptionField.isValid()) {
            showToast(descriptionField.getErrorMessage());
            return false;
        }
        return true;
    }

    private static boolean isCheatPresent(String cheat) {
        return cheat != null && !cheat.isEmpty();
    }

    public void submit() {
        if (!validate()) {
            return;
        }
        // Sends the three field values together with gameId, the user's platformId and user.id.
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("cheat", cheatField.get());
        queryMap.put("title", titleField.get());
        queryMap.put("description", descriptionField.get());
        queryMap.put("gameId", gameId);
        queryMap.put("platformId", user.getPlatformId());
        queryMap.put("userId", user.id);
        // Only loadingState is passed, so a failure shows a toast and leaves the dialog open.
        disposables.add(api.addCheat(queryMap)
                .subscribeWith(new AppDisposableObserver(App.getInstance(), loadingState) {

                    protected void onSuccess(WebAPIResponse<Cheat> response) {
                        // The response body is not used; only the success flag is raised.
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
                        onSuccess((WebAPIResponse<Cheat>) o);
                    }
                })
        );
    }
}
