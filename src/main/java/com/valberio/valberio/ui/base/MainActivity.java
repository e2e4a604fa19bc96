/*
 * The user is checked before any layout is set, and a signed-out start ends right there. For a
 * signed-in user it inflates the drawer layout, links the toolbar toggle and the navigation
 * listener, and shows home on a first start. Each drawer selection creates a new fragment, swaps
 * it in through BaseActivity.showFragment and closes the drawer.
 */
package com.valberio.valberio.ui.base;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.MenuItem;

import com.valberio.valberio.R;
import com.valberio.valberio.databinding.ActivityMainBinding;
import com.valberio.valberio.ui.categories.CategoriesFragment;
import com.valberio.valberio.ui.games.GamesFragment;
import com.valberio.valberio.ui.home.HomeFragment;
import com.valberio.valberio.ui.notifications.NotificationsFragment;
import com.valberio.valberio.ui.profile.ProfileFragment;
import com.valberio.valberio.ui.signIn.SignInFragment;
import com.valberio.valberio.util.IntentLauncher;

/**
 * The launcher. Without a stored signed-in user it hands over to sign-in; otherwise it shows home
 * and opens the drawer menu's screens in app_bar_main's container.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    public ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user was injected in BaseActivity's constructor, so it is set here. The early return
        // skips all layout work, so binding stays null for this instance.
        if (!user.isLogedIn()) {
            // With false, only this activity finishes, so nothing below it in the task is cleared.
            IntentLauncher.launchScreenAndFinish(this, SimpleFrameActivity.class, SignInFragment.class.getName(), false);
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        setSupportActionBar(binding.appBarMain.toolbar);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.appBarMain.toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        // syncState makes the toolbar's drawer icon match the drawer's current open or closed
        // state.
        toggle.syncState();
        binding.navView.setNavigationItemSelectedListener(this);

        // After a rotation the fragment manager restores the shown fragment and the checked item,
        // so adding home again would replace the user's choice.
        if (savedInstanceState == null) {
            binding.navView.setCheckedItem(R.id.nav_home);
            showFragment(new HomeFragment());
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Fragment fragment;
        switch (item.getItemId()) {
            case R.id.nav_categories:
                fragment = new CategoriesFragment();
                break;
            case R.id.nav_liked:
                // The liked list reuses GamesFragment and differs only by the likedGame argument
                // set to true.
                Bundle bundle = new Bundle();
                bundle.putBoolean("likedGame", true);
                fragment = new GamesFragment();
                fragment.setArguments(bundle);
                break;
            case R.id.nav_notifications:
                fragment = new NotificationsFragment();
                break;
            case R.id.nav_profile:
                fragment = new ProfileFragment();
                break;
            // nav_home, and any id not listed above, falls back to a new HomeFragment.
            default:
                fragment = new HomeFragment();
                break;
        }
        showFragment(fragment);
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true tells NavigationView to show the item as selected.
        return true;
    }
}
