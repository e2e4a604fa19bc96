/*
 * State for a retry view: hidden and without a message at first. A retry click posts a
 * DataChangedEvent on the default EventBus, and whichever subscribed screen is started reloads.
 */
package com.valberio.valberio.ui.error;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.valberio.valberio.event.DataChangedEvent;

import org.greenrobot.eventbus.EventBus;

public class RetryViewModel {

    public ObservableInt visibility;
    public ObservableField<String> message;

    public RetryViewModel() {
        this.visibility = new ObservableInt(View.GONE);
        this.message = new ObservableField<>();
    }

    public void onRetryClick(View view) {
        EventBus.getDefault().post(new DataChangedEvent());
    }
}
