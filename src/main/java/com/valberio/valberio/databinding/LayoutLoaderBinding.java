/*
 * Abstract binding for the loading layout, which exposes no views and holds the loading view model
 * that the subclass turns into the root's visibility.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.valberio.valberio.ui.loading.LoadingViewModel;

public abstract class LayoutLoaderBinding extends ViewDataBinding {
  protected LoadingViewModel mViewModel;

  protected LayoutLoaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(LoadingViewModel viewModel);
}
