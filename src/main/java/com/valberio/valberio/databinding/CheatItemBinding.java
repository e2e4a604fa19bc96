/*
 * Holds typed references to the views of a cheat row and the protected cheat, listener and
 * presenter slots. The constructor sets each view reference once, after a concrete binding has
 * located the views. Unlike the category binding, it declares no setters for the bound values.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valberio.valberio.adapter.OnItemClickListener;
import com.valberio.valberio.data.model.Cheat;
import com.valberio.valberio.callback.ViewDataCallback;
import com.like.LikeButton;

/**
 * Binding for a cheat row, with like and dislike buttons, a progress bar and text fields.
 */
public abstract class CheatItemBinding extends ViewDataBinding {
  public final LikeButton buttonLike;

  public final LikeButton buttonDislike;

  public final ProgressBar progressBar;

  /**
   * This field is protected and has no setter here, so only subclass code can assign the cheat,
   * listener or presenter.
   */
  protected Cheat cheat;

  public final TextView textViewName;

  protected OnItemClickListener listener;

  public final TextView textViewDescription;

  public final TextView textViewUpdated;

  public final TextView textViewTitle;

  protected ViewDataCallback presenter;

  public final TextView textViewVotes;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed-field
   * slots from it.
   */
  protected CheatItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LikeButton buttonLike, LikeButton buttonDislike,
      ProgressBar progressBar, TextView textViewName, TextView textViewDescription,
      TextView textViewUpdated, TextView textViewTitle, TextView textViewVotes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLike = buttonLike;
    this.buttonDislike = buttonDislike;
    this.progressBar = progressBar;
    this.textViewName = textViewName;
    this.textViewDescription = textViewDescription;
    this.textViewUpdated = textViewUpdated;
    this.textViewTitle = textViewTitle;
    this.textViewVotes = textViewVotes;
  }
}
