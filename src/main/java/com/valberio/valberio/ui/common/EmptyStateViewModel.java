/*
 * Holds the observable visibility and message for an empty-list view. It starts hidden with no
 * message.
 */
package com.valberio.valberio.ui.common;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

public class EmptyStateViewModel {

    public ObservableInt visibility;
    public ObservableField<String> errorMessage;

    public EmptyStateViewModel() {
        this.visibility = new ObservableInt(View.GONE);
        this.errorMessage = new ObservableField<>();
    }
}
