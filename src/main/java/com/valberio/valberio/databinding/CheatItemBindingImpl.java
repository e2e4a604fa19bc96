/*
 * Binds a Cheat to a list row: the name, title, description, votes, update age and a success-rate
 * progress bar. It also forwards clicks on the name and description views to an
 * OnItemClickListener. Setters store a variable, set its dirty bit under the object lock and
 * request a rebind. executeBindings later snapshots and clears the bits, then writes only the
 * views those bits cover. Clicks read the current listener and cheat when they happen, so changing
 * the listener needs no view update.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valberio.valberio.R;
import com.valberio.valberio.adapter.OnItemClickListener;
import com.valberio.valberio.data.model.Cheat;
import com.valberio.valberio.generated.callback.PositionClickListener;
import com.valberio.valberio.callback.ViewDataCallback;
import com.like.LikeButton;

public class CheatItemBindingImpl extends CheatItemBinding implements PositionClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no binding expressions; index 7 and 8 are the like and dislike buttons,
     * left without listeners here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.buttonLike, 7);
        sViewsWithIds.put(R.id.buttonDislike, 8);
    }

    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    /**
     * Pending-change bits, guarded by synchronized (this). executeBindings reads and clears them,
     * and hasPendingBindings tests them.
     */
    private long mDirtyFlags;

    public CheatItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0, bound views 1 to 6, the like and dislike buttons at 7 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CheatItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LikeButton) bindings[7]
                , (LikeButton) bindings[8]
                , (ProgressBar) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
        );
        // Overwritten at once by invalidateAll, which sets only the full-rebind bit 8.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Drops the tags the layout used to mark bound views, because mapBindings has already
        // found them. The root gets its own tag from setRootTag below.
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.textViewName.setTag(null);
        this.textViewDescription.setTag(null);
        this.textViewUpdated.setTag(null);
        this.textViewTitle.setTag(null);
        this.textViewVotes.setTag(null);
        setRootTag(root);
        // Each listener carries a source id, 1 for the name view and 2 for the description view.
        // Both ids lead to the same listener call.
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        Cheat cheat;
        OnItemClickListener listener;
        switch (sourceId) {
            case 1:
                cheat = this.cheat;
                listener = this.listener;
                if (listener != null) {
                    listener.onClick(callbackArg_0, cheat);
                }
                break;
            case 2:
                cheat = this.cheat;
                listener = this.listener;
                if (listener != null) {
                    listener.onClick(callbackArg_0, cheat);
                }
                break;
        }
    }

    /**
     * Marks bit 1 only. executeBindings writes no view for that bit alone, because onItemClick
     * reads the listener at click time.
     */
    public void setCallback(OnItemClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 2, together with the full-rebind bit 8, is what the content views respond to. A null
     * cheat clears every text and sets the progress to 0 on the next pass.
     */
    public void setCheat(Cheat Cheat) {
        this.cheat = Cheat;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Stores the presenter without setting a dirty bit or requesting a rebind, and executeBindings
     * never reads it.
     */
    public void setPresenter(ViewDataCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setCallback((OnItemClickListener) variable);
        } else if (5 == variableId) {
            setCheat((Cheat) variable);
        } else if (8 == variableId) {
            setPresenter((ViewDataCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a setter running while views
            // are written leaves its bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int progressBarProgress = 0;
        SpannableStringBuilder cheatGetCheat = null;
        String cheatDescription = null;
        OnItemClickListener callback = this.listener;
        String cheatGetVotes = null;
        String cheatTitle = null;
        String cheatUpdatedAtDAgo = null;
        boolean cheatDescriptionIsEmpty = false;
        Cheat cheat = this.cheat;
        int cheatDescriptionIsEmptyViewGONEViewVISIBLE = 0;
        // dirty bits: 1 callback, 2 cheat, 8 full rebind
        if ((10 & dirtyFlags) != 0) {
            int cheatSuccessRate;
            if (cheat != null) {
                cheatGetCheat = cheat.getCheat();
                cheatDescription = cheat.description;
                cheatGetVotes = cheat.getVotes();
                cheatTitle = cheat.title;
                cheatUpdatedAtDAgo = cheat.updatedAtD;
                cheatSuccessRate = cheat.getSuccessRate();
            } else {
                cheatSuccessRate = 0;
            }
            if (cheatDescription != null) {
                // A null description counts as not empty, so the view stays visible with no text;
                // only an empty string hides it.
                cheatDescriptionIsEmpty = cheatDescription.isEmpty();
            }
            if ((10 & dirtyFlags) != 0) {
                if (cheatDescriptionIsEmpty) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // A missing cheat or date leaves the text empty.
            if (cheatUpdatedAtDAgo != null) cheatUpdatedAtDAgo = cheatUpdatedAtDAgo + " ago";
            // View.GONE when there is no description
            cheatDescriptionIsEmptyViewGONEViewVISIBLE = cheatDescriptionIsEmpty ? View.GONE : View.VISIBLE;
            progressBarProgress = cheatSuccessRate;
        }
        if ((10 & dirtyFlags) != 0) {
            this.progressBar.setProgress(progressBarProgress);
            TextViewBindingAdapter.setText(this.textViewName, cheatGetCheat);
            this.textViewDescription.setVisibility(cheatDescriptionIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.textViewDescription, cheatDescription);
            TextViewBindingAdapter.setText(this.textViewUpdated, cheatUpdatedAtDAgo);
            TextViewBindingAdapter.setText(this.textViewTitle, cheatTitle);
            TextViewBindingAdapter.setText(this.textViewVotes, cheatGetVotes);
        }
        // Listeners are attached only on a full rebind. They never need replacing because they
        // read the fields at click time.
        if ((8 & dirtyFlags) != 0) {
            this.textViewName.setOnClickListener(this.mCallback1);
            this.textViewDescription.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit set by a setter or by invalidateAll remains, until executeBindings
        // clears it.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
