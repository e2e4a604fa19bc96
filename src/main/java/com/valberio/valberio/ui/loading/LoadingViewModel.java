/*
 * A single visibility value for the loader layout; it starts as GONE.
 */
package com.valberio.valberio.ui.loading;

import android.databinding.ObservableInt;
import android.view.View;

public class LoadingViewModel {

    public final ObservableInt visibility = new ObservableInt(View.GONE);
}
