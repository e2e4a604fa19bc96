/*
 * Binds a Game to a row: its icon through ViewBinder.loadImage, its name, and its cheat count with
 * " Cheats" appended. A tap anywhere on the row goes to an OnItemClickListener together with the
 * game held at tap time. Setters set dirty bits (1 for callback, 2 for game) under the object lock
 * and request a rebind. executeBindings snapshots and clears the bits, refreshes content for bit 2
 * or 8, and attaches the row listener only for bit 8, which invalidateAll sets.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valberio.valberio.adapter.OnItemClickListener;
import com.valberio.valberio.data.model.Game;
import com.valberio.valberio.generated.callback.PositionClickListener;
import com.valberio.valberio.callback.ViewDataCallback;
import com.valberio.valberio.util.ViewBinder;

public class GameRowBindingImpl extends GameRowBinding implements PositionClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every slot in the four-slot map is a bound view.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback;
    private long mDirtyFlags;

    public GameRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, the icon at 1, the name at 2 and the cheat count at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GameRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cheatCount.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        this.mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // The source id is not checked, since there is a single listener. A null callback drops
        // the tap.
        Game game = this.game;
        OnItemClickListener callback = this.callback;
        if (callback != null) {
            callback.onClick(callbackArg_0, game);
        }
    }

    @Override
    public void setCallback(OnItemClickListener callback) {
        this.callback = callback;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setGame(Game game) {
        this.game = game;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Stores the presenter only. It sets no dirty bit, requests no rebind, and executeBindings
     * does not read it.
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
            setGame((Game) variable);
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnItemClickListener callback = this.callback;
        String gameIcon = null;
        String gameCheatCount = null;
        String gameName = null;
        Game game = this.game;
        // Mask 10 is bits 2 and 8, a game change or a full rebind. A callback change alone writes
        // no view, because the callback is read at tap time.
        if ((10 & dirtyFlags) != 0) {
            if (game != null) {
                gameIcon = game.icon;
                gameCheatCount = game.cheatCount;
                gameName = game.name;
            }
            // For example, a cheatCount of "12" becomes "12 Cheats".
            gameCheatCount = gameCheatCount + " Cheats";
        }
        if ((10 & dirtyFlags) != 0) {
            ViewBinder.loadImage(this.icon, gameIcon);
            TextViewBindingAdapter.setText(this.cheatCount, gameCheatCount);
            TextViewBindingAdapter.setText(this.name, gameName);
        }
        if ((8 & dirtyFlags) != 0) {
            // The listener is set on the root so the whole row is tappable, and only a full rebind
            // attaches it.
            this.mboundView0.setOnClickListener(this.mCallback);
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
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
