/*
 * Fills a category row from its bound values. The setters record a dirty bit and schedule a
 * rebind. executeBindings later takes and clears the bits and copies the category name into the
 * text view. The root layout's click listener is installed only on a full refresh and sends each
 * click, through onItemClick, to the current OnItemClickListener with the current category. The
 * setters and the rebind pass share mDirtyFlags, and these methods touch it only inside
 * synchronized(this).
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.valberio.valberio.adapter.OnItemClickListener;
import com.valberio.valberio.data.model.Category;
import com.valberio.valberio.generated.callback.PositionClickListener;
import com.valberio.valberio.callback.ViewDataCallback;

public class CategoryBindingImpl extends CategoryBinding implements PositionClickListener.ItemClickHandler {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  private final ConstraintLayout rootLayout;
  private final View.OnClickListener callback;

  public CategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated row and returns a two-slot array: the root at index 0 and the
    // text view at 1, which the private constructor casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private CategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // This clears the tags that mapBindings used to locate these views, leaving them free for
    // other use.
    this.rootLayout.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    // The callback keeps this binding as its handler with id 1, so root clicks end up in
    // onItemClick below.
    this.callback = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces all bits with 0x8 alone, and executeBindings treats 0x8 as covering both
        // the text and the click listener.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setListener((OnItemClickListener) variable);
    }
    else if (5 == variableId) {
      setCategory((Category) variable);
    }
    else if (8 == variableId) {
      setPresenter((ViewDataCallback) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(OnItemClickListener Listener) {
    this.listener = Listener;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setCategory(Category Category) {
    this.category = Category;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  public void setPresenter(ViewDataCallback Presenter) {
    this.presenter = Presenter;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final OnItemClickListener listener = this.listener;
    final Category category = this.category;

    String categoryName = null;
    // 0xa is 0x2 (category) plus 0x8 (full refresh). For example, after setCategory alone the
    // flags are 0x2, so the text is rewritten but the click listener is not installed again.
    long categoryDirtyFlags = dirtyFlags & 0xaL;
    if (categoryDirtyFlags != 0 && category != null) {
        categoryName = category.name;
    }
    if ((dirtyFlags & 0x8L) != 0) {
        this.rootLayout.setOnClickListener(callback);
    }
    if (categoryDirtyFlags != 0) {
        TextViewBindingAdapter.setText(this.textView, categoryName);
    }
  }
  @Override
  public final void onItemClick(int sourceId, View view) {
    // The fields are read at click time, so a later setCategory or setListener takes effect
    // without a new callback; with no listener the click is ignored, and a null category is passed
    // on as is.
    final Category category = this.category;
    OnItemClickListener listener = this.listener;
    if (listener != null) {
        listener.onClick(view, category);
    }
  }
  /**
   * This starts with every bit set, but the constructor's invalidateAll overwrites it with 0x8
   * before any pass runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): category
      flag 3 (0x8L): invalidate all
    flag mapping end*/
}
