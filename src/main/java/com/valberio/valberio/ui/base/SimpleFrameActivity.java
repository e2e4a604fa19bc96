/*
 * Sets the layout that has only the fragment container, then hosts the fragment the launching
 * intent names. MainActivity sends users who are not signed in here with SignInFragment.
 */
package com.valberio.valberio.ui.base;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.valberio.valberio.R;
import com.valberio.valberio.databinding.FragmentFrameBinding;

/**
 * Only the fragment named in the launching intent, without a toolbar.
 */
public class SimpleFrameActivity extends BaseActivity {

    public FragmentFrameBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_simple_frame);
        // When the activity is recreated, the fragment manager has already restored the fragment.
        if (savedInstanceState == null) {
            showIntentFragment();
        }
    }
}
