/*
 * Binds a Platform to a button: the platform's name becomes the button text, and a tap passes the
 * button and the current platform to an OnItemClickListener. Setters mark bit 1 (callback) or bit
 * 2 (platform) under the object lock and request a rebind. executeBindings snapshots and clears
 * the bits, writes the text for bit 2 or 4, and attaches the listener for bit 4, which
 * invalidateAll sets.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.valberio.valberio.adapter.OnItemClickListener;
import com.valberio.valberio.data.model.Platform;
import com.valberio.valberio.generated.callback.PositionClickListener;

public class PlatformItemBinding extends PlatformBinding implements PositionClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both slots, the root and the button, are bound views.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback;
    private long mDirtyFlags;

    public PlatformItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PlatformItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.button.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        this.mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // A null callback drops the tap, while a null platform is still passed through.
        Platform callbackArg_1 = this.platform;
        OnItemClickListener callback = this.callback;
        if (callback != null) {
            callback.onClick(callbackArg_0, callbackArg_1);
        }
    }

    @Override
    public void setCallback(OnItemClickListener callback) {
        this.callback = callback;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setPlatform(Platform platform) {
        this.platform = platform;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setCallback((OnItemClickListener) variable);
        } else if (5 == variableId) {
            setPlatform((Platform) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnItemClickListener callback = this.callback;
        String platformName = null;
        Platform platform = this.platform;
        // Mask 6 covers a platform change or a full rebind. A null platform leaves the name null,
        // which clears the button text.
        if ((6 & dirtyFlags) != 0 && platform != null) {
            platformName = platform.name;
        }
        if ((4 & dirtyFlags) != 0) {
            // The listener goes on the button rather than the root, so only the button responds to
            // taps.
            this.button.setOnClickListener(this.mCallback);
        }
        if ((6 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.button, platformName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
