/*
 * Gives typed access to the views of a game item layout (a like button, an icon and a set of text
 * labels) and keeps the GameItemViewModel and OnItemClickListener that a subclass binds into them.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valberio.valberio.adapter.OnItemClickListener;
import com.valberio.valberio.ui.game.GameItemViewModel;

public abstract class GameItemBinding extends ViewDataBinding {
  public final Button buttonLike;

  public final ImageView imageViewIcon;

  public final TextView textViewCategory;

  public final TextView textViewDescription;

  public final TextView textViewInstructions;

  public final TextView textViewLabelCheats;

  public final TextView textViewLikes;

  /**
   * The view model and listener are protected with no setters here, so assigning them is left to a
   * subclass.
   */
  protected GameItemViewModel gameItemViewModel;

  protected OnItemClickListener listener;

  public final TextView textViewName;

  public final TextView textViewPublisher;

  public final TextView textViewCheatCount;

  public final View view;

  /**
   * The constructor only stores the view references it is handed and forwards the root and local
   * field count to ViewDataBinding; it locates nothing itself.
   */
  protected GameItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button buttonLike, ImageView imageViewIcon, TextView textViewCategory,
      TextView textViewDescription, TextView textViewInstructions, TextView textViewName,
      TextView textViewLabelCheats, TextView textViewPublisher, TextView textViewCheatCount,
      TextView textViewLikes, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLike = buttonLike;
    this.imageViewIcon = imageViewIcon;
    this.textViewCategory = textViewCategory;
    this.textViewDescription = textViewDescription;
    this.textViewInstructions = textViewInstructions;
    this.textViewName = textViewName;
    this.textViewLabelCheats = textViewLabelCheats;
    this.textViewPublisher = textViewPublisher;
    this.textViewCheatCount = textViewCheatCount;
    this.textViewLikes = textViewLikes;
    this.view = view;
  }
}
