/*
 * The constructor sets the home title and starts the first request, so a new view model begins
 * loading at once. loadHome sends the stored platform id to api.home. The observer also receives
 * the loading and retry states; a successful list goes to sections and an error message to the
 * toast channel.
 */
package com.valberio.valberio.ui.home;

import android.arch.lifecycle.MutableLiveData;

import com.valberio.valberio.App;
import com.valberio.valberio.R;
import com.valberio.valberio.data.remote.api.AppDisposableObserver;
import com.valberio.valberio.data.remote.response.HomeItem;
import com.valberio.valberio.data.remote.response.WebAPIResponse;
import com.valberio.valberio.ui.base.BaseViewModel;

import java.util.HashMap;
import java.util.List;

/**
 * Loads the home sections (title, type and games) for the user's platform.
 */
public class HomeViewModel extends BaseViewModel {

    public final MutableLiveData<List<HomeItem>> sections = new MutableLiveData<>();

    public HomeViewModel() {
        super();
        setTitle(App.getInstance().getString(R.string.title_home));
        loadHome();
    }

    public void loadHome() {
        HashMap<String, Object> map = new HashMap<>();
        // user was injected by BaseViewModel's constructor, which runs before this line.
        map.put("platformId", user.getPlatformId());

        // Keeping the subscription in disposables lets onCleared dispose it when the view model is
        // cleared.
        disposables.add(api.home(map)
                .subscribeWith(new AppDisposableObserver<WebAPIResponse<List<HomeItem>>>(App.getInstance(), loadingState, retryState) {
                    @Override
                    protected void next(WebAPIResponse<List<HomeItem>> value) {
                        sections.setValue(value.data);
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
