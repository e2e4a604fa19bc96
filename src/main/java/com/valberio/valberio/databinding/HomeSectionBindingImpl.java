/*
 * Binds a HomeItem's title to a section header. The "all" label and the RecyclerView are located
 * by id but get no values here. setItem marks bit 1 and invalidateAll marks bit 2, each requesting
 * a rebind. executeBindings clears both under the lock and writes the title when either is set.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.valberio.valberio.R;
import com.valberio.valberio.data.remote.response.HomeItem;

public class HomeSectionBindingImpl extends HomeSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.textViewAll, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    public HomeSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, the title at 1, and the id-only views at 2 and 3 as listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HomeSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(HomeItem item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 5 belongs to this layout, so any other id is refused with false before
        // any cast.
        if (5 != variableId) {
            return false;
        }
        setItem((HomeItem) variable);
        return true;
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
        String itemTitle = null;
        HomeItem item = this.item;
        // Mask 3 is bits 1 and 2. A null item leaves itemTitle null, so the title text is cleared
        // rather than kept.
        if ((3 & dirtyFlags) != 0 && item != null) {
            itemTitle = item.title;
        }
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.textViewTitle, itemTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit here.
            this.mDirtyFlags = 2;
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
