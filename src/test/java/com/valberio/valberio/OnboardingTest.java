package com.valberio.valberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valberio.valberio.data.model.User;
import com.valberio.valberio.ui.base.MainActivity;
import com.valberio.valberio.ui.base.SimpleFrameActivity;
import com.valberio.valberio.ui.displayName.DisplayNameFragment;
import com.valberio.valberio.ui.displayName.DisplayNameViewModel;
import com.valberio.valberio.ui.home.HomeFragment;
import com.valberio.valberio.ui.platforms.PlatformsFragment;
import com.valberio.valberio.ui.signIn.SignInFragment;
import com.valberio.valberio.util.AppConfig;
import com.valberio.valberio.util.PrefsHelper;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Jobs 2 to 6: sign-in (demo, Facebook, Google), choosing a platform and a display name. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NetworkInfo connected = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
    }

    @After
    public void tearDown() {
        AccessToken.setCurrentAccessToken(null); // the stand-in keeps it in a static field
    }

    private static Fragment shown(Activity activity) {
        return ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The sign-in screen the launcher opens for a new user. */
    private SignInFragment signIn() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        return (SignInFragment) shown(AppHarness.startNext());
    }

    /** A screen in SimpleFrameActivity, with the extras IntentLauncher gives it. */
    private Fragment open(Class<? extends Fragment> fragment) {
        Intent intent = new Intent(app, SimpleFrameActivity.class).putExtra("fragment", fragment.getName());
        return shown(Robolectric.buildActivity(SimpleFrameActivity.class, intent).setup().get());
    }

    /** Waits for the screen the app starts next and shows it. */
    private Fragment next() throws Exception {
        AppHarness.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shown(AppHarness.startNext());
    }

    private void showsText(Fragment fragment, String text) {
        AppHarness.idleUntil(() -> AppHarness.texts(fragment.getActivity().getWindow().getDecorView()).contains(text));
    }

    private void online(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? connected : null);
    }

    /** Straight to the server: the demo user, then the given update (form fields) of it. */
    private static JsonObject demoUser(String update) throws Exception {
        JsonObject user = send("POST", "loginDemo", "username=123456789012345678901", null);
        return send("PUT", "users/" + user.get("_id").getAsString(), update, user.get("token").getAsString());
    }

    private static JsonObject send(String method, String path, String form, String token) throws Exception {
        Request.Builder request = new Request.Builder().url(AppConfig.baseUrl + "valberio/api/" + path)
                .method(method, RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        String body = new OkHttpClient().newCall(request.build()).execute().body().string();
        return new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data");
    }

    @Test
    public void skipSignsInDemoAndOpensPlatforms() throws Exception {
        signIn().binding.textViewSkip.performClick();
        assertTrue(next() instanceof PlatformsFragment);
        User stored = PrefsHelper.getUser(app);
        assertEquals("123456789012345678901", stored.username);
        assertTrue(stored.isLogedIn());
        assertNull(stored.platform);
    }

    @Test
    public void skipGoesOnByPlatformAndDisplayName() throws Exception {
        JsonObject user = demoUser("platformId=ps4");
        signIn().binding.textViewSkip.performClick();
        assertTrue(next() instanceof DisplayNameFragment);
        send("PUT", "users/" + user.get("_id").getAsString(), "displayName=ann", user.get("token").getAsString());
        ((SignInFragment) open(SignInFragment.class)).binding.textViewSkip.performClick();
        assertTrue(next() instanceof HomeFragment);
    }

    @Test
    public void failedSignInClearsUserAndShowsMessage() throws Exception {
        User old = new User();
        old.token = "old";
        PrefsHelper.saveUser(app, old);
        SignInFragment signIn = (SignInFragment) open(SignInFragment.class);
        online(false); // only cached answers: the request fails with 504
        signIn.binding.textViewSkip.performClick();
        showsText(signIn, app.getString(R.string.err_server));
        assertNull(PrefsHelper.getUser(app));
    }

    @Test
    public void facebookTokenSignsIn() throws Exception {
        SignInFragment signIn = signIn();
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
        Intent google = shadowOf(app).getNextStartedActivity();
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", google.getAction());
        ShadowActivity activity = shadowOf(signIn.getActivity());
        activity.receiveResult(google, Activity.RESULT_OK, new Intent().putExtra("serverAuthCode", "code-1"));
        assertTrue(next() instanceof PlatformsFragment);
        assertEquals("google", PrefsHelper.getUser(app).provider);
    }

    @Test
    public void choosingPlatformStoresItAndOpensDisplayName() throws Exception {
        signIn().binding.textViewSkip.performClick();
        PlatformsFragment platforms = (PlatformsFragment) next();
        AppHarness.idleUntil(() -> platforms.binding.recycler.getChildCount() == 2);
        assertTrue(app.getSharedPreferences("valberio_prefs", 0).getString("platforms", "").contains("Xbox One"));
        TextView xbox = (TextView) ((ViewGroup) platforms.binding.recycler.getChildAt(1)).getChildAt(0);
        assertEquals("Xbox One", xbox.getText().toString());
        xbox.performClick();
        assertTrue(next() instanceof DisplayNameFragment);
        assertEquals("xbox-one", PrefsHelper.getUser(app).platform.id);
    }

    @Test
    public void noPlatformsShowsNoItems() throws Exception {
        AppHarness.clearServerList("platforms");
        signIn().binding.textViewSkip.performClick();
        PlatformsFragment platforms = (PlatformsFragment) next();
        TextView message = platforms.getView().findViewById(R.id.textViewErrorMessage);
        AppHarness.idleUntil(() -> message.isShown() && message.getText().toString().equals(app.getString(R.string.no_items)));
    }

    @Test
    public void retryReloadsAfterFailure() throws Exception {
        signIn().binding.textViewSkip.performClick();
        AppHarness.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        online(false);
        PlatformsFragment platforms = (PlatformsFragment) shown(AppHarness.startNext());
        TextView message = platforms.getView().findViewById(R.id.textViewErrorMessage);
        AppHarness.idleUntil(() -> message.isShown() && message.getText().toString().equals(app.getString(R.string.err_server)));
        online(true);
        platforms.getView().findViewById(R.id.buttonRetry).performClick();
        AppHarness.idleUntil(() -> platforms.binding.recycler.getChildCount() == 2 && !message.isShown());
    }

    @Test
    public void validDisplayNameIsSavedAndOpensMain() throws Exception {
        PrefsHelper.saveUser(app, new Gson().fromJson(demoUser("platformId=ps4"), User.class));
        DisplayNameFragment screen = (DisplayNameFragment) open(DisplayNameFragment.class);
        screen.binding.nameInput.setText("Ann");
        screen.binding.saveButton.performClick();
        showsText(screen, "Enter Valid Display Name");
        screen.binding.nameInput.setText("ann_1");
        screen.binding.saveButton.performClick();
        assertTrue(next() instanceof HomeFragment);
        assertEquals("ann_1", PrefsHelper.getUser(app).displayName);
    }

    @Test
    public void displayNameRule() {
        DisplayNameViewModel model = new DisplayNameViewModel();
        String[] names = {"", "ab", "abc", "abcdefghijklmno", "abcdefghijklmnop", "a_b-9", "Abc", "a b", "ab.c"};
        boolean[] valid = {false, false, true, true, false, true, false, false, false};
        for (int i = 0; i < names.length; i++) {
            model.getToaster().setValue(null);
            model.displayName.set(names[i]);
            model.submit();
            assertEquals(names[i], valid[i] ? null : "Enter Valid Display Name", model.getToaster().getValue());
        }
    }
}
