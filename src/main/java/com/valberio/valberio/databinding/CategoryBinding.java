/*
 * Declares the typed handle for a category row: one text view plus the category, click listener
 * and presenter it is bound to, with the two setters that must store a value and schedule a
 * refresh left abstract for a subclass.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.valberio.valberio.adapter.OnItemClickListener;
import com.valberio.valberio.data.model.Category;
import com.valberio.valberio.callback.ViewDataCallback;

public abstract class CategoryBinding extends ViewDataBinding {
  public final TextView textView;

  protected Category category;

  protected OnItemClickListener listener;

  protected ViewDataCallback presenter;

  protected CategoryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setListener(OnItemClickListener listener);

  public abstract void setCategory(Category category);
}
