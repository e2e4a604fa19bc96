/*
 * Base type for a home screen section binding. It holds the section's RecyclerView, its title and
 * "all" TextViews, and the HomeItem variable, and leaves setItem and the binding work to a
 * subclass.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valberio.valberio.data.remote.response.HomeItem;

public abstract class HomeSectionBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView textViewAll;
    public final TextView textViewTitle;
    /**
     * Set through setItem and read by the subclass's executeBindings.
     */
    protected HomeItem item;

    protected HomeSectionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextView textViewAll, TextView textViewTitle) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.textViewAll = textViewAll;
        this.textViewTitle = textViewTitle;
    }

    public abstract void setItem(HomeItem homeItem);
}
