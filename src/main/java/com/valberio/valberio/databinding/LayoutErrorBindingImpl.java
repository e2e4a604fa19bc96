/*
 * Concrete binding that drives the error layout from a RetryViewModel: its observable visibility
 * sets the root's visibility, its observable message fills the text, and its retry handler becomes
 * the button's click listener. Setting the view model or an observable change marks bits in
 * mDirtyFlags and requests a rebind; executeBindings then snapshots the flags and recomputes only
 * the parts whose mask matches, re-registering observers as it reads them.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valberio.valberio.ui.error.RetryViewModel;

public class LayoutErrorBindingImpl extends LayoutErrorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;
    /**
     * Created on first need and then reused, so rebinding with a new view model swaps its target
     * rather than allocating a new listener.
     */
    private RetryClickListener mViewModelOnRetryClickAndroidViewViewOnClickListener;

    public LayoutErrorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root layout at 0, the message text at 1 and the retry button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two listener slots for the two observables: 0 for visibility and 1 for message, matching
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (Button) bindings[2]
            , (TextView) bindings[1]
            );
        this.buttonRetry.setTag(null);
        this.textViewErrorMessage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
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
            setViewModel((RetryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(RetryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting the view model dirties every output, since the masks 0xd, 0xe and 0xc all
            // contain 0x4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Reused listener that forwards the retry click to the view model it currently holds.
     */
    public static class RetryClickListener implements View.OnClickListener {
        private RetryViewModel value;
        /**
         * Stores the view model and returns this for chaining, or null when given null, so the
         * result can go straight to setOnClickListener.
         */
        public RetryClickListener setValue(RetryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onRetryClick(arg0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelMessage((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(ObservableInt ViewModelVisibility, int fieldId) {
        // Only field id 0 is handled; returning true makes the library schedule a rebind, while
        // other ids leave the view as is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(ObservableField<String> ViewModelMessage, int fieldId) {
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
            // Snapshot and clear under the lock so a change arriving during the pass sets fresh
            // bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model or observable is null: visibility 0 (View.VISIBLE), no
        // message text and no listener.
        int viewModelVisibilityGet = 0;
        java.lang.String viewModelMessageGet = null;
        RetryClickListener viewModelOnRetryClickAndroidViewViewOnClickListener = null;
        RetryViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is visibility, view model or invalidate-all; e.g. a lone visibility change
            // (0x1) passes here but fails 0xe and 0xc, so only the root's visibility is updated.
            if ((dirtyFlags & 0xdL) != 0) {
                    ObservableInt viewModelVisibility = null;

                    if (viewModel != null) {
                        // read viewModel.visibility
                        viewModelVisibility = viewModel.visibility;
                    }
                    // Re-registers slot 0 on the current observable, dropping the old one when the
                    // view model changed; a null detaches it.
                    updateRegistration(0, viewModelVisibility);

                    if (viewModelVisibility != null) {
                        // read viewModel.visibility.get()
                        viewModelVisibilityGet = viewModelVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    ObservableField<String> viewModelMessage = null;

                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.message;
                    }
                    updateRegistration(1, viewModelMessage);

                    if (viewModelMessage != null) {
                        // read viewModel.message.get()
                        viewModelMessageGet = viewModelMessage.get();
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onRetryClick
                        viewModelOnRetryClickAndroidViewViewOnClickListener = (((mViewModelOnRetryClickAndroidViewViewOnClickListener == null) ? (mViewModelOnRetryClickAndroidViewViewOnClickListener = new RetryClickListener()) : mViewModelOnRetryClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Null here, as when there is no view model, removes any click listener.
            this.buttonRetry.setOnClickListener(viewModelOnRetryClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView0.setVisibility(viewModelVisibilityGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.textViewErrorMessage, viewModelMessageGet);
        }
    }
    // dirty flags: 0x1 viewModel.visibility, 0x2 viewModel.message, 0x4 viewModel, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
