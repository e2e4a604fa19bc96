/*
 * Exposes the toolbar and frame layout container of a screen layout so that code can reach them
 * without view lookups; it binds no variables.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

public abstract class ContainerToolbarBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final Toolbar toolbar;

  protected ContainerToolbarBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, FrameLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }
}
