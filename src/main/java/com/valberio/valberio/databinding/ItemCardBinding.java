/*
 * Binds an Item to a card: its title and description go into the title and subtitle views. A tap
 * anywhere on the card goes to an OnItemClickListener together with the current item. The dirty
 * bits are 1 for the callback, 2 for the item and 4 for a full rebind. Setters set them under the
 * object lock and request a rebind, and executeBindings snapshots and clears them before writing
 * views. The icon and divider are found by id but not bound.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valberio.valberio.R;
import com.valberio.valberio.adapter.OnItemClickListener;
import com.valberio.valberio.data.model.Item;
import com.valberio.valberio.generated.callback.PositionClickListener;

public class ItemCardBinding extends ItemBinding implements PositionClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageViewIcon, 3);
        sViewsWithIds.put(R.id.view, 4);
    }

    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback;
    private long mDirtyFlags;

    public ItemCardBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, the title at 1, the subtitle at 2, the icon at 3 and the
        // divider at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (View) bindings[4]
        );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        this.mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Both fields are read at tap time, so a later setItem or setCallback applies to the next
        // tap without rebinding the listener.
        Item item = this.item;
        OnItemClickListener callback = this.callback;
        if (callback != null) {
            callback.onClick(callbackArg_0, item);
        }
    }

    public void setCallback(OnItemClickListener callback) {
        this.callback = callback;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setItem(Item item) {
        this.item = item;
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
            setItem((Item) variable);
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
        String itemDescription = null;
        String itemTitle = null;
        Item item = this.item;
        // Mask 6 is bits 2 and 4. Bit 1 is left out because the callback is never written into a
        // view.
        if ((6 & dirtyFlags) != 0 && item != null) {
            itemDescription = item.description;
            itemTitle = item.title;
        }
        if ((4 & dirtyFlags) != 0) {
            // Only the full-rebind bit attaches the listener, and nothing here removes it, so it
            // stays attached.
            this.mboundView0.setOnClickListener(this.mCallback);
        }
        if ((6 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.title, itemTitle);
            // A null item leaves both strings null, which clears both texts.
            TextViewBindingAdapter.setText(this.subtitle, itemDescription);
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
