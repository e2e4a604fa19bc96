/*
 * Wires a notification card so that a tap on its delete button reaches an OnItemClickListener
 * together with the notification held at that moment. The title, description, date, icon and
 * wrapper are found by id but get no values in this binding. Setters still mark dirty bits (1 for
 * callback, 2 for notification) and request a rebind, and executeBindings clears them. Only the
 * full-rebind bit 4 from invalidateAll changes a view.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.valberio.valberio.R;
import com.valberio.valberio.adapter.OnItemClickListener;
import com.valberio.valberio.data.model.AppNotification;
import com.valberio.valberio.generated.callback.PositionClickListener;

public class NotificationItemBinding extends NotificationBinding implements PositionClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bottom_wrapper, 2);
        sViewsWithIds.put(R.id.imageViewNotification, 3);
        sViewsWithIds.put(R.id.textViewTitle, 4);
        sViewsWithIds.put(R.id.textViewDescription, 5);
        sViewsWithIds.put(R.id.textViewDate, 6);
    }

    private final CardView mboundView0;
    private final View.OnClickListener mCallback;
    private long mDirtyFlags;

    public NotificationItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root card at 0, the delete button at 1, and the id-only views at 2 to
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NotificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the bottom wrapper, passed in as the container.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[2]
                , (ImageButton) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        this.mDirtyFlags = -1L;
        this.deleteButton.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        this.mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Because the notification is read at tap time, setNotification needs no view work to take
        // effect.
        AppNotification callbackArg_1 = this.notification;
        OnItemClickListener callback = this.callback;
        if (callback != null) {
            callback.onClick(callbackArg_0, callbackArg_1);
        }
    }

    public void setCallback(OnItemClickListener callback) {
        this.callback = callback;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setNotification(AppNotification notification) {
        this.notification = notification;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setCallback((OnItemClickListener) variable);
        } else if (5 == variableId) {
            setNotification((AppNotification) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnItemClickListener callback = this.callback;
        AppNotification notification = this.notification;
        // Bits 1 and 2 alone change nothing, since neither variable reaches a view.
        if ((dirtyFlags & 4) != 0) {
            this.deleteButton.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
