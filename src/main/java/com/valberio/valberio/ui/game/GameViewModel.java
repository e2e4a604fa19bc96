/*
 * Loads a game's cheats page by page and publishes each page through LiveData. nextPage, inherited
 * from BaseViewModel, holds the page to request: it is set to one past the returned page after
 * every success and is reset by restartPaging from the fragment. loadCheats refuses to go past the
 * last page and cancels any request still running before starting a new one.
 */
package com.valberio.valberio.ui.game;

import android.arch.lifecycle.MutableLiveData;

import com.valberio.valberio.App;
import com.valberio.valberio.data.model.Cheat;
import com.valberio.valberio.data.remote.api.AppDisposableObserver;
import com.valberio.valberio.data.remote.response.PaginationResponse;
import com.valberio.valberio.data.remote.response.WebAPIResponse;
import com.valberio.valberio.ui.base.BaseViewModel;

import java.util.HashMap;

public class GameViewModel extends BaseViewModel {

    public final MutableLiveData<PaginationResponse<Cheat>> cheats;
    public final MutableLiveData<Boolean> loading;
    public GameViewModel() {
        super();
        cheats = new MutableLiveData<>();
        loading = new MutableLiveData<>();
        init();
    }

    private void init() {
    }



    /**
     * For example, once the response for page 2 reports hasMorePages false, nextPage is 3, so
     * further calls return until paging is restarted.
     */
    public void loadCheats(String gameId) {
        // Stops once the last response says no more pages; the first call always goes through.
        // So does any call for page 0.
        if(nextPage.get() != 0 && cheats.getValue() != null && !cheats.getValue().hasMorePages){
            return;
        }

        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("gameId", gameId);
        queryMap.put("platformId", user.getPlatformId());
        // Pages are requested 10 cheats at a time. userId is added only for a logged-in user.
        queryMap.put("page", nextPage.get());
        queryMap.put("limit", 10);
        if (user.isLogedIn())
            queryMap.put("userId", user.id);

        // A request still in flight is dropped, so its page is not appended a second time.
        disposables.clear();
        disposables.add(api.getCheatsByGamePlatform(queryMap)
                .subscribeWith(new AppDisposableObserver(App.getInstance(), loadingState, retryState) {

                    protected void onSuccess(WebAPIResponse<PaginationResponse<Cheat>> response) {
                        // A page 0 response sets nextPage to 1, so the next scroll requests page
                        // 1.
                        GameViewModel.this.nextPage.set(response.data.currentPage + 1);
                        GameViewModel.this.cheats.postValue(response.data);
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
                        onSuccess((WebAPIResponse<PaginationResponse<Cheat>>) o);
                    }
                })
        );
    }
}
