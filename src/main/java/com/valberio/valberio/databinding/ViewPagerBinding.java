/*
 * Exposes the ViewPager of a layout that binds no variables, so callers can reach the pager
 * without a view lookup.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class ViewPagerBinding extends ViewDataBinding {
  public final ViewPager viewPager;

  protected ViewPagerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }
}
