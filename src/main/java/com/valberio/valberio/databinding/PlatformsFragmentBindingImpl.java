/*
 * Binds the platforms screen. mapBindings fills a five-slot array, and the private constructor
 * picks out the loader and error includes, the label and the recycler. This binding observes one
 * local field, the loader binding, whose changes reach onFieldChange and set bit 0x1. The loading
 * and error setters set bits 0x2 and 0x4. executeBindings forwards only the changed models and
 * then runs both children.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valberio.valberio.R;
import com.valberio.valberio.ui.error.RetryViewModel;
import com.valberio.valberio.ui.loading.LoadingViewModel;
import com.valberio.valberio.ui.platforms.PlatformsViewModel;

public class PlatformsFragmentBindingImpl extends PlatformsFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Inside the root (slot 0), layout_loader goes to slot 1 and layout_error to slot 2. Five
        // slots must match the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loader", "layout_error"},
            new int[] {1, 2},
            new int[] {R.layout.layout_loader, R.layout.layout_error});
        // The label text view is found at slot 3 and the recyclerView at slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewLabelChoosePlatform, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    private final FrameLayout mboundView0;
    private final LayoutErrorBinding mboundView2;

    public PlatformsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PlatformsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, since the loader binding at slot 1 is observed as
        // local field 0.
        super(bindingComponent, root, 1
            , (LayoutLoaderBinding) bindings[1]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LayoutErrorBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x10 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The value 0x10 is included in both masks, so the next pass re-sends both models. Both
        // children are invalidated as well.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        loaderLayout.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loaderLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable ids: 3 loadingState, 7 errorState, 5 viewModel
        if (3 == variableId) {
            setLoadingState((LoadingViewModel) variable);
        }
        else if (7 == variableId) {
            setErrorState((RetryViewModel) variable);
        }
        else if (5 == variableId) {
            setViewModel((PlatformsViewModel) variable);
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setErrorState(RetryViewModel ErrorState) {
        this.mErrorState = ErrorState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setViewModel(PlatformsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeLoaderLayout((LayoutLoaderBinding) object, fieldId);
    }

    private boolean onChangeLoaderLayout(LayoutLoaderBinding loaderLayout, int fieldId) {
        // field id 0: any property of the included loader layout changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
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

        if ((dirtyFlags & 0x12L) != 0) {
            this.loaderLayout.setViewModel(loadingState);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView2.setViewModel(errorState);
        }
        executeBindingsOn(loaderLayout);
        executeBindingsOn(mboundView2);
    }
    // dirty flags: 0x1 loaderLayout, 0x2 loadingState, 0x4 errorState, 0x10 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
