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

  public final TextView firstTextView;

  public final TextView secondTextView;

  public final TextView thirdTextView;

  public final TextView fourthTextView;

  public final TextView fifthTextView;

  public final TextView sixthTextView;

  public final TextView seventhTextView;

  protected LoadingViewModel loadingState;

  protected RetryViewModel errorState;

  protected ProfileViewModel viewModel;

  protected ProfileFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, View overlay, RoundedImageView avatar, TextView firstTextView,
      TextView secondTextView, TextView thirdTextView, TextView fourthTextView,
      TextView fifthTextView, TextView sixthTextView, TextView seventhTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.overlay = overlay;
    this.avatar = avatar;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
  }

  public abstract void setLoadingState(LoadingViewModel loadingState);

  public abstract void setErrorState(RetryViewModel errorState);

  public abstract void setViewModel(ProfileViewModel viewModel);
}
