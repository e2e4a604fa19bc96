/*
 * Adapts two lists of T to DiffUtil's position-based callback, so subclasses only have to compare
 * two items. The size methods treat a null list as empty, and the item methods look up each
 * position in the old and new list and pass the pair to the abstract comparisons.
 */
package com.valberio.valberio.adapter;

import android.support.v7.util.DiffUtil;

import java.util.List;

public abstract class DiffCallback<T> extends DiffUtil.Callback {
    private List<T> oldList;
    private List<T> newList;

    public DiffCallback(List<T> oldList, List<T> newList) {
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public int getOldListSize() {
        return oldList != null ? oldList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return newList != null ? newList.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil only asks about positions below the sizes above, so a null list, sized 0, is
        // never read here.
        return areItemsSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return areContentsSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    protected abstract boolean areItemsSame(T oldItem, T newItem);

    protected abstract boolean areContentsSame(T oldItem, T newItem);
}
