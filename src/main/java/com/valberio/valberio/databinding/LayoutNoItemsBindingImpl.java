/*
 * Concrete binding that drives the empty-state layout from an EmptyStateViewModel: its observable
 * visibility sets the root frame's visibility and its observable error message fills the text
 * view. Changes set bits in mDirtyFlags and request a rebind; executeBindings takes the flags and
 * updates only the outputs whose mask matches, re-registering the observables it reads.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valberio.valberio.ui.common.EmptyStateViewModel;

public class LayoutNoItemsBindingImpl extends LayoutNoItemsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final FrameLayout mboundView0;

    public LayoutNoItemsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root frame at 0 and the message text at 1, both found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutNoItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two listener slots, 0 for visibility and 1 for the error message, as used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (TextView) bindings[1]
            );
        this.textViewNoItems.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // variable id: 5 viewModel
        if (5 == variableId) {
            setViewModel((EmptyStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(EmptyStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new view model refreshes visibility and text and
            // moves both registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisibility((ObservableInt) object, fieldId);
            case 1 :
                // Slot 1 was registered with the error message field, so this cast matches what
                // updateRegistration stored there.
                return onChangeViewModelErrorMessage((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(ObservableInt ViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(ObservableField<String> ViewModelErrorMessage, int fieldId) {
        // Only field id 0 counts; true makes the library schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Clearing under the lock means a change during the pass sets new bits and triggers a
            // later pass.
            mDirtyFlags = 0;
        }
        // Fallbacks when the view model or field is null: visibility 0 (View.VISIBLE) and null
        // text.
        int viewModelVisibilityGet = 0;
        java.lang.String viewModelErrorMessageGet = null;
        EmptyStateViewModel viewModel = mViewModel;

        // 0xf covers all four bits, so any pending change enters; the inner masks then pick the
        // outputs.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    ObservableInt viewModelVisibility = null;

                    if (viewModel != null) {
                        // read viewModel.visibility
                        viewModelVisibility = viewModel.visibility;
                    }
                    updateRegistration(0, viewModelVisibility);

                    if (viewModelVisibility != null) {
                        // read viewModel.visibility.get()
                        viewModelVisibilityGet = viewModelVisibility.get();
                    }
            }
            // Mask 0xe is error message, view model or invalidate-all; e.g. a message change (0x2)
            // skips the visibility block, since 0x2 & 0xd is 0.
            if ((dirtyFlags & 0xeL) != 0) {
                    ObservableField<String> viewModelErrorMessage = null;

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.errorMessage;
                    }
                    // Null detaches slot 1 when there is no view model; a new observable replaces
                    // the old listener.
                    updateRegistration(1, viewModelErrorMessage);

                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.get()
                        viewModelErrorMessageGet = viewModelErrorMessage.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView0.setVisibility(viewModelVisibilityGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.textViewNoItems, viewModelErrorMessageGet);
        }
    }
    // dirty flags: 0x1 viewModel.visibility, 0x2 viewModel.errorMessage, 0x4 viewModel, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
