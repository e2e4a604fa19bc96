/*
 * Base type for a game row binding. It holds the row's icon, name and cheat-count views and the
 * callback, presenter and game variables, and leaves setCallback, setGame and the binding work to
 * a subclass.
 */
package com.valberio.valberio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valberio.valberio.adapter.OnItemClickListener;
import com.valberio.valberio.data.model.Game;
import com.valberio.valberio.callback.ViewDataCallback;

public abstract class GameRowBinding extends ViewDataBinding {
    public final ImageView icon;
    protected OnItemClickListener callback;
    protected ViewDataCallback presenter;
    protected Game game;
    public final TextView cheatCount;
    public final TextView name;

    /**
     * localFieldCount goes to ViewDataBinding unchanged, and the views arrive already found from
     * the inflated layout.
     */
    protected GameRowBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView icon, TextView cheatCount, TextView name) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.cheatCount = cheatCount;
        this.name = name;
    }

    public abstract void setCallback(OnItemClickListener onItemClickListener);

    public abstract void setGame(Game game);
}
