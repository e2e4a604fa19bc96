package com.valberio.valberio.ui.base;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.valberio.valberio.App;
import com.valberio.valberio.R;
import com.valberio.valberio.data.model.User;

import javax.inject.Inject;

/**
 * Base of the app's activities: the injected user and the fragment hosting in R.id.container.
 */
public class BaseActivity extends AppCompatActivity {

    @Inject
    protected User user;

    public BaseActivity() {
        // Injection happens in the constructor, so user is set before onCreate and before any
        // subclass code reads it.
        App.getInstance().getAppComponent().inject(this);//Inject dependency from dagger
    }

    protected void showFragment(Fragment fragment) {
        // replace removes whatever R.id.container held. commit runs later, so the fragment is not
        // yet attached when this returns.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }

    /**
     * Hosts the fragment that IntentLauncher named in the extra "fragment", with the extra "args"
     * as its arguments.
     */
    protected void showIntentFragment() {
        String fragmentName = getIntent().getStringExtra("fragment");
        // If "args" is absent, the fragment gets no arguments, and getArguments() returns null.
        showFragment(Fragment.instantiate(this, fragmentName, getIntent().getBundleExtra("args")));
    }
}
