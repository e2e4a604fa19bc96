/*
 * Abstract binding for a layout whose single bound view is a frame container, exposed as a final
 * field set once by the subclass constructor.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

public abstract class FragmentFrameBinding extends ViewDataBinding {
  public final FrameLayout container;

  protected FragmentFrameBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
