package com.valberio.valberio.listener;

import android.view.View;

/**
 * Click handler that data-binding layouts call with the clicked view.
 */
public interface ViewClickListener {
    /**
     * Called with the view that received the click.
     */
    void click(View view);
}
