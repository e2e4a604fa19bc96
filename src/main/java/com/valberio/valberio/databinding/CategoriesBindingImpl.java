/*
 * Forwards three state view models to the included loader, error and empty-state layouts of a
 * category screen whose RecyclerView is found by id. Each state setter ORs in one dirty bit and
 * requests a rebind. executeBindings then passes only the changed models to their child bindings
 * and runs all three children's pending work in the same pass. No observable fields are
 * registered, so changes arrive only through the setters or invalidateAll.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.valberio.valberio.ui.categories.CategoriesViewModel;
import com.valberio.valberio.ui.common.EmptyStateViewModel;
import com.valberio.valberio.ui.error.RetryViewModel;
import com.valberio.valberio.ui.loading.LoadingViewModel;

public class CategoriesBindingImpl extends CategoriesBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 includes the loader into slot 3 and the error layout into slot 4.
        // The ConstraintLayout at index 1 includes the empty-state layout into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"layout_loader", "layout_error"}, new int[]{3, 4}, new int[]{com.valberio.valberio.R.layout.layout_loader, com.valberio.valberio.R.layout.layout_error});
        sIncludes.setIncludes(1, new String[]{"layout_no_items"}, new int[]{2}, new int[]{com.valberio.valberio.R.layout.layout_no_items});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has an id but no binding expression, so it is mapped by id into slot 5.
        sViewsWithIds.put(com.valberio.valberio.R.id.recycler, 5);
    }
    // views
    private final FrameLayout rootLayout;
    private final com.valberio.valberio.databinding.LayoutLoaderBinding loaderLayout;
    private final com.valberio.valberio.databinding.LayoutErrorBinding errorLayout;
    private final ConstraintLayout constraintLayout;
    private final com.valberio.valberio.databinding.LayoutNoItemsBinding noItemsLayout;

    public CategoriesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CategoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: this binding watches no fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[5]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loaderLayout = (com.valberio.valberio.databinding.LayoutLoaderBinding) bindings[3];
        // Each included binding is registered as a child, so its rebinds are coordinated with this
        // binding.
        setContainedBinding(this.loaderLayout);
        this.errorLayout = (com.valberio.valberio.databinding.LayoutErrorBinding) bindings[4];
        setContainedBinding(this.errorLayout);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.noItemsLayout = (com.valberio.valberio.databinding.LayoutNoItemsBinding) bindings[2];
        setContainedBinding(this.noItemsLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask bits are 0x1 loading, 0x2 error, 0x8 empty state and 0x10 full rebind.
                // 0x10 is part of all three masks tested in executeBindings (0x11, 0x12, 0x18), so
                // it alone rebinds every child. The children keep their own flags and are
                // invalidated separately.
                mDirtyFlags = 0x10L;
        }
        noItemsLayout.invalidateAll();
        loaderLayout.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when this mask or any of the three children still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noItemsLayout.hasPendingBindings()) {
            return true;
        }
        if (loaderLayout.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids 3, 7, 5 and 2 select the loading state, the error state, the view model and the
        // empty state. Other ids return false.
        boolean variableSet = true;
        if (3 == variableId) {
            setLoadingState((LoadingViewModel) variable);
        }
        else if (7 == variableId) {
            setErrorState((RetryViewModel) variable);
        }
        else if (5 == variableId) {
            setViewModel((CategoriesViewModel) variable);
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
    public void setErrorState(RetryViewModel errorState) {
        this.mErrorState = errorState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLoadingState(LoadingViewModel loadingState) {
        this.mLoadingState = loadingState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setEmptyState(EmptyStateViewModel emptyState) {
        this.mEmptyState = emptyState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    // the view model is stored only; no binding depends on it
    @Override
    public void setViewModel(CategoriesViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copied and cleared under the lock, so a setter running during the pass leaves its bit
        // for the next pass. For example, setErrorState alone gives 0x2, so only the error layout
        // gets a new model, though all three children still run executeBindingsOn.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoadingViewModel loadingState = mLoadingState;
        RetryViewModel errorState = mErrorState;
        EmptyStateViewModel emptyState = mEmptyState;

        if ((dirtyFlags & 0x11L) != 0) {

            this.loaderLayout.setViewModel(loadingState);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.errorLayout.setViewModel(errorState);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.noItemsLayout.setViewModel(emptyState);
        }
        // The children run after their view models are set above, so each sees the new value in
        // this same pass.
        executeBindingsOn(noItemsLayout);
        executeBindingsOn(loaderLayout);
        executeBindingsOn(errorLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
