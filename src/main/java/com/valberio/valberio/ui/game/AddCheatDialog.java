/*
 * Full-width dialog without a title, whose content is the data-bound dialog_add_cheat layout.
 */
package com.valberio.valberio.ui.game;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.valberio.valberio.R;
import com.valberio.valberio.databinding.AddCheatDialogBinding;

public class AddCheatDialog extends Dialog {

    /**
     * Null until onCreate runs on the first show(), so callers must call show() before using the
     * binding.
     */
    public AddCheatDialogBinding binding;

    public AddCheatDialog(Context context) {
        super(context);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_add_cheat, null, false);
        setContentView(binding.getRoot());

        // Copies the current window attributes so that only the width changes. The transparent
        // background removes the default window background, leaving just the layout's own drawing
        // visible.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
