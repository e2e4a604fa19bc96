/*
 * Abstract binding for the header layout, which exposes no views and takes no variables; it
 * declares only the constructor.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class LayoutHeaderBinding extends ViewDataBinding {
  protected LayoutHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
