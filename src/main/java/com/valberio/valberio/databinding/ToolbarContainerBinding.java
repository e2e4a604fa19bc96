/*
 * Gives callers typed access to a layout's container FrameLayout and Toolbar. It declares no
 * variables, so its only job is to hand over the two views resolved at construction.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

public abstract class ToolbarContainerBinding extends ViewDataBinding {
  protected ToolbarContainerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }

  public final FrameLayout container;

  public final Toolbar toolbar;
}
