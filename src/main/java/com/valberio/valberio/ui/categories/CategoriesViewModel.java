/*
 * Loads the categories for the user's platform and publishes them through LiveData. The
 * constructor sets the screen title and starts the first load, and loadCategories can be called
 * again later to refresh. Each response is filtered down to categories that have games, then
 * posted to categories. loadingState and retryState are handed to AppDisposableObserver with the
 * request.
 */
package com.valberio.valberio.ui.categories;

import android.arch.lifecycle.MutableLiveData;

import com.valberio.valberio.App;
import com.valberio.valberio.R;
import com.valberio.valberio.data.model.Category;
import com.valberio.valberio.data.remote.api.AppDisposableObserver;
import com.valberio.valberio.data.remote.response.WebAPIResponse;
import com.valberio.valberio.ui.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoriesViewModel extends BaseViewModel {

    /**
     * Stays null until the first successful response, and then holds the last filtered list.
     */
    public final MutableLiveData<List<Category>> categories;

    public CategoriesViewModel() {
        super();
        categories = new MutableLiveData<>();
        initTitle();
        loadCategories();
    }

    private void initTitle() {
        setTitle(App.getInstance().getString(R.string.title_categories));
    }

    /**
     * The request carries only platformId. The subscription is added to disposables inherited from
     * BaseViewModel.
     */
    public void loadCategories() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("platformId", this.user.getPlatformId());

        disposables.add(
                api.getCategories(map)
                        .subscribeWith(new AppDisposableObserver(App.getInstance(), this.loadingState, this.retryState) {
                            protected void onSuccess(WebAPIResponse<List<Category>> response) {
                                // only categories that contain games are shown
                                List<Category> categories = new ArrayList<>();
                                // For example, three categories with gameCount 0, 4 and 1 yield a
                                // list of two.
                                for (int i = 0; i < response.data.size(); i++) {
                                    if (response.data.get(i).gameCount > 0) {
                                        categories.add(response.data.get(i));
                                    }
                                }
                                // postValue can be called from any thread and delivers on the main
                                // thread. If several values are posted before delivery, only the
                                // last one arrives.
                                CategoriesViewModel.this.categories.postValue(categories);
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
                                // Casts the untyped item to the expected response type and routes
                                // it to onSuccess.
                                onSuccess((WebAPIResponse<List<Category>>) o);
                            }
                        })
        );
    }
}
