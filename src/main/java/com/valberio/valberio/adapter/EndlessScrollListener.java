/*
 * Calls the subclass's loadMore when a scroll brings the last item of a linear list into view,
 * unless the shared loading indicator is visible. The position counts are read again from the
 * layout manager on every scroll event.
 */
package com.valberio.valberio.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valberio.valberio.ui.loading.LoadingViewModel;

abstract public class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private int                 firstVisibleItem, visibleItemCount, totalItemCount;
    private LinearLayoutManager layoutManager;
    private LoadingViewModel    loadingState;

    public EndlessScrollListener(RecyclerView recyclerView, LoadingViewModel loadingState) {
        // The RecyclerView must already have a LinearLayoutManager or a subclass of it, otherwise
        // this cast fails.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        this.loadingState = loadingState;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        totalItemCount = layoutManager.getItemCount();
        visibleItemCount = layoutManager.getChildCount();

        // Skip while the loading indicator is still showing
        if (loadingState.visibility.get() == View.VISIBLE)
            return;

        // Example: first visible 10, 5 visible and 15 in total gives 15 >= 15, so it loads.
        // loadMore then runs again on each later scroll event until the indicator becomes visible.
        if (firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadMore();
        }
    }

    abstract public void loadMore();
}
