package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.valberio.valberio.util.ViewBinder;
import com.valberio.valberio.generated.callback.PositionClickListener;
import com.valberio.valberio.listener.ViewClickListener;
import com.valberio.valberio.ui.game.AddCheatDialogViewModel;
import com.valberio.valberio.ui.loading.LoadingViewModel;
import lib.validation.binding.field.ObservableString;

public class AddCheatDialogBindingImpl extends AddCheatDialogBinding implements PositionClickListener.ItemClickHandler  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"layout_loader"}, new int[]{10}, new int[]{com.valberio.valberio.R.layout.layout_loader});
        sViewsWithIds = null;
    }
    // views
    private final FrameLayout rootLayout;
    private final CardView cardView;
    // listeners
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback2;

    public AddCheatDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AddCheatDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (Button) bindings[8]
            , (Button) bindings[9]
            , (EditText) bindings[3]
            , (EditText) bindings[7]
            , (EditText) bindings[5]
            , (com.valberio.valberio.databinding.LayoutLoaderBinding) bindings[10]
            , (TextInputLayout) bindings[2]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[4]
            );
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.nameInput.setTag(null);
        this.codeInput.setTag(null);
        this.valueInput.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        this.nameLayout.setTag(null);
        this.codeLayout.setTag(null);
        this.valueLayout.setTag(null);
        setRootTag(root);
        mCallback3 = new PositionClickListener(this, 2);
        mCallback2 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        if (3 == variableId) {
            setPresenter((LoadingViewModel) variable);
        }
        else if (1 == variableId) {
            setClickHandler((ViewClickListener) variable);
        }
        else if (5 == variableId) {
            setViewModel((AddCheatDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(ViewClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setPresenter(LoadingViewModel presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setViewModel(AddCheatDialogViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCodeText((ObservableString<String>) object, fieldId);
            case 1 :
                return onChangeValueText((ObservableString<String>) object, fieldId);
            case 2 :
                return onChangeNameText((ObservableString<String>) object, fieldId);
            case 3 :
                return onChangeLoader((com.valberio.valberio.databinding.LayoutLoaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCodeText(ObservableString<String> CodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueText(ObservableString<String> ValueText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameText(ObservableString<String> NameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoader(com.valberio.valberio.databinding.LayoutLoaderBinding Loader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        java.lang.String nameTextGet = null;
        java.lang.String codeErrorCodeGet = null;
        java.lang.String valueErrorGet = null;
        java.lang.String valueTextGet = null;
        LoadingViewModel presenter = mPresenter;
        AddCheatDialogViewModel viewModel = mViewModel;
        java.lang.String nameErrorGet = null;
        java.lang.String codeTextGet = null;
        ViewClickListener clickHandler = mClickHandler;

        if ((dirtyFlags & 0xc7L) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                    ObservableString<String> viewModelDescriptionField = null;

                    if (viewModel != null) {
                        // read viewModel.descriptionField
                        viewModelDescriptionField = viewModel.descriptionField;
                    }
                    updateRegistration(0, viewModelDescriptionField);


                if (viewModelDescriptionField != null) {
                    // read viewModel.descriptionField error
                    codeErrorCodeGet = viewModelDescriptionField.getError();
                    // read viewModel.descriptionField.get()
                    codeTextGet = viewModelDescriptionField.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    ObservableString<String> viewModelTitleField = null;

                    if (viewModel != null) {
                        // read viewModel.titleField
                        viewModelTitleField = viewModel.titleField;
                    }
                    updateRegistration(1, viewModelTitleField);


                if (viewModelTitleField != null) {
                    // read viewModel.titleField error
                    valueErrorGet = viewModelTitleField.getError();
                    // read viewModel.titleField.get()
                    valueTextGet = viewModelTitleField.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    ObservableString<String> viewModelCheatField = null;

                    if (viewModel != null) {
                        // read viewModel.cheatField
                        viewModelCheatField = viewModel.cheatField;
                    }
                    updateRegistration(2, viewModelCheatField);


                if (viewModelCheatField != null) {
                    // read viewModel.cheatField.get()
                    nameTextGet = viewModelCheatField.get();
                    // read viewModel.cheatField error
                    nameErrorGet = viewModelCheatField.getError();
                }
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {

            this.cancelButton.setOnClickListener(mCallback2);
            this.confirmButton.setOnClickListener(mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, nameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, codeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.valueInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, valueWatcher);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.nameInput, nameTextGet);
            ViewBinder.setErrorText(this.nameLayout, nameErrorGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.codeInput, codeTextGet);
            ViewBinder.setErrorText(this.codeLayout, codeErrorCodeGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.valueInput, valueTextGet);
            ViewBinder.setErrorText(this.valueLayout, valueErrorGet);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.loadingLayout.setViewModel(presenter);
        }
        executeBindingsOn(loadingLayout);
    }
    // both buttons forward the clicked view to the click handler
    @Override
    public final void onItemClick(int position, View callbackArg_0) {
        switch(position) {
            case 1: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                ViewClickListener clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.click(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                ViewClickListener clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.click(callbackArg_0);
                }
                break;
            }
        }
    }
    private InverseBindingListener nameWatcher = new InverseBindingListener(){
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.cheatField
            java.lang.String nameTextGet = TextViewBindingAdapter.getTextString(nameInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.cheatField != null
            boolean viewModelCheatFieldJavaLangObjectNull = false;
            // viewModel
            AddCheatDialogViewModel viewModel = mViewModel;
            // viewModel.cheatField
            ObservableString<java.lang.String> viewModelCheatField = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCheatField = viewModel.cheatField;

                viewModelCheatFieldJavaLangObjectNull = (viewModelCheatField) != (null);
                if (viewModelCheatFieldJavaLangObjectNull) {




                    viewModelCheatField.set(((java.lang.String) nameTextGet));
                }
            }
        }
    };
    private InverseBindingListener codeWatcher = new InverseBindingListener(){
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.descriptionField
            java.lang.String codeTextGet = TextViewBindingAdapter.getTextString(codeInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.descriptionField != null
            boolean viewModelDescriptionFieldJavaLangObjectNull = false;
            // viewModel
            AddCheatDialogViewModel viewModel = mViewModel;
            // viewModel.descriptionField
            ObservableString<java.lang.String> viewModelDescriptionField = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDescriptionField = viewModel.descriptionField;

                viewModelDescriptionFieldJavaLangObjectNull = (viewModelDescriptionField) != (null);
                if (viewModelDescriptionFieldJavaLangObjectNull) {




                    viewModelDescriptionField.set(((java.lang.String) codeTextGet));
                }
            }
        }
    };
    private InverseBindingListener valueWatcher = new InverseBindingListener(){
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.titleField
            java.lang.String valueTextGet = TextViewBindingAdapter.getTextString(valueInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.titleField != null
            boolean viewModelTitleFieldJavaLangObjectNull = false;
            // viewModel
            AddCheatDialogViewModel viewModel = mViewModel;
            // viewModel.titleField
            ObservableString<java.lang.String> viewModelTitleField = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTitleField = viewModel.titleField;

                viewModelTitleFieldJavaLangObjectNull = (viewModelTitleField) != (null);
                if (viewModelTitleFieldJavaLangObjectNull) {




                    viewModelTitleField.set(((java.lang.String) valueTextGet));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
