package com.valberio.valberio.generated.callback;

import android.view.View;

/**
 * Click listener that reports the click to its handler together with the source id it was built
 * with, so one handler can serve several views.
 */
public final class PositionClickListener implements View.OnClickListener {

    final ItemClickHandler mListener;

    final int mSourceId;

    public PositionClickListener(ItemClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        // A null handler passed to the constructor fails here, on the first click.
        mListener.onItemClick(mSourceId, callbackArg_0);
    }

    public interface ItemClickHandler {

        /**
         * sourceId is the value fixed at construction, not a view id.
         */
        void onItemClick(int sourceId, View callbackArg_0);
    }
}
