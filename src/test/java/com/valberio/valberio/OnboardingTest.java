/*
 * Walks a new user through sign-in, platform choice and display name against the harness server,
 * checking which screen comes next and what PrefsHelper has stored. Tests either start from
 * MainActivity, which hands a new user on to sign-in, or open a screen directly. Then next() waits
 * for and starts whichever activity the app launches. The screen after sign-in follows the
 * server's user: no platform leads to platforms, a platform without a display name to the display
 * name screen, and both to home. Failures are checked through the message texts, toasts and error
 * views they produce, and the display name rule is tested on its view model alone.
 */
package com.valberio.valberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.valberio.valberio.data.model.User;
import com.valberio.valberio.data.remote.repository.ApiSourceRepository;
import com.valberio.valberio.ui.base.BaseViewModel;
import com.valberio.valberio.ui.base.MainActivity;
import com.valberio.valberio.ui.base.SimpleFrameActivity;
import com.valberio.valberio.ui.displayName.DisplayNameFragment;
import com.valberio.valberio.ui.displayName.DisplayNameViewModel;
import com.valberio.valberio.ui.home.HomeFragment;
import com.valberio.valberio.ui.platforms.PlatformsFragment;
import com.valberio.valberio.ui.signIn.SignInFragment;
import com.valberio.valberio.util.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.HttpException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sign-in (demo, Facebook, Google, by username), choosing a platform and a display name. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * The Robolectric application, used for string resources, shared preferences and its queue of
     * started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
    }

    @After
    public void tearDown() {
        AccessToken.setCurrentAccessToken(null); // the stand-in keeps it in a static field
    }

    /** The sign-in screen the launcher opens for a new user. */
    private SignInFragment signIn() throws Exception {
        // For a new user, MainActivity finishes and starts the sign-in activity, which startNext
        // then brings up.
        Robolectric.buildActivity(MainActivity.class).setup();
        return AppHarness.shown(AppHarness.startNext());
    }

    /** Waits for the screen the app starts next and shows it. */
    private Fragment next() throws Exception {
        // Waiting until a start is queued keeps startNext from running before the app has asked
        // for one.
        AppHarness.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return AppHarness.shown(AppHarness.startNext());
    }

    private void showsText(Fragment fragment, String text) {
        // Searches the activity's whole decor view, not only the fragment's own layout.
        AppHarness.idleUntil(() -> AppHarness.texts(fragment.getActivity().getWindow().getDecorView()).contains(text));
    }

    @Test
    public void skipSignsInDemoAndOpensPlatforms() throws Exception {
        signIn().binding.textViewSkip.performClick();
        assertTrue(next() instanceof PlatformsFragment);
        User stored = PrefsHelper.getUser(app);
        // The demo sign-in stores the user with this username, logged in and with no platform yet.
        assertEquals("123456789012345678901", stored.username);
        assertTrue(stored.isLogedIn());
        assertNull(stored.platform);
    }

    @Test
    public void skipGoesOnByPlatformAndDisplayName() throws Exception {
        // The user is made on the server first with the same username that skip uses, so skip
        // signs into this user and sees the platform set through the API.
        User user = AppHarness.data(AppHarness.call("POST", "loginDemo", "username=123456789012345678901", null), User.class);
        AppHarness.call("PUT", "users/" + user.id, "platformId=ps4", user.getToken());
        signIn().binding.textViewSkip.performClick();
        // With a platform but no display name, skip leads to the display name screen.
        assertTrue(next() instanceof DisplayNameFragment);
        AppHarness.call("PUT", "users/" + user.id, "displayName=ann", user.getToken());
        // A fresh sign-in screen is skipped again now that the user has a display name, and this
        // time it leads to home.
        AppHarness.open(SimpleFrameActivity.class, SignInFragment.class, null).binding.textViewSkip.performClick();
        assertTrue(next() instanceof HomeFragment);
    }

    @Test
    public void failedSignInClearsUserAndShowsMessage() throws Exception {
        User old = new User();
        old.token = "old";
        // A user from an earlier session is stored first, to show that a failed sign-in removes
        // it.
        PrefsHelper.saveUser(app, old);
        SignInFragment signIn = AppHarness.open(SimpleFrameActivity.class, SignInFragment.class, null);
        AppHarness.online(false); // only cached answers: the request fails with 504
        signIn.binding.textViewSkip.performClick();
        showsText(signIn, app.getString(R.string.network_error));
        // After the failure no user is stored at all, not even the old one.
        assertNull(PrefsHelper.getUser(app));
    }

    @Test
    public void facebookTokenSignsIn() throws Exception {
        SignInFragment signIn = signIn();
        // The token is in place before the click, so the Facebook button finds it already present.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token-1"));
        signIn.binding.buttonFacebook.performClick();
        assertTrue(next() instanceof PlatformsFragment);
        assertEquals("facebook", PrefsHelper.getUser(app).provider);
    }

    @Test
    public void facebookErrorShowsUnknown() throws Exception {
        SignInFragment signIn = signIn();
        AccessToken.setCurrentAccessToken(new AccessToken(""));
        signIn.binding.buttonFacebook.performClick();
        showsText(signIn, app.getString(R.string.err_unknown));
    }

    @Test
    public void googleCodeIsTradedAndSignsIn() throws Exception {
        SignInFragment signIn = signIn();
        signIn.binding.buttonGmail.performClick();
        // The Google button starts the sign-in intent; the test takes it from the queue and
        // answers it itself.
        Intent google = shadowOf(app).getNextStartedActivity();
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", google.getAction());
        // The result is fed back to the sign-in activity as if the Google screen had returned with
        // a server auth code.
        shadowOf(signIn.getActivity()).receiveResult(google, Activity.RESULT_OK, new Intent().putExtra("serverAuthCode", "code-1"));
        assertTrue(next() instanceof PlatformsFragment);
        assertEquals("google", PrefsHelper.getUser(app).provider);
    }

    /** ApiSourceRepository.sign, as a view model holds it: an existing username signs in, an unknown one is refused. */
    @Test
    public void signByUsername() throws Exception {
        User ann = AppHarness.signIn();
        // An anonymous BaseViewModel subclass exposes the api field it inherits, so the repository
        // is the same one a view model holds.
        ApiSourceRepository api = new BaseViewModel() {
            ApiSourceRepository api() {
                return api;
            }
        }.api();
        List<String> results = new ArrayList<>();
        for (String username : new String[] {"ann", "nobody"}) {
            HashMap<String, Object> fields = new HashMap<>();
            fields.put("username", username);
            // Success records the signed-in id and token, and failure records the HTTP error body,
            // so both outcomes land in one list.
            api.sign(fields).subscribe(response -> results.add(response.data.id + " " + response.data.getToken()),
                    e -> results.add(((HttpException) e).response().errorBody().string()));
        }
        // Both answers arrive later and in either order, so the checks use contains after waiting
        // for two results.
        AppHarness.idleUntil(() -> results.size() == 2);
        assertTrue(results.contains(ann.id + " " + ann.getToken()));
        assertTrue(results.toString().contains("Wrong username"));
    }

    @Test
    public void choosingPlatformStoresItAndOpensDisplayName() throws Exception {
        signIn().binding.textViewSkip.performClick();
        PlatformsFragment platforms = (PlatformsFragment) next();
        AppHarness.idleUntil(() -> platforms.binding.recycler.getChildCount() == 2);
        // The loaded platform list is also kept in the app's preferences under "platforms".
        assertTrue(app.getSharedPreferences("valberio_prefs", Context.MODE_PRIVATE).getString("platforms", "").contains("Xbox One"));
        // Row 1's first child is the platform's name text, which takes the click.
        TextView xbox = (TextView) ((ViewGroup) platforms.binding.recycler.getChildAt(1)).getChildAt(0);
        assertEquals("Xbox One", xbox.getText().toString());
        xbox.performClick();
        assertTrue(next() instanceof DisplayNameFragment);
        // The chosen platform is stored on the user by its id.
        assertEquals("xbox-one", PrefsHelper.getUser(app).platform.id);
    }

    @Test
    public void refusedPlatformShowsServerMessage() throws Exception {
        signIn().binding.textViewSkip.performClick();
        PlatformsFragment platforms = (PlatformsFragment) next();
        AppHarness.idleUntil(() -> platforms.binding.recycler.getChildCount() == 2);
        // Clearing the server's platforms after the list is shown makes the server refuse a
        // platform the screen still offers.
        AppHarness.clearServerList("platforms");
        ((ViewGroup) platforms.binding.recycler.getChildAt(0)).getChildAt(0).performClick();
        AppHarness.idleUntil(() -> "Unknown platform".equals(ShadowToast.getTextOfLatestToast()));
        // A refused choice leaves the stored user with no platform.
        assertNull(PrefsHelper.getUser(app).platform);
    }

    @Test
    public void noPlatformsShowsNoItems() throws Exception {
        // The list is cleared before the screen loads, so the first load returns no platforms.
        AppHarness.clearServerList("platforms");
        signIn().binding.textViewSkip.performClick();
        PlatformsFragment platforms = (PlatformsFragment) next();
        TextView message = platforms.getView().findViewById(R.id.textViewErrorMessage);
        AppHarness.idleUntil(() -> message.isShown() && message.getText().toString().equals(app.getString(R.string.no_items)));
    }

    @Test
    public void retryReloadsAfterFailure() throws Exception {
        signIn().binding.textViewSkip.performClick();
        // The platforms screen is queued but not yet started, so going offline here makes its
        // first load fail.
        AppHarness.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        AppHarness.online(false);
        PlatformsFragment platforms = AppHarness.shown(AppHarness.startNext());
        TextView message = platforms.getView().findViewById(R.id.textViewErrorMessage);
        AppHarness.idleUntil(() -> message.isShown() && message.getText().toString().equals(app.getString(R.string.network_error)));
        AppHarness.online(true);
        platforms.getView().findViewById(R.id.buttonRetry).performClick();
        // A successful retry fills the list and hides the error message.
        AppHarness.idleUntil(() -> platforms.binding.recycler.getChildCount() == 2 && !message.isShown());
    }

    @Test
    public void validDisplayNameIsSavedAndOpensMain() throws Exception {
        AppHarness.signIn();
        DisplayNameFragment screen = AppHarness.open(SimpleFrameActivity.class, DisplayNameFragment.class, null);
        screen.binding.nameInput.setText("ann_1");
        screen.binding.saveButton.performClick();
        assertTrue(next() instanceof HomeFragment);
        // The saved name is kept on the stored user.
        assertEquals("ann_1", PrefsHelper.getUser(app).displayName);
    }

    @Test
    public void displayNameRule() {
        DisplayNameViewModel model = new DisplayNameViewModel();
        // The cases mark the rule's edges: 2 and 16 characters fail while 3 and 15 pass. Lowercase
        // letters, digits, "_" and "-" pass, while an upper-case letter, a space or a dot fails.
        String[] names = {"", "ab", "abc", "abcdefghijklmno", "abcdefghijklmnop", "a_b-9", "Abc", "a b", "ab.c"};
        boolean[] valid = {false, false, true, true, false, true, false, false, false};
        for (int i = 0; i < names.length; i++) {
            // The toaster is reset each round, so a message left by an earlier invalid name cannot
            // decide this one.
            model.getToaster().setValue(null);
            model.displayName.set(names[i]);
            model.submit();
            // The name is the assert message, so a failure names its case. A valid name must leave
            // the toaster null.
            assertEquals(names[i], valid[i] ? null : "Enter Valid Display Name", model.getToaster().getValue());
        }
    }
}
