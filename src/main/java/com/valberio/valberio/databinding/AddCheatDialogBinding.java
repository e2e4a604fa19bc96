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

  public final EditText nameInput;

  public final EditText codeInput;

  public final EditText valueInput;

  protected AddCheatDialogViewModel mViewModel;

  protected ViewClickListener mClickHandler;

  protected LoadingViewModel mPresenter;

  public final LayoutLoaderBinding loadingLayout;

  public final TextInputLayout nameLayout;

  public final TextInputLayout codeLayout;

  public final TextInputLayout valueLayout;

  protected AddCheatDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button confirmButton, EditText nameInput, EditText codeInput,
      EditText valueInput, LayoutLoaderBinding loadingLayout, TextInputLayout nameLayout,
      TextInputLayout codeLayout, TextInputLayout valueLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.nameInput = nameInput;
    this.codeInput = codeInput;
    this.valueInput = valueInput;
    this.loadingLayout = loadingLayout;
    setContainedBinding(this.loadingLayout);
    this.nameLayout = nameLayout;
    this.codeLayout = codeLayout;
    this.valueLayout = valueLayout;
  }

  public abstract void setViewModel(AddCheatDialogViewModel viewModel);

  public abstract void setClickHandler(ViewClickListener clickHandler);

  public abstract void setPresenter(LoadingViewModel presenter);
}
