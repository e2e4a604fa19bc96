/*
 * Binds the notifications screen, whose layout has no included layouts and no bound expressions.
 * mapBindings fills a two-slot array, with the root at slot 0 and the recycler at slot 1. The
 * setters only store their values. executeBindings clears the dirty flags and updates no view, so
 * the flags matter only to hasPendingBindings.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.valberio.valberio.R;
import com.valberio.valberio.ui.notifications.NotificationsViewModel;

public class NotificationsFragmentBindingImpl extends NotificationsFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so only the id map is supplied.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 1);
    }
    private final FrameLayout mboundView0;

    public NotificationsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 2 covers the root at slot 0 and the recycler at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NotificationsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x10 and schedules a pass, which only clears
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true until the next executeBindings pass resets the flags to zero; there are no
        // children to check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable ids: 3 loadingState, 7 errorState, 5 viewModel, 2 emptyState
        if (3 == variableId) {
            setLoadingState((com.valberio.valberio.ui.loading.LoadingViewModel) variable);
        }
        else if (7 == variableId) {
            setErrorState((com.valberio.valberio.ui.error.RetryViewModel) variable);
        }
        else if (5 == variableId) {
            setViewModel((NotificationsViewModel) variable);
        }
        else if (2 == variableId) {
            setEmptyState((com.valberio.valberio.ui.common.EmptyStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * These setters store the value without flagging or scheduling anything, so a call causes no
     * rebind.
     */
    public void setLoadingState(com.valberio.valberio.ui.loading.LoadingViewModel LoadingState) {
        this.mLoadingState = LoadingState;
    }

    public void setErrorState(com.valberio.valberio.ui.error.RetryViewModel ErrorState) {
        this.mErrorState = ErrorState;
    }

    public void setViewModel(NotificationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    public void setEmptyState(com.valberio.valberio.ui.common.EmptyStateViewModel EmptyState) {
        this.mEmptyState = EmptyState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x10 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
