/*
 * Binds a profile view model to a layout. The constructor pulls eleven views out of the inflated
 * tree. View-model setters and observable-field callbacks set bits in mDirtyFlags, and
 * executeBindings later takes and clears those bits and refreshes only the views whose bits are
 * set. Bits 0x1 to 0x10 stand for the five observable string fields, 0x80 for a new view model and
 * 0x100 for a full refresh. Each observable field is registered under a local id from 0 to 4,
 * which onFieldChange uses to route its change to the matching bit, and avatar clicks reach the
 * view model through one reused ProfileClickListener.
 */
package com.valberio.valberio.databinding;

import android.view.View;

import com.valberio.valberio.R;
import com.valberio.valberio.ui.profile.ProfileViewModel;

public class ProfileBinding extends ProfileFragmentBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps four view ids to slots 7 to 10 of the bindings array that mapBindings fills; the views
     * in those slots get no data written in executeBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.View, 7);
        sViewsWithIds.put(R.id.textViewLabelGameLikes, 8);
        sViewsWithIds.put(R.id.textViewLabelVotes, 9);
        sViewsWithIds.put(R.id.textViewLabelCheats, 10);
    }
    // views
    private final android.widget.FrameLayout mRoot;
    /**
     * Created lazily in executeBindings and then reused; its setValue retargets the same instance
     * at each new view model.
     */
    private ProfileClickListener mViewModelOnClickAndroidViewViewOnClickListener;

    public ProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Scans the root tree into an 11-slot array (slots 0 to 10), which the private constructor
        // then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable-field ids (0 to 4) that updateRegistration and
        // onFieldChange use; the remaining arguments hand each array slot, cast to its view type,
        // to the parent.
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
        // Clears the tags on the bound views and the root, then tags the root with this binding.
        this.imageView.setTag(null);
        this.avatar.setTag(null);
        // Slot 0 is not passed to the parent, so the root FrameLayout is kept in this class.
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.textViewCheatCount.setTag(null);
        this.textViewDisplayName.setTag(null);
        this.textViewGameCount.setTag(null);
        this.textViewVoteCount.setTag(null);
        setRootTag(root);
        // Marks a full refresh, so the first executeBindings writes every bound view, with null
        // values while no view model is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from a setter, a field change or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes by numeric variable id; an id not handled here changes nothing and returns false,
        // so the caller learns the variable was not accepted.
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
        // Only stores the reference; unlike setViewModel it sets no dirty bit and requests no
        // rebind, and executeBindings does not read it.
        this.errorState = ErrorState;
    }
    @Override
    public void setLoadingState(com.valberio.valberio.ui.loading.LoadingViewModel LoadingState) {
        // Likewise only stores the reference, with no dirty bit or rebind.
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
        // Notifies with id 5, the same id setVariable routes to this setter, then schedules
        // executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Forwards avatar clicks to whichever view model it currently points at.
     */
    public static class ProfileClickListener implements android.view.View.OnClickListener{
        private ProfileViewModel value;
        @Override
        public void onClick(android.view.View view) {
            // value is never null here while attached, because executeBindings only attaches the
            // result of setValue, which is null for a null view model.
            this.value.onClick(view); 
        }
        public ProfileClickListener setValue(ProfileViewModel value) {
            this.value = value;
            // Returning null for a null view model makes executeBindings clear the avatar's
            // listener instead of attaching one that would forward to nothing.
            return value == null ? null : this;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 gameCount, 1
        // voteCount, 2 displayName, 3 photo, 4 cheatCount. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGameCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVoteCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDisplayName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPhoto((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCheatCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }


    private boolean onChangeViewModelGameCount(android.databinding.ObservableField<java.lang.String> ViewModelGameCount, int fieldId) {
        // Only fieldId 0 sets the gameCount bit 0x1 and returns true; any other id returns false
        // and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVoteCount(android.databinding.ObservableField<java.lang.String> ViewModelVoteCount, int fieldId) {
        // Same rule as gameCount, with bit 0x2 for voteCount.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayName(android.databinding.ObservableField<java.lang.String> ViewModelDisplayName, int fieldId) {
        // Same rule, with bit 0x4 for displayName.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoto(android.databinding.ObservableField<java.lang.String> ViewModelPhoto, int fieldId) {
        // Same rule, with bit 0x8 for photo.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheatCount(android.databinding.ObservableField<java.lang.String> ViewModelCheatCount, int fieldId) {
        // Same rule, with bit 0x10 for cheatCount.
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
            // Taking and clearing the flags under the lock means a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGameCountGet = null;
        java.lang.String viewModelVoteCountGet = null;
        java.lang.String viewModelDisplayNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelGameCount = null;
        android.databinding.ObservableField<java.lang.String> viewModelCheatCount = null;
        // Read once into a local, so every block below works from the same view model.
        com.valberio.valberio.ui.profile.ProfileViewModel viewModel = this.viewModel;
        java.lang.String viewModelCheatCountGet = null;
        java.lang.String viewModelPhotoGet = null;
        ProfileBinding.ProfileClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelVoteCount = null;
        android.databinding.ObservableField<java.lang.String> viewModelDisplayName = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhoto = null;

        // Each mask joins a field's own bit with 0x80 and 0x100, e.g. 0x181 = 0x100 | 0x80 | 0x1.
        // A voteCount change alone (0x2) gives 0x2 & 0x181 = 0, so this block is skipped while the
        // 0x182 block runs.
        if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.gameCount
                    viewModelGameCount = viewModel.gameCount;
                }
                // Runs even when viewModel is null, passing null under local id 0 in place of the
                // previous view model's field.
                updateRegistration(0, viewModelGameCount);

                if (viewModelGameCount != null) {
                    // read viewModel.gameCount.get()
                    viewModelGameCountGet = viewModelGameCount.get();
                }
        }
        if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    // read viewModel.voteCount
                    viewModelVoteCount = viewModel.voteCount;
                }
                updateRegistration(1, viewModelVoteCount);

                if (viewModelVoteCount != null) {
                    // read viewModel.voteCount.get()
                    viewModelVoteCountGet = viewModelVoteCount.get();
                }
        }
        // Only a new view model or a full refresh touches the click listener; field changes leave
        // it as it is.
        if ((dirtyFlags & 0x180L) != 0) {

                // With a null view model the local stays null, and the avatar's listener is then
                // cleared below.
                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new ProfileBinding.ProfileClickListener()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    // read viewModel.displayName
                    viewModelDisplayName = viewModel.displayName;
                }
                updateRegistration(2, viewModelDisplayName);

                if (viewModelDisplayName != null) {
                    // read viewModel.displayName.get()
                    viewModelDisplayNameGet = viewModelDisplayName.get();
                }
        }
        // The photo bit 0x8 drives both image views below.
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
                    viewModelCheatCount = viewModel.cheatCount;
                }
                updateRegistration(4, viewModelCheatCount);

                if (viewModelCheatCount != null) {
                    // read viewModel.cheatCount.get()
                    viewModelCheatCountGet = viewModelCheatCount.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x188L) != 0) {
            // Both image views get the same photo string, which is null when the view model or its
            // photo field is null.
            com.valberio.valberio.util.ViewBinder.loadPlaceholderImage(this.imageView, viewModelPhotoGet);
            com.valberio.valberio.util.ViewBinder.loadPlaceholderImage(this.avatar, viewModelPhotoGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Passing null, as happens for a null view model, removes any earlier listener from
            // the avatar.
            this.avatar.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // Each text view updates under its own mask, so a single field change rewrites only
            // its own view, with null when the view model or field is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewCheatCount, viewModelCheatCountGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDisplayName, viewModelDisplayNameGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewGameCount, viewModelGameCountGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewVoteCount, viewModelVoteCountGet);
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
        // Asks the base class to schedule executeBindings, which will then see the 0x100 bit.
        requestRebind();
    }


}
