/*
 * Gives callers the display-name screen's save button, name input, logo image and included loader
 * binding, and declares the screen's view model and loading state. A concrete subclass stores each
 * variable in its setter and schedules a rebind that binds the name text, the save click and the
 * loader.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.valberio.valberio.ui.displayName.DisplayNameViewModel;
import com.valberio.valberio.ui.loading.LoadingViewModel;

public abstract class DisplayNameBinding extends ViewDataBinding {
  public final Button saveButton;

  public final EditText nameInput;

  public final ImageView logoImage;

  protected DisplayNameViewModel mViewModel;

  protected LoadingViewModel mLoadingState;

  public final LayoutLoaderBinding loadingLayout;

  protected DisplayNameBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button saveButton, EditText nameInput, ImageView logoImage, LayoutLoaderBinding loadingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.nameInput = nameInput;
    this.logoImage = logoImage;
    this.loadingLayout = loadingLayout;
    // Registers the loader binding as a child, so its pending work runs inside this binding's
    // passes.
    setContainedBinding(this.loadingLayout);
  }

  public abstract void setViewModel(DisplayNameViewModel viewModel);

  public abstract void setLoadingState(LoadingViewModel loadingState);
}
