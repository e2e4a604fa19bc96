/*
 * Holds the views and variables of a dialog where the user enters a cheat with a title, a
 * description and the cheat text. Public final fields give callers direct access to the two
 * buttons, the three EditTexts, their TextInputLayout wrappers and the included loader binding. A
 * concrete subclass stores the three protected variables in its setters, and those setters
 * schedule a rebind that copies the variables' state into these views.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.valberio.valberio.listener.ViewClickListener;
import com.valberio.valberio.ui.game.AddCheatDialogViewModel;
import com.valberio.valberio.ui.loading.LoadingViewModel;

public abstract class AddCheatDialogBinding extends ViewDataBinding {
  public final Button cancelButton;

  public final Button confirmButton;

  public final EditText cheatInput;

  public final EditText descriptionInput;

  public final EditText titleInput;

  protected AddCheatDialogViewModel mViewModel;

  protected ViewClickListener mClickHandler;

  protected LoadingViewModel mLoadingState;

  public final LayoutLoaderBinding loadingLayout;

  public final TextInputLayout cheatLayout;

  public final TextInputLayout descriptionLayout;

  public final TextInputLayout titleLayout;

  /**
   * _localFieldCount is the number of observable slots the subclass may register for change
   * tracking. The view arguments arrive already resolved from the inflated layout.
   */
  protected AddCheatDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button confirmButton, EditText cheatInput, EditText descriptionInput,
      EditText titleInput, LayoutLoaderBinding loadingLayout, TextInputLayout cheatLayout,
      TextInputLayout descriptionLayout, TextInputLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.cheatInput = cheatInput;
    this.descriptionInput = descriptionInput;
    this.titleInput = titleInput;
    this.loadingLayout = loadingLayout;
    // Registers the included loader binding as a child of this binding, so the child's pending
    // work is run as part of this binding's passes.
    setContainedBinding(this.loadingLayout);
    this.cheatLayout = cheatLayout;
    this.descriptionLayout = descriptionLayout;
    this.titleLayout = titleLayout;
  }

  public abstract void setViewModel(AddCheatDialogViewModel viewModel);

  public abstract void setClickHandler(ViewClickListener clickHandler);

  public abstract void setLoadingState(LoadingViewModel loadingState);
}
