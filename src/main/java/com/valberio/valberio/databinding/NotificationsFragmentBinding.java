/*
 * Declares the notifications screen's binding. It keeps the recycler view and four protected
 * variable fields, but declares no setters for them; the subclass supplies those.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valberio.valberio.ui.notifications.NotificationsViewModel;

public abstract class NotificationsFragmentBinding extends ViewDataBinding {
  public final RecyclerView recycler;

  protected com.valberio.valberio.ui.loading.LoadingViewModel mLoadingState;

  protected com.valberio.valberio.ui.error.RetryViewModel mErrorState;

  protected NotificationsViewModel mViewModel;

  protected com.valberio.valberio.ui.common.EmptyStateViewModel mEmptyState;

  /**
   * Forwards the component, root and observed-field count to ViewDataBinding and stores the
   * recycler.
   */
  protected NotificationsFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }
}
