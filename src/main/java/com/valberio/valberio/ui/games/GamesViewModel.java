/*
 * Fetches one page of games at a time for GamesFragment. loadGames builds the request fields from
 * the user and the shared nextPage counter, then cancels any running request. It chooses the
 * by-type, by-category or liked endpoint and subscribes with the loading and retry states. Each
 * response sets nextPage to the returned currentPage plus one and posts the page to games; errors
 * appear as a toast.
 */
package com.valberio.valberio.ui.games;

import android.arch.lifecycle.MutableLiveData;

import io.reactivex.Observable;

import com.valberio.valberio.App;
import com.valberio.valberio.data.model.Game;
import com.valberio.valberio.data.remote.api.AppDisposableObserver;
import com.valberio.valberio.data.remote.response.PaginationResponse;
import com.valberio.valberio.data.remote.response.WebAPIResponse;
import com.valberio.valberio.ui.base.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

public class GamesViewModel extends BaseViewModel {

    /**
     * Holds only the latest page, not the accumulated list; GamesFragment does the accumulating in
     * its adapter.
     */
    public final MutableLiveData<PaginationResponse<Game>> games = new MutableLiveData<>();

    public GamesViewModel() {
        init();
    }

    private void init() {

    }

    /**
     * Example: with nextPage 0, page 0 is requested; a response with currentPage 0 sets nextPage
     * to 1. If that response had hasMorePages false, the next call returns without a request.
     */
    public void loadGames(String categoryId, int type) {
        // If games are already loaded and there are no more pages, stop here
        // A request for page 0 always loads.
        if (nextPage.get() != 0 && games.getValue() != null && !games.getValue().hasMorePages) return;

        HashMap<String, Object> fields = new HashMap<>();
        fields.put("userId", user.id);
        fields.put("platformId", user.getPlatformId());
        fields.put("page", nextPage.get());
        // Page size sent to the server is 10 games.
        fields.put("limit", 10);
        // A request still in flight is dropped, so its page is not appended a second time.
        disposables.clear();

        final Observable<WebAPIResponse<PaginationResponse<Game>>> request;
        // Type wins over category; categoryId must be non-null because isEmpty is called on it.
        if (type != 0) {
            fields.put("type", type);
            request = api.getGamesByType(fields);
        } else if (!categoryId.isEmpty()) {
            fields.put("categoryId", categoryId);
            request = api.getGamesByCategory(fields);
        } else {
            request = api.getGamesLiked(fields);
        }

        disposables.add(request
                .subscribeWith(new AppDisposableObserver<WebAPIResponse<PaginationResponse<Game>>>(App.getInstance(), loadingState, retryState) {
                    @Override
                    protected void next(WebAPIResponse<PaginationResponse<Game>> value) {
                        // The next page number comes from the server's currentPage rather than
                        // from a local increment.
                        nextPage.set(value.data.currentPage + 1);
                        // postValue hands the value to the main thread, where the observing
                        // fragment receives it.
                        games.postValue(value.data);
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
