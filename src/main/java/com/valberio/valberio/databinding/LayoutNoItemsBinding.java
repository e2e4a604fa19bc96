/*
 * Abstract binding for the empty-state layout, exposing its message text view and holding the
 * EmptyStateViewModel that the subclass binds to the root's visibility and to that text.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.valberio.valberio.ui.common.EmptyStateViewModel;

public abstract class LayoutNoItemsBinding extends ViewDataBinding {
  public final TextView textViewNoItems;

  protected EmptyStateViewModel mViewModel;

  protected LayoutNoItemsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView textViewNoItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewNoItems = textViewNoItems;
  }

  public abstract void setViewModel(EmptyStateViewModel viewModel);
}
