/*
 * Checks how the app starts. The manifest's application is the App class, and MainActivity picks
 * the first screen by whether a user is stored. With no stored user, MainActivity finishes, and
 * the activity it starts shows sign-in. With a signed-in user, it stays open and shows home
 * itself.
 */
package com.valberio.valberio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valberio.valberio.ui.base.MainActivity;
import com.valberio.valberio.ui.home.HomeFragment;
import com.valberio.valberio.ui.signIn.SignInFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The App from the manifest starts, and the launcher opens sign-in or home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
    }

    @Test
    public void newUserLandsOnSignIn() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.isFinishing());
        assertTrue(AppHarness.shown(AppHarness.startNext()) instanceof SignInFragment);
    }

    @Test
    public void storedUserLandsOnHome() throws Exception {
        AppHarness.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(main.isFinishing());
        assertTrue(AppHarness.shown(main) instanceof HomeFragment);
    }
}
