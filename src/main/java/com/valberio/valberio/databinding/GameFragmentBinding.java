/*
 * Declares the game screen's binding. It keeps the floating action button and recycler view from
 * the inflated layout, along with four bound variables: loading state, error state, empty state
 * and the game view model. A concrete subclass stores these through the abstract setters and
 * pushes them into included layouts when bindings run.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valberio.valberio.ui.common.EmptyStateViewModel;
import com.valberio.valberio.ui.error.RetryViewModel;
import com.valberio.valberio.ui.game.GameViewModel;
import com.valberio.valberio.ui.loading.LoadingViewModel;

public abstract class GameFragmentBinding extends ViewDataBinding {
  public final FloatingActionButton fab;

  public final RecyclerView recycler;

  protected LoadingViewModel mLoadingState;

  protected RetryViewModel mErrorState;

  protected GameViewModel mViewModel;

  protected EmptyStateViewModel mEmptyState;

  /**
   * Passes the binding component, the root view and the number of observed local fields up to
   * ViewDataBinding, then stores the two views that the subclass has already located.
   */
  protected GameFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.recycler = recycler;
  }

  public abstract void setLoadingState(LoadingViewModel loadingState);

  public abstract void setErrorState(RetryViewModel errorState);

  public abstract void setViewModel(GameViewModel viewModel);

  public abstract void setEmptyState(EmptyStateViewModel emptyState);
}
