package com.valberio.valberio.ui.base;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.valberio.valberio.R;
import com.valberio.valberio.databinding.ToolbarContainerBinding;

/**
 * A toolbar above the fragment named in the launching intent.
 */
public class FrameActivity extends BaseActivity {

    public ToolbarContainerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_frame's binding class is ToolbarContainerBinding, which is shared with
        // app_bar_main.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_frame);
        // Setting the toolbar as the action bar lets setTitle from observeTitle show in it.
        setSupportActionBar(binding.toolbar);
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            showIntentFragment();
        }
    }
}
