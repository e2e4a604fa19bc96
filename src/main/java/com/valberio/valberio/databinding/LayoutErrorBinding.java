/*
 * Abstract binding for the error layout, exposing its retry button and message text and holding
 * the retry view model that the subclass binds. setViewModel is the typed entry point; the
 * subclass's generic setVariable path also ends up there.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valberio.valberio.ui.error.RetryViewModel;

public abstract class LayoutErrorBinding extends ViewDataBinding {
  public final Button buttonRetry;

  public final TextView textViewErrorMessage;

  protected RetryViewModel mViewModel;

  protected LayoutErrorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button buttonRetry, TextView textViewErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRetry = buttonRetry;
    this.textViewErrorMessage = textViewErrorMessage;
  }

  public abstract void setViewModel(RetryViewModel viewModel);
}
