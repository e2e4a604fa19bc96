/*
 * Abstract binding for the main drawer layout. It exposes the drawer, its navigation view and the
 * included toolbar-and-container binding as final fields, which the subclass constructor sets
 * once.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public final ToolbarContainerBinding appBarMain;

  public final DrawerLayout drawerLayout;

  public final NavigationView navView;

  protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ToolbarContainerBinding appBarMain, DrawerLayout drawerLayout, NavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarMain = appBarMain;
    // Registers the included binding as contained, so its rebind requests route through this
    // binding.
    setContainedBinding(this.appBarMain);
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }
}
