package com.valberio.valberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.valberio.valberio.data.model.Platform;
import com.valberio.valberio.data.model.User;
import com.valberio.valberio.ui.base.MainActivity;
import com.valberio.valberio.ui.home.HomeFragment;
import com.valberio.valberio.ui.signIn.SignInFragment;
import com.valberio.valberio.util.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the App from the manifest starts, and the launcher opens sign-in or home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
    }

    @Test
    public void newUserLandsOnSignIn() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertTrue(App.getInstance().getAppComponent() != null);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.isFinishing());
        AppCompatActivity next = (AppCompatActivity) AppHarness.startNext();
        Fragment shown = next.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof SignInFragment);
    }

    @Test
    public void storedUserLandsOnHome() throws Exception {
        User user = new User();
        user.token = "t";
        user.displayName = "ann";
        user.platform = new Platform();
        user.platform.id = "ps4";
        PrefsHelper.saveUser(RuntimeEnvironment.getApplication(), user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(false, main.isFinishing());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
    }
}
