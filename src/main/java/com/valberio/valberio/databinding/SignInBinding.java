/*
 * Gives typed access to the sign-in layout's buttons, logo and text labels and to the binding of
 * an included loader layout. It also keeps the LoadingViewModel and SignInViewModel that a
 * subclass applies through the two abstract setters.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valberio.valberio.ui.loading.LoadingViewModel;
import com.valberio.valberio.ui.signIn.SignInViewModel;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;

public abstract class SignInBinding extends ViewDataBinding {
  public final Button buttonFacebook;

  public final LoginButton buttonFacebookLogin;

  public final Button buttonGmail;

  public final SignInButton buttonGmailLogin;

  public final ImageView imageViewLogo;

  protected LoadingViewModel loadingState;

  /**
   * This is a nested binding rather than a view, so it carries its own variables and its own dirty
   * state.
   */
  public final LayoutLoaderBinding loaderLayout;

  public final TextView textViewAppDescription;

  public final TextView textViewAppName;

  public final TextView textViewSkip;

  protected SignInViewModel viewModel;

  protected SignInBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button buttonFacebook, LoginButton buttonFacebookLogin,
      Button buttonGmail, SignInButton buttonGmailLogin, ImageView imageViewLogo,
      LayoutLoaderBinding loaderLayout, TextView textViewAppDescription, TextView textViewAppName,
      TextView textViewSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFacebook = buttonFacebook;
    this.buttonFacebookLogin = buttonFacebookLogin;
    this.buttonGmail = buttonGmail;
    this.buttonGmailLogin = buttonGmailLogin;
    this.imageViewLogo = imageViewLogo;
    this.loaderLayout = loaderLayout;
    // Registering the loader as a contained binding routes the loader's own rebind requests
    // through this binding; it has to follow the field assignment above.
    setContainedBinding(this.loaderLayout);
    this.textViewAppDescription = textViewAppDescription;
    this.textViewAppName = textViewAppName;
    this.textViewSkip = textViewSkip;
  }

  public abstract void setLoadingState(LoadingViewModel loadingState);

  public abstract void setViewModel(SignInViewModel viewModel);
}
