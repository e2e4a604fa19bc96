/*
 * Gives typed access to a game card's icon, name, divider and card view, and keeps the game, click
 * listener and presenter that the card is shown for.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valberio.valberio.adapter.OnItemClickListener;
import com.valberio.valberio.data.model.Game;
import com.valberio.valberio.callback.ViewDataCallback;

public abstract class GameCardBinding extends ViewDataBinding {
  public final ImageView icon;

  public final View viewDivider;

  public final CardView cardView;

  /**
   * These slots are protected and have no setters at this level; a subclass assigns and reads
   * them.
   */
  protected Game game;

  protected OnItemClickListener listener;

  public final TextView name;

  protected ViewDataCallback presenter;

  protected GameCardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, View viewDivider, CardView cardView, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.viewDivider = viewDivider;
    this.cardView = cardView;
    this.name = name;
  }
}
