/*
 * Binds the sign-in screen's loading state into the included loader layout. setLoadingState stores
 * the state, marks 0x2 and schedules a rebind. executeBindings then passes the state to
 * loaderLayout.setViewModel and runs the loader's pending bindings. invalidateAll and
 * hasPendingBindings both extend to the loader binding, so a full refresh or a pending check
 * covers the included layout too. setViewModel only stores its value and schedules nothing.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valberio.valberio.R;
import com.valberio.valberio.ui.loading.LoadingViewModel;
import com.valberio.valberio.ui.signIn.SignInViewModel;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;

/**
 * Dirty bits are 0x1 for the loader layout, 0x2 for the loadingState and 0x8 for invalidate all.
 */
public class SignInBindingImpl extends SignInBinding  {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new IncludedLayouts(10);
    // The view at index 0 includes layout_loader, whose binding fills slot 1 of the 10-slot array
    // built by mapBindings.
    sIncludes.setIncludes(
        0, new String[] {"layout_loader"}, new int[] {1}, new int[] {R.layout.layout_loader});
    sViewsWithIds = new SparseIntArray();
    // The remaining views are found by id and placed in slots 2 to 9.
    sViewsWithIds.put(R.id.imageViewLogo, 2);
    sViewsWithIds.put(R.id.textViewAppName, 3);
    sViewsWithIds.put(R.id.textViewAppDescription, 4);
    sViewsWithIds.put(R.id.buttonFacebookLogin, 5);
    sViewsWithIds.put(R.id.buttonGmailLogin, 6);
    sViewsWithIds.put(R.id.buttonFacebook, 7);
    sViewsWithIds.put(R.id.buttonGmail, 8);
    sViewsWithIds.put(R.id.textViewSkip, 9);
  }
  private final FrameLayout mboundView0;

  public SignInBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private SignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observed-field slot, slot 0, which onFieldChange maps to the loader
    // layout.
    super(bindingComponent, root, 1
        , (Button) bindings[7]
        , (LoginButton) bindings[5]
        , (Button) bindings[8]
        , (SignInButton) bindings[6]
        , (ImageView) bindings[2]
        , (LayoutLoaderBinding) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[9]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    // The loader has to be invalidated too, because its dirty bits are kept apart from this
    // binding's.
    loaderLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Checking the child as well makes this binding report pending work when only the loader has
    // unapplied changes.
    if (loaderLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable ids 3 and 4 are the ids assigned to loadingState and viewModel. Any other id returns
    // false.
    if (3 == variableId) {
      setLoadingState((LoadingViewModel) variable);
    }
    else if (4 == variableId) {
      setViewModel((SignInViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(SignInViewModel ViewModel) {
    this.viewModel = ViewModel;
  }
  @Override
  public void setLoadingState(LoadingViewModel LoadingState) {
    this.loadingState = LoadingState;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Property id 3 is the one for loadingState, the same one used in setVariable.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLoaderLayout((LayoutLoaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoaderLayout(LayoutLoaderBinding LoaderLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              // Bit 0x1 is not part of the 0xa test in executeBindings; executeBindingsOn
              // refreshes the loader there whatever the bits are.
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LoadingViewModel loadingState = this.loadingState;

    // 0xa is 0x2 (loadingState) plus 0x8 (invalidate all).
    if ((dirtyFlags & 0xaL) != 0) {
      this.loaderLayout.setViewModel(loadingState);
    }
    // This runs on every pass, so the loader applies a view model set just above during this same
    // pass, along with any pending changes of its own.
    executeBindingsOn(loaderLayout);
  }
  /**
   * All bits start set, and the constructor's invalidateAll resets them to 0x8.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): loaderLayout
      flag 1 (0x2L): loadingState
      flag 3 (0x8L): invalidate all
    flag mapping end*/
}
