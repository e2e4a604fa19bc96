/*
 * RecyclerView adapter that inflates one layout for every row and hands each row's data binding
 * and item to an ItemBinder, so callers supply only the binding code. setItems diffs a replacement
 * list against the current one, and appendItems adds rows at the end.
 */
package com.valberio.valberio.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GenericBindingAdapter<T, VM extends ViewDataBinding> extends RecyclerView.Adapter<GenericBindingAdapter<T, VM>.BindingViewHolder> {
    private int               layoutId;
    private List<T>           items;
    private ItemBinder<VM, T> binder;

    public GenericBindingAdapter(int layoutId, ItemBinder<VM, T> binder) {
        // Starts with no list, so the adapter reports zero rows until setItems or appendItems
        // supplies one.
        this(null, layoutId, binder);
    }

    public GenericBindingAdapter(List<T> items, int layoutId, ItemBinder<VM, T> binder) {
        this.items = items;
        this.layoutId = layoutId;
        this.binder = binder;
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(layoutId, parent, false);
        return new BindingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        holder.bindItem(items.get(position));
    }


    public void setItems(List<T> items) {
        if (this.items == null) {
            this.items = items;
            notifyItemRangeInserted(0, items.size());
        } else {
            // Every old and new pair counts as the same item, so rows are matched by position.
            // Rows whose equals differs are reported as changed, and a difference in length
            // becomes inserts or removals at the end. Example: 3 old rows and 4 new rows give up
            // to 3 changes and 1 insert.
            DiffCallback<T> callback = new DiffCallback<T>(this.items, items) {
                @Override
                protected boolean areItemsSame(T oldItem, T newItem) {
                    return true;
                }

                @Override
                protected boolean areContentsSame(T oldItem, T newItem) {
                    return newItem.equals(oldItem);
                }
            };
            // The diff is computed while the callback still reads the old list. Updates are
            // dispatched only after the swap, so RecyclerView sees the new size.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callback);
            this.items = items;
            diffResult.dispatchUpdatesTo(this);
        }
    }

    public void appendItems(List<T> items) {
        int insertStartPosition = 0;
        if (this.items == null) {
            this.items = items;
        } else {
            insertStartPosition = this.items.size();
            this.items.addAll(items);
        }
        notifyItemRangeInserted(insertStartPosition, items.size());

    }

    public class BindingViewHolder extends RecyclerView.ViewHolder {
        VM binding;

        private BindingViewHolder(View itemView) {
            super(itemView);
            // The layout must be a data binding layout, since the binding is looked up from the
            // inflated view.
            binding = DataBindingUtil.bind(itemView);
        }

        public void bindItem(T data) {
            binder.bindData(binding, data);
        }
    }
}
