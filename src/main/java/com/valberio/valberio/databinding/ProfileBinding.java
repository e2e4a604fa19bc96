package com.valberio.valberio.databinding;

import android.view.View;

import com.valberio.valberio.R;
import com.valberio.valberio.ui.profile.ProfileViewModel;

/**
 * Data-binding class for the profile layout: mirrors five string fields of ProfileViewModel into
 * text and image views and tracks pending updates with bits in mDirtyFlags.
 */
public class ProfileBinding extends ProfileFragmentBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no binding expression get slots 7 to 10 in the bindings array, after
        // the bound views 0 to 6.
        sViewsWithIds.put(R.id.View, 7);
        sViewsWithIds.put(R.id.textViewLabelGameLikes, 8);
        sViewsWithIds.put(R.id.textViewLabelVotes, 9);
        sViewsWithIds.put(R.id.textViewLabelCheats, 10);
    }
    // views
    private final android.widget.FrameLayout mRoot;
    private ProfileClickListener mViewModelOnClickAndroidViewViewOnClickListener;

    public ProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is the total number of view slots, matching the highest index used below plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable fields watched, local field ids 0 to 4.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags stops the base class from treating these views as unbound on later
        // lookups.
        this.imageView.setTag(null);
        this.avatar.setTag(null);
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        this.seventhTextView.setTag(null);
        // Must run after every view field is assigned, since it ties this binding to the root
        // view.
        setRootTag(root);
        // Marks the binding dirty so the first rebind fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock the writers use, so a concurrent update is not
            // missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setLoadingState((com.valberio.valberio.ui.loading.LoadingViewModel) variable);
        } else if (7 == variableId) {
            setErrorState((com.valberio.valberio.ui.error.RetryViewModel) variable);
        }
        else if (5 == variableId) {
            setViewModel((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setErrorState(com.valberio.valberio.ui.error.RetryViewModel ErrorState) {
        this.errorState = ErrorState;
    }
    @Override
    public void setLoadingState(com.valberio.valberio.ui.loading.LoadingViewModel LoadingState) {
        this.loadingState = LoadingState;
    }
    @Override
    public void setViewModel(ProfileViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x80 marks the view model itself as changed, which every mask in executeBindings() includes, so
            // all views refresh.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Reused listener that forwards clicks to whatever view model it currently holds.
     */
    public static class ProfileClickListener implements android.view.View.OnClickListener{
        private ProfileViewModel value;
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
        public ProfileClickListener setValue(ProfileViewModel value) {
            this.value = value;
            // Returns null when the model is null, so the avatar click listener is removed rather
            // than left pointing at nothing.
            return value == null ? null : this;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id n maps to dirty bit 1 << n: 0 is gameCount, 1 voteCount, 2 displayName, 3
        // photo, 4 cheatCount.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirst((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSecond((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelThird((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFourth((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFifth((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }


    private boolean onChangeViewModelFirst(android.databinding.ObservableField<java.lang.String> ViewModelFirst, int fieldId) {
        // Only field id 0, the whole-value change of an observable, marks the field dirty; other
        // ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecond(android.databinding.ObservableField<java.lang.String> ViewModelSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThird(android.databinding.ObservableField<java.lang.String> ViewModelThird, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFourth(android.databinding.ObservableField<java.lang.String> ViewModelFourth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFifth(android.databinding.ObservableField<java.lang.String> ViewModelFifth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock so changes arriving during the rebind
            // start a fresh batch.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFirstGet = null;
        java.lang.String viewModelSecondGet = null;
        java.lang.String viewModelThirdGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelFirst = null;
        android.databinding.ObservableField<java.lang.String> viewModelFourth = null;
        com.valberio.valberio.ui.profile.ProfileViewModel viewModel = this.viewModel;
        java.lang.String viewModelFourthGet = null;
        java.lang.String viewModelPhotoGet = null;
        ProfileBinding.ProfileClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelSecond = null;
        android.databinding.ObservableField<java.lang.String> viewModelThird = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhoto = null;

        // 0x181 is the gameCount bit 0x1 plus the view-model bit 0x80 and the full-rebind bit
        // 0x100.
        if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.gameCount
                    viewModelFirst = viewModel.gameCount;
                }
                // Re-registers the observable even when null, which drops the listener on a
                // previous gameCount object.
                updateRegistration(0, viewModelFirst);

                if (viewModelFirst != null) {
                    // read viewModel.gameCount.get()
                    viewModelFirstGet = viewModelFirst.get();
                }
        }
        if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    // read viewModel.voteCount
                    viewModelSecond = viewModel.voteCount;
                }
                updateRegistration(1, viewModelSecond);

                if (viewModelSecond != null) {
                    // read viewModel.voteCount.get()
                    viewModelSecondGet = viewModelSecond.get();
                }
        }
        // 0x180 has no field bit: the click listener only changes when the view model itself
        // changes.
        if ((dirtyFlags & 0x180L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new ProfileBinding.ProfileClickListener()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    // read viewModel.displayName
                    viewModelThird = viewModel.displayName;
                }
                updateRegistration(2, viewModelThird);

                if (viewModelThird != null) {
                    // read viewModel.displayName.get()
                    viewModelThirdGet = viewModelThird.get();
                }
        }
        if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    // read viewModel.photo
                    viewModelPhoto = viewModel.photo;
                }
                updateRegistration(3, viewModelPhoto);

                if (viewModelPhoto != null) {
                    // read viewModel.photo.get()
                    viewModelPhotoGet = viewModelPhoto.get();
                }
        }
        if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cheatCount
                    viewModelFourth = viewModel.cheatCount;
                }
                updateRegistration(4, viewModelFourth);

                if (viewModelFourth != null) {
                    // read viewModel.cheatCount.get()
                    viewModelFourthGet = viewModelFourth.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x188L) != 0) {
            // Both image views show the same photo value.
            com.valberio.valberio.util.ViewBinder.loadPlaceholderImage(this.imageView, viewModelPhotoGet);
            com.valberio.valberio.util.ViewBinder.loadPlaceholderImage(this.avatar, viewModelPhotoGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.avatar.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // Field names and view names do not line up: firstTextView shows cheatCount,
            // thirdTextView gameCount, seventhTextView voteCount.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, viewModelFourthGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, viewModelThirdGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.thirdTextView, viewModelFirstGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.seventhTextView, viewModelSecondGet);
        }
    }
    // dirty flag

    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 forces every mask in executeBindings() to match, so a full refresh happens on the next
                // rebind.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }


}
