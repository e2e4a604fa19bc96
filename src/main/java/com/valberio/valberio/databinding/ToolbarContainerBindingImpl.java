package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * activity_frame holds the same toolbar and container as app_bar_main, so it binds the same way.
 */
public class ToolbarContainerBindingImpl extends ToolbarContainerBindingImpl2 {

    public ToolbarContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
