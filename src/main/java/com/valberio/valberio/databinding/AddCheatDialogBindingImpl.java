/*
 * Keeps the add-cheat dialog's views in step with an AddCheatDialogViewModel and a
 * LoadingViewModel through a bit mask of dirty flags. Setters and observable-field callbacks each
 * OR in one bit and request a rebind. executeBindings then swaps the mask to zero under the lock
 * and reruns only the blocks whose bits are set, re-registering the three ObservableString fields
 * so later edits to them flag their own bits. In the other direction, three
 * InverseBindingListeners copy typed text back into those fields, and the two buttons route clicks
 * through onItemClick to the current ViewClickListener.
 */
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
        // IncludedLayouts(11) sizes the binding array. The entry at index 1, the card, includes
        // layout_loader into slot 10. No view is found by id alone, so sViewsWithIds is null.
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

    /**
     * mapBindings walks the inflated tree once and fills an 11-slot array by the tags the layout
     * assigned. The private constructor then casts each slot to its view type.
     */
    public AddCheatDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AddCheatDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable slots: 0 description, 1 title, 2 cheat and 3 loader,
        // matching the cases in onFieldChange. The casts follow the layout's slot order; for
        // example, slot 8 is the cancel button and slot 9 the confirm button.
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
        // Clearing the tags removes the markers mapBindings used to locate these views, so the
        // views carry no binding marker afterwards.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.cheatInput.setTag(null);
        this.descriptionInput.setTag(null);
        this.titleInput.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        this.cheatLayout.setTag(null);
        this.descriptionLayout.setTag(null);
        this.titleLayout.setTag(null);
        // Links the root view to this binding so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // The numbers passed here are the source ids that onItemClick switches on: the confirm
        // listener gets 2 and the cancel listener gets 1.
        mCallback3 = new PositionClickListener(this, 2);
        mCallback2 = new PositionClickListener(this, 1);
        // Replaces the initial all-ones mask with just 0x80, which every block in executeBindings
        // tests, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x80 alone selects every block
                // in executeBindings.
                mDirtyFlags = 0x80L;
        }
        // The included loader keeps its own flags, separate from this mask, so it has to be
        // invalidated on its own.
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
            setLoadingState((LoadingViewModel) variable);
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
    public void setLoadingState(LoadingViewModel loadingState) {
        this.mLoadingState = loadingState;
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
                return onChangeDescriptionText((ObservableString<String>) object, fieldId);
            case 1 :
                return onChangeTitleText((ObservableString<String>) object, fieldId);
            case 2 :
                return onChangeCheatText((ObservableString<String>) object, fieldId);
            case 3 :
                return onChangeLoader((com.valberio.valberio.databinding.LayoutLoaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the notification that the whole object changed, sets bit 0x1. A change
     * reported for a specific property id returns false and schedules nothing. The title, cheat
     * and loader handlers below follow the same rule with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeDescriptionText(ObservableString<String> DescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleText(ObservableString<String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheatText(ObservableString<String> CheatText, int fieldId) {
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
        // The mask bits are 0x1 description, 0x2 title, 0x4 cheat, 0x8 loader, 0x10 loading state,
        // 0x20 click handler, 0x40 view model and 0x80 full rebind. The mask is copied and zeroed
        // under the lock, so bits set by setters or field changes during this pass survive for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cheatTextGet = null;
        java.lang.String descriptionErrorGet = null;
        java.lang.String titleErrorGet = null;
        java.lang.String titleTextGet = null;
        // Variables are read once into locals, so the whole pass works on one consistent snapshot
        // even if a setter runs meanwhile.
        LoadingViewModel loadingState = mLoadingState;
        AddCheatDialogViewModel viewModel = mViewModel;
        java.lang.String cheatErrorGet = null;
        java.lang.String descriptionTextGet = null;
        ViewClickListener clickHandler = mClickHandler;

        // 0xc7 covers the three field bits plus the view model and full-rebind bits; when none of
        // them is set, the field lookups are skipped. For example, a title edit sets only 0x2, so
        // of the three branches below only the 0xc2 branch runs.
        if ((dirtyFlags & 0xc7L) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                    ObservableString<String> viewModelDescriptionField = null;

                    if (viewModel != null) {
                        // read viewModel.descriptionField
                        viewModelDescriptionField = viewModel.descriptionField;
                    }
                    // Moves slot 0's listener to the current description field. With a null model
                    // this passes null, which drops the old registration, and the text and error
                    // below stay null, so the view is cleared.
                    updateRegistration(0, viewModelDescriptionField);


                if (viewModelDescriptionField != null) {
                    // read viewModel.descriptionField error
                    descriptionErrorGet = viewModelDescriptionField.getError();
                    // read viewModel.descriptionField.get()
                    descriptionTextGet = viewModelDescriptionField.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    ObservableString<String> viewModelTitleField = null;

                    if (viewModel != null) {
                        // read viewModel.titleField
                        viewModelTitleField = viewModel.titleField;
                    }
                    // Same as above for slot 1 and the title field.
                    updateRegistration(1, viewModelTitleField);


                if (viewModelTitleField != null) {
                    // read viewModel.titleField error
                    titleErrorGet = viewModelTitleField.getError();
                    // read viewModel.titleField.get()
                    titleTextGet = viewModelTitleField.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    ObservableString<String> viewModelCheatField = null;

                    if (viewModel != null) {
                        // read viewModel.cheatField
                        viewModelCheatField = viewModel.cheatField;
                    }
                    // Same as above for slot 2 and the cheat field.
                    updateRegistration(2, viewModelCheatField);


                if (viewModelCheatField != null) {
                    // read viewModel.cheatField.get()
                    cheatTextGet = viewModelCheatField.get();
                    // read viewModel.cheatField error
                    cheatErrorGet = viewModelCheatField.getError();
                }
            }
        }
        // Listeners and text watchers are installed only on a full rebind. They read mClickHandler
        // and mViewModel when they fire, so later variable changes need no reinstall.
        if ((dirtyFlags & 0x80L) != 0) {

            this.cancelButton.setOnClickListener(mCallback2);
            this.confirmButton.setOnClickListener(mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.cheatInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, cheatWatcher);
            TextViewBindingAdapter.setTextWatcher(this.descriptionInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, descriptionWatcher);
            TextViewBindingAdapter.setTextWatcher(this.titleInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, titleWatcher);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // TextViewBindingAdapter.setText leaves the EditText alone when the content is
            // unchanged. This stops a loop: text written back by cheatWatcher flags 0x4, and the
            // next pass finds the same content.
            TextViewBindingAdapter.setText(this.cheatInput, cheatTextGet);
            // The error string, which is null when no field is bound, is shown on the wrapping
            // TextInputLayout rather than on the EditText.
            ViewBinder.setErrorText(this.cheatLayout, cheatErrorGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionInput, descriptionTextGet);
            ViewBinder.setErrorText(this.descriptionLayout, descriptionErrorGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.titleInput, titleTextGet);
            ViewBinder.setErrorText(this.titleLayout, titleErrorGet);
        }
        // 0x90 is the loading-state bit or a full rebind.
        if ((dirtyFlags & 0x90L) != 0) {

            this.loadingLayout.setViewModel(loadingState);
        }
        // Runs the included loader's own pending bindings in this same pass, after its view model
        // was handed over above.
        executeBindingsOn(loadingLayout);
    }
    // both buttons forward the clicked view to the click handler
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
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
    /**
     * Installed on cheatInput by the 0x80 block. On each text change it copies the EditText's text
     * into viewModel.cheatField. An edit made while no model or field is bound is dropped.
     */
    private InverseBindingListener cheatWatcher = new InverseBindingListener(){
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.cheatField
            java.lang.String cheatTextGet = TextViewBindingAdapter.getTextString(cheatInput);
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




                    viewModelCheatField.set(((java.lang.String) cheatTextGet));
                }
            }
        }
    };
    /**
     * Same write-back as cheatWatcher, from descriptionInput into viewModel.descriptionField.
     */
    private InverseBindingListener descriptionWatcher = new InverseBindingListener(){
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.descriptionField
            java.lang.String descriptionTextGet = TextViewBindingAdapter.getTextString(descriptionInput);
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




                    viewModelDescriptionField.set(((java.lang.String) descriptionTextGet));
                }
            }
        }
    };
    /**
     * Same write-back as cheatWatcher, from titleInput into viewModel.titleField.
     */
    private InverseBindingListener titleWatcher = new InverseBindingListener(){
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.titleField
            java.lang.String titleTextGet = TextViewBindingAdapter.getTextString(titleInput);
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




                    viewModelTitleField.set(((java.lang.String) titleTextGet));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
