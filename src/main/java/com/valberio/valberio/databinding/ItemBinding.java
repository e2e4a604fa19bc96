/*
 * Base type for item bindings. It holds the icon, title, subtitle and divider views along with the
 * click callback and the Item they show, and the concrete layout binding supplies the logic.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valberio.valberio.adapter.OnItemClickListener;
import com.valberio.valberio.data.model.Item;

public abstract class ItemBinding extends ViewDataBinding {
    public final ImageView icon;
    protected OnItemClickListener callback;
    protected Item item;
    public final TextView title;
    public final TextView subtitle;
    public final View divider;

    /**
     * The views are passed in already found, and the subclass decides which layout slot each one
     * comes from.
     */
    protected ItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView icon, TextView title, TextView subtitle, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.divider = divider;
    }
}
