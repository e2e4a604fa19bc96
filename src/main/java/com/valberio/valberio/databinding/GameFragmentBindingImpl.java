/*
 * Binds the game screen. The public constructor has ViewDataBinding.mapBindings walk the root into
 * a seven-slot array, guided by sIncludes for the three included layouts and sViewsWithIds for the
 * recycler and fab, and the private constructor picks views and child bindings from fixed slots.
 * The loading, error and empty setters each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits, forwards only the changed models to the
 * matching included bindings, then runs each child's pending work. Every access to mDirtyFlags
 * happens under synchronized(this).
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.valberio.valberio.R;
import com.valberio.valberio.ui.common.EmptyStateViewModel;
import com.valberio.valberio.ui.error.RetryViewModel;
import com.valberio.valberio.ui.game.GameViewModel;
import com.valberio.valberio.ui.loading.LoadingViewModel;

public class GameFragmentBindingImpl extends GameFragmentBinding {

    /**
     * layout_loader and layout_error are included inside the root at slot 0 and land in slots 3
     * and 4. layout_no_items is included inside the view at slot 1 and lands in slot 2. The size 7
     * must match the count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loader", "layout_error"},
            new int[] {3, 4},
            new int[] {R.layout.layout_loader, R.layout.layout_error});
        sIncludes.setIncludes(1, 
            new String[] {"layout_no_items"},
            new int[] {2},
            new int[] {R.layout.layout_no_items});
        // Views with ids but no bound expressions: recycler maps to slot 5 and fab to slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.fab, 6);
    }
    /**
     * The root FrameLayout (slot 0) and ConstraintLayout (slot 1) are kept only to clear their
     * tags; the three included bindings receive the state models.
     */
    private final FrameLayout mboundView0;
    private final ConstraintLayout mboundView1;
    private final LayoutNoItemsBinding mboundView2;
    private final LayoutLoaderBinding mboundView3;
    private final LayoutErrorBinding mboundView4;

    public GameFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GameFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[6]
            , (RecyclerView) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView4 = (LayoutErrorBinding) bindings[4];
        // Registers the included binding as contained by this one, so its rebind requests go
        // through this parent.
        setContainedBinding(this.mboundView4);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LayoutNoItemsBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (LayoutLoaderBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        // Stores this binding on the root view so it can later be looked up from the view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass forwards all three models,
        // nulls included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable ids: 3 loadingState, 7 errorState, 5 viewModel, 2 emptyState
        if (3 == variableId) {
            setLoadingState((LoadingViewModel) variable);
        }
        else if (7 == variableId) {
            setErrorState((RetryViewModel) variable);
        }
        else if (5 == variableId) {
            setViewModel((GameViewModel) variable);
        }
        else if (2 == variableId) {
            setEmptyState((EmptyStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadingState(LoadingViewModel LoadingState) {
        this.mLoadingState = LoadingState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setErrorState(RetryViewModel ErrorState) {
        this.mErrorState = ErrorState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setViewModel(GameViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setEmptyState(EmptyStateViewModel EmptyState) {
        this.mEmptyState = EmptyState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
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
        LoadingViewModel loadingState = mLoadingState;
        RetryViewModel errorState = mErrorState;
        EmptyStateViewModel emptyState = mEmptyState;

        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView4.setViewModel(errorState);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView2.setViewModel(emptyState);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView3.setViewModel(loadingState);
        }
        // The children run even when no model changed, so their own pending changes are flushed.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
    }
    // dirty flags: 0x1 loadingState, 0x2 errorState, 0x8 emptyState, 0x10 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
