/*
 * Exposes the category list's RecyclerView to callers and declares four variables: the screen's
 * view model and the loading, error and empty-state view models, which drive overlay layouts. A
 * concrete subclass stores each value in its setter.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valberio.valberio.ui.categories.CategoriesViewModel;
import com.valberio.valberio.ui.common.EmptyStateViewModel;
import com.valberio.valberio.ui.error.RetryViewModel;
import com.valberio.valberio.ui.loading.LoadingViewModel;

public abstract class CategoriesBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected CategoriesViewModel mViewModel;

  protected LoadingViewModel mLoadingState;

  protected RetryViewModel mErrorState;

  protected EmptyStateViewModel mEmptyState;

  /**
   * Only the RecyclerView is passed up. The included overlay bindings stay private to the
   * subclass, so callers reach them only through the state setters.
   */
  protected CategoriesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(CategoriesViewModel viewModel);

  public abstract void setLoadingState(LoadingViewModel loadingState);

  public abstract void setErrorState(RetryViewModel errorState);

  public abstract void setEmptyState(EmptyStateViewModel emptyState);
}
