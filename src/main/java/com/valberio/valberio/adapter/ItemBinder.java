/*
 * Puts one item into a row's data binding; GenericBindingAdapter calls it for each bound row.
 */
package com.valberio.valberio.adapter;

import android.databinding.ViewDataBinding;

public interface ItemBinder<VM extends ViewDataBinding, T> {
    void bindData(VM viewDataBinding, T data);
}
