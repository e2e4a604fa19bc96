/*
 * Base type for a notification row binding. It holds the container, delete button, icon, date,
 * description and title views together with the AppNotification and click callback variables. The
 * subclass decides which of these views it binds.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.valberio.valberio.adapter.OnItemClickListener;
import com.valberio.valberio.data.model.AppNotification;

public abstract class NotificationBinding extends ViewDataBinding {
    protected AppNotification notification;
    protected OnItemClickListener callback;
    public final ConstraintLayout container;
    public final ImageButton deleteButton;
    public final ImageView icon;
    public final TextView date;
    public final TextView description;
    public final TextView title;

    /**
     * localFieldCount goes straight to ViewDataBinding, and the views come already found from the
     * layout.
     */
    protected NotificationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout container, ImageButton deleteButton, ImageView icon, TextView date, TextView description, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.deleteButton = deleteButton;
        this.icon = icon;
        this.date = date;
        this.description = description;
        this.title = title;
    }
}
