/*
 * Declares the platform chooser screen's binding. It exposes an included loader binding, a
 * recycler view and a label, along with three bound variables: loading, error and the platforms
 * view model. The loader binding is registered as a child here, so the subclass only has to
 * register the error layout.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valberio.valberio.ui.error.RetryViewModel;
import com.valberio.valberio.ui.loading.LoadingViewModel;
import com.valberio.valberio.ui.platforms.PlatformsViewModel;

public abstract class PlatformsFragmentBinding extends ViewDataBinding {
  public final LayoutLoaderBinding loaderLayout;

  public final RecyclerView recycler;

  public final TextView label;

  protected LoadingViewModel mLoadingState;

  protected RetryViewModel mErrorState;

  protected PlatformsViewModel mViewModel;

  /**
   * Passes the observed-field count to ViewDataBinding, then stores the views. It registers
   * loaderLayout as a contained binding before the subclass uses it.
   */
  protected PlatformsFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LayoutLoaderBinding loaderLayout, RecyclerView recycler, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loaderLayout = loaderLayout;
    setContainedBinding(this.loaderLayout);
    this.recycler = recycler;
    this.label = label;
  }

  public abstract void setLoadingState(LoadingViewModel loadingState);

  public abstract void setErrorState(RetryViewModel errorState);

  public abstract void setViewModel(PlatformsViewModel viewModel);
}
