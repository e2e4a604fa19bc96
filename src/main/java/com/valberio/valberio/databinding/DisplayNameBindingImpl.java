/*
 * Binds the display-name screen to a DisplayNameViewModel. Its displayName ObservableString fills
 * nameInput in both directions, its done method handles the save button, and a LoadingViewModel is
 * passed to the included loader. Setters and the field callback OR bits into a dirty mask and
 * request a rebind; executeBindings copies and clears the mask under the lock and runs only the
 * blocks whose bits are set. Typed text flows back through nameWatcher, and clicks reach done
 * through one ClickHandler instance that is reused across rebinds.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valberio.valberio.ui.displayName.DisplayNameViewModel;
import com.valberio.valberio.ui.loading.LoadingViewModel;
import lib.validation.binding.field.ObservableString;

public class DisplayNameBindingImpl extends DisplayNameBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 includes layout_loader into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_loader"}, new int[]{3}, new int[]{com.valberio.valberio.R.layout.layout_loader});
        sViewsWithIds = new SparseIntArray();
        // The logo has an id but no expression, so it is mapped by id into slot 4 and, unlike the
        // tagged views, has no tag cleared.
        sViewsWithIds.put(com.valberio.valberio.R.id.imageViewLogo, 4);
    }
    // views
    private final FrameLayout rootLayout;
    // variables
    private ClickHandler mViewModelDoneClickHandler;

    public DisplayNameBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DisplayNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for viewModel.displayName and 1 for the loader, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (Button) bindings[1]
            , (EditText) bindings[2]
            , (ImageView) bindings[4]
            , (com.valberio.valberio.databinding.LayoutLoaderBinding) bindings[3]
            );
        this.saveButton.setTag(null);
        this.nameInput.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask bits are 0x1 name field, 0x2 loader, 0x4 loading state, 0x8 view model
                // and 0x10 full rebind. 0x10 is in every mask tested by executeBindings (0x19,
                // 0x18, 0x10, 0x14), so it alone rebinds everything and installs the text watcher.
                mDirtyFlags = 0x10L;
        }
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 5 select the loading state and the view model. Other ids return false and the
        // value is ignored.
        if (3 == variableId) {
            setLoadingState((LoadingViewModel) variable);
        }
        else if (5 == variableId) {
            setViewModel((DisplayNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadingState(LoadingViewModel loadingState) {
        this.mLoadingState = loadingState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setViewModel(DisplayNameViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayName((ObservableString<String>) object, fieldId);
            case 1 :
                return onChangeLoader((com.valberio.valberio.databinding.LayoutLoaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayName(ObservableString<String> ViewModelDisplayName, int fieldId) {
        // Only fieldId 0, the whole-object notification, flags 0x1. A property-specific id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoader(com.valberio.valberio.databinding.LayoutLoaderBinding Loader, int fieldId) {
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
            mDirtyFlags = 0;
        }
        ClickHandler viewModelDoneClickHandler = null;
        java.lang.String viewModelDisplayNameGet = null;
        LoadingViewModel loadingState = mLoadingState;
        DisplayNameViewModel viewModel = mViewModel;

        // 0x19 means a name change, a new model or a full rebind. For example, typing sets only
        // 0x1, so the click block (0x18) is skipped and the listener already on saveButton stays.
        if ((dirtyFlags & 0x19L) != 0) {
                ObservableString<String> viewModelDisplayName = null;


                if (viewModel != null) {
                    // read viewModel.displayName
                    viewModelDisplayName = viewModel.displayName;
                }
            // A null model yields a null listener, which clears the save click. Otherwise the
            // cached mViewModelDoneClickHandler is created once and repointed at the model.
            // setValue returns the handler only for a non-null value, so the attached listener
            // always holds a model.
            if ((dirtyFlags & 0x18L) != 0) {

                    // read viewModel == null ? null : viewModel::done
                    viewModelDoneClickHandler = (((viewModel) == (null)) ? (ClickHandler) (null) : ((mViewModelDoneClickHandler == null) ? (mViewModelDoneClickHandler = new ClickHandler()) : mViewModelDoneClickHandler).setValue(viewModel));
            }
            // Moves slot 0's registration to the current displayName field. A null field drops the
            // old registration and leaves the text null.
            updateRegistration(0, viewModelDisplayName);


            if (viewModelDisplayName != null) {
                // read viewModel.displayName.get()
                viewModelDisplayNameGet = viewModelDisplayName.get();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.saveButton.setOnClickListener(viewModelDoneClickHandler);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // setText leaves the EditText untouched when the content is unchanged, so text that
            // nameWatcher just wrote back does not reset the input.
            TextViewBindingAdapter.setText(this.nameInput, viewModelDisplayNameGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Installed only on a full rebind. The watcher looks up mViewModel each time it fires,
            // so a later model change needs no reinstall.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, nameWatcher);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Bit 0x4 or a full rebind hands the loading state to the included loader, whose
            // pending work runs right after.
            this.loadingLayout.setViewModel(loadingState);
        }
        executeBindingsOn(loadingLayout);
    }
    /**
     * Copies each edit of nameInput into viewModel.displayName. An edit made while no model or
     * field is bound is dropped.
     */
    private InverseBindingListener nameWatcher = new InverseBindingListener(){
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.displayName
            java.lang.String viewModelDisplayNameGet = TextViewBindingAdapter.getTextString(nameInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.displayName != null
            boolean viewModelDisplayNameJavaLangObjectNull = false;
            // viewModel
            DisplayNameViewModel viewModel = mViewModel;
            // viewModel.displayName
            ObservableString<java.lang.String> viewModelDisplayName = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDisplayName = viewModel.displayName;

                viewModelDisplayNameJavaLangObjectNull = (viewModelDisplayName) != (null);
                if (viewModelDisplayNameJavaLangObjectNull) {




                    viewModelDisplayName.set(((java.lang.String) viewModelDisplayNameGet));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Adapts DisplayNameViewModel.done to a View.OnClickListener. onClick calls done on the stored
     * model. The binding attaches this instance only when setValue returned it, which happens only
     * for a non-null model.
     */
    public static class ClickHandler implements android.view.View.OnClickListener {
        private DisplayNameViewModel value;
        /**
         * Returns null for a null model, so the caller can use the result directly as "no
         * listener".
         */
        public ClickHandler setValue(DisplayNameViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.done(arg0); 
        }
    }
}
