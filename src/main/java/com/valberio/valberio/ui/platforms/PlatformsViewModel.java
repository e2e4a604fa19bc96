/*
 * Loads the platform list and saves the user's platform choice. The constructor calls
 * loadPlatforms, whose responses are posted to platforms and, when non-empty, cached through
 * PrefsHelper. selectPlatform sends the chosen id to updateUser. It copies the returned platform
 * into the shared user, persists that user and sets succeeded to true. Both requests are kept in
 * disposables, and failures are shown as toasts.
 */
package com.valberio.valberio.ui.platforms;

import android.arch.lifecycle.MutableLiveData;

import com.valberio.valberio.App;
import com.valberio.valberio.data.model.Platform;
import com.valberio.valberio.data.model.User;
import com.valberio.valberio.data.remote.api.AppDisposableObserver;
import com.valberio.valberio.data.remote.response.WebAPIResponse;
import com.valberio.valberio.util.PrefsHelper;
import com.valberio.valberio.ui.base.BaseViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlatformsViewModel extends BaseViewModel {

    /**
     * Holds the whole list from the last response, replaced on every load.
     */
    public final MutableLiveData<List<Platform>> platforms = new MutableLiveData<>();

    /**
     * The first network request starts at construction; because the instance is kept across
     * configuration changes, a rotation does not reload.
     */
    public PlatformsViewModel() {
        initialize();
        prepare();
    }

    private void initialize(){
        loadPlatforms();
    }

    private void prepare(){

    }

    /**
     * Subscribes with loadingState only, so a failure shows a toast but no retry view.
     */
    public void selectPlatform(String platformId){
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("platformId", platformId);

        disposables.add(api.updateUser(user.id, fields)
                .subscribeWith(new AppDisposableObserver<WebAPIResponse<User>>(App.getInstance(), loadingState) {
                    @Override
                    protected void next(WebAPIResponse<User> value) {
                        // Only the platform is taken from the response; the other fields of the
                        // local user stay as they were.
                        user.platform = value.data.platform;
                        // Persisted before succeeded is set, so the screen opened next reads the
                        // saved platform.
                        user.persistUser(App.getInstance(), user);
                        // succeeded is set to true to signal a finished selection; the fragment
                        // navigates when it sees true.
                        succeeded.setValue(true);
                    }

                    @Override
                    protected void error(String msg, Throwable e) {
                        showToast(msg);
                    }

                    @Override
                    protected void complete() {

                    }
                }));
    }

    public void loadPlatforms(){
        disposables.add(api.getPlatforms()
                .subscribeWith(new AppDisposableObserver<WebAPIResponse<List<Platform>>>(App.getInstance(), loadingState, retryState) {
                    @Override
                    protected void next(WebAPIResponse<List<Platform>> value) {
                        // An empty list is not saved, but it is published, so the screen shows
                        // no_items.
                        if(value.data.size() > 0) {
                            PrefsHelper.savePlatforms(App.getInstance(), value.data);
                            platforms.postValue(value.data);
                        }else {
                            platforms.postValue(value.data);
                            // The toast is shown in addition to the fragment's no_items message.
                            showToast("No Platforms");
                        }
                    }

                    @Override
                    protected void error(String msg, Throwable e) {
                        showToast(msg);
                    }

                    @Override
                    protected void complete() {

                    }
                }));
    }
}
