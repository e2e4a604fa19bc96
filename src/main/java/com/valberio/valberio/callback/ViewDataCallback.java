/*
 * Defines a callback through which a view reports an event along with its associated data.
 */
package com.valberio.valberio.callback;

import android.view.View;

public interface ViewDataCallback {

    void onViewEvent(View view, Object data);
}
