/*
 * Shows a game on a card. setGame stores the game, sets dirty bit 0x2 and schedules a rebind.
 * executeBindings then takes and clears the bits under a lock, passes the game's icon string to
 * ViewBinder.loadPlaceholderImage and puts its name in the text view. setListener and setPresenter
 * only store their values; they set no bit and schedule nothing.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valberio.valberio.R;
import com.valberio.valberio.adapter.OnItemClickListener;
import com.valberio.valberio.data.model.Game;
import com.valberio.valberio.callback.ViewDataCallback;
import com.valberio.valberio.util.ViewBinder;

public class GameCardBindingImpl extends GameCardBinding  {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The divider is found by this id and placed in slot 3 of the 4-slot array; slots 0 to 2 hold
    // the card, icon and name.
    sViewsWithIds.put(R.id.View, 3);
  }

  public GameCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private GameCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (View) bindings[3]
        , (CardView) bindings[0]
        , (TextView) bindings[2]
        );
    // The divider is missing from this list because it was located by id rather than by a binding
    // tag.
    this.icon.setTag(null);
    this.cardView.setTag(null);
    this.name.setTag(null);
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
    if (1 == variableId) {
      setListener((OnItemClickListener) variable);
    }
    else if (5 == variableId) {
      setGame((Game) variable);
    }
    else if (8 == variableId) {
      setPresenter((ViewDataCallback) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setListener(OnItemClickListener Listener) {
    this.listener = Listener;
  }
  public void setGame(Game Game) {
    this.game = Game;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  public void setPresenter(ViewDataCallback Presenter) {
    this.presenter = Presenter;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final Game game = this.game;

    // 0xa is 0x2 (game) plus 0x8 (full refresh). A null game still passes this check, so both the
    // icon loader and the name view receive null.
    long gameDirtyFlags = dirtyFlags & 0xaL;
    String gameIcon = null;
    String gameName;
    if (gameDirtyFlags != 0 && game != null) {
        gameIcon = game.icon;
        gameName = game.name;
    }
    else {
        gameName = null;
    }
    if (gameDirtyFlags != 0) {
        ViewBinder.loadPlaceholderImage(this.icon, gameIcon);
        TextViewBindingAdapter.setText(this.name, gameName);
    }
  }
  /**
   * Every bit is set at first, and then the constructor's invalidateAll narrows the value to 0x8.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): game
      flag 3 (0x8L): invalidate all
    flag mapping end*/
}
