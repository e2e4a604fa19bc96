/*
 * Declares the games list screen's binding. It keeps the recycler view from the inflated layout
 * and four bound variables: loading, error, empty state and the games view model. A concrete
 * subclass fills these in through the abstract setters.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valberio.valberio.ui.common.EmptyStateViewModel;
import com.valberio.valberio.ui.error.RetryViewModel;
import com.valberio.valberio.ui.games.GamesViewModel;
import com.valberio.valberio.ui.loading.LoadingViewModel;

public abstract class GamesFragmentBinding extends ViewDataBinding {
  public final RecyclerView recycler;

  protected LoadingViewModel mLoadingState;

  protected RetryViewModel mErrorState;

  protected GamesViewModel mViewModel;

  protected EmptyStateViewModel mEmptyState;

  /**
   * Hands the binding component, root and observed-field count to ViewDataBinding, then keeps the
   * recycler that the subclass located.
   */
  protected GamesFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  public abstract void setLoadingState(LoadingViewModel loadingState);

  public abstract void setErrorState(RetryViewModel errorState);

  public abstract void setViewModel(GamesViewModel viewModel);

  public abstract void setEmptyState(EmptyStateViewModel emptyState);
}
