/*
 * Declares the profile screen's binding. It keeps ten views from the inflated layout: a header
 * image, an overlay, a RoundedImageView avatar, the display name text, and label and count text
 * views for cheats, game likes and votes. It also holds three bound variables: loading state,
 * error state and the profile view model. Unlike the other screens' bindings, these variable
 * fields carry no m prefix. A concrete subclass must implement the three setters.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valberio.valberio.ui.error.RetryViewModel;
import com.valberio.valberio.ui.loading.LoadingViewModel;
import com.valberio.valberio.ui.profile.ProfileViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ProfileFragmentBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final View overlay;

  public final RoundedImageView avatar;

  public final TextView textViewCheatCount;

  public final TextView textViewDisplayName;

  public final TextView textViewGameCount;

  public final TextView textViewLabelCheats;

  public final TextView textViewLabelGameLikes;

  public final TextView textViewLabelVotes;

  public final TextView textViewVoteCount;

  protected LoadingViewModel loadingState;

  protected RetryViewModel errorState;

  protected ProfileViewModel viewModel;

  /**
   * Forwards the binding component, root and observed-field count to ViewDataBinding, then stores
   * the ten views that the subclass located, in the order of the parameters. None of them is a
   * contained binding, so nothing is registered here.
   */
  protected ProfileFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, View overlay, RoundedImageView avatar, TextView textViewCheatCount,
      TextView textViewDisplayName, TextView textViewGameCount, TextView textViewLabelCheats,
      TextView textViewLabelGameLikes, TextView textViewLabelVotes, TextView textViewVoteCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.overlay = overlay;
    this.avatar = avatar;
    this.textViewCheatCount = textViewCheatCount;
    this.textViewDisplayName = textViewDisplayName;
    this.textViewGameCount = textViewGameCount;
    this.textViewLabelCheats = textViewLabelCheats;
    this.textViewLabelGameLikes = textViewLabelGameLikes;
    this.textViewLabelVotes = textViewLabelVotes;
    this.textViewVoteCount = textViewVoteCount;
  }

  public abstract void setLoadingState(LoadingViewModel loadingState);

  public abstract void setErrorState(RetryViewModel errorState);

  public abstract void setViewModel(ProfileViewModel viewModel);
}
