/*
 * Base type for a platform binding with one Button, the click callback and the Platform it shows;
 * subclasses implement setCallback and setPlatform.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import com.valberio.valberio.adapter.OnItemClickListener;
import com.valberio.valberio.data.model.Platform;

public abstract class PlatformBinding extends ViewDataBinding {
    public final Button button;
    protected OnItemClickListener callback;
    protected Platform platform;

    /**
     * The button arrives already found from the layout.
     */
    protected PlatformBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button button) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }

    public abstract void setCallback(OnItemClickListener onItemClickListener);

    public abstract void setPlatform(Platform platform);
}
