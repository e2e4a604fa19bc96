package com.valberio.valberio;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valberio.stubs.server.ApiServer;
import com.valberio.valberio.data.model.User;
import com.valberio.valberio.data.remote.response.PaginationResponse;
import com.valberio.valberio.data.remote.response.WebAPIResponse;
import com.valberio.valberio.ui.base.MainActivity;
import com.valberio.valberio.util.AppConfig;
import com.valberio.valberio.util.IntentLauncher;
import com.valberio.valberio.util.PrefsHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * What the tests share: the server replacement on the app's port, reset to its seed data, and
 * ways to follow the screens the app opens itself.
 */
public final class AppHarness {

    /**
     * This is the controller from startNext, and rotate recreates it.
     */
    private static ActivityController<? extends Activity> last;

    private AppHarness() {
    }

    /**
     * One server for the whole run; it is kept in the system properties because each Robolectric
     * sandbox loads this class anew. Also a fresh EventBus: the sandbox keeps the default one, and
     * with it the fragments of earlier tests' activities, which are never destroyed.
     */
    public static void startServer() throws Exception {
        Object server = System.getProperties().get("valberio.server");
        if (server == null) {
            // The port is 8089 unless valberio.port is set. It has to match the port in
            // AppConfig.baseUrl.
            server = ApiServer.start(Integer.getInteger("valberio.port", 8089));
            System.getProperties().put("valberio.server", server);
        }
        // The server is called by reflection because it may have been created by another sandbox's
        // class loader, so it cannot be cast to ApiServer.
        server.getClass().getMethod("reset").invoke(server);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the static defaultInstance nulled, EventBus.getDefault builds a new bus.
        bus.set(null, null);
    }

    /** Empties one of the server's lists (e.g. "games", "platforms") until the next startServer(). */
    public static void clearServerList(String name) throws Exception {
        Object server = System.getProperties().get("valberio.server");
        // The store is read by reflection for the same class-loader reason. name must be a List
        // field of the store.
        Field store = server.getClass().getDeclaredField("store");
        store.setAccessible(true);
        Field list = store.getType().getDeclaredField(name);
        list.setAccessible(true);
        ((List<?>) list.get(store.get(server))).clear();
    }

    /** Runs the main looper until the condition holds (work on RxJava's io threads comes back through it). */
    public static void idleUntil(BooleanSupplier condition) {
        // Gives up after 30 seconds, idling the looper and then sleeping 20 ms on each pass.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in time");
    }

    /** The next activity the app started, created and shown. */
    @SuppressWarnings("unchecked")
    public static Activity startNext() throws Exception {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each started
        // activity is returned once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        // The activity is built from the intent, so it sees the fragment and args extras the app
        // put in.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        last = Robolectric.buildActivity(type, intent).setup();
        // Lets the fragment transaction and other posted work run before returning.
        shadowOf(Looper.getMainLooper()).idle();
        return last.get();
    }

    /** The fragment of the last started activity after a rotation recreated it (view models kept). */
    public static <T extends Fragment> T rotate() {
        last.recreate();
        // The recreated activity commits its fragment through the looper, so idle first.
        shadowOf(Looper.getMainLooper()).idle();
        return shown(last.get());
    }

    /** The fragment the activity shows in R.id.container. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T shown(Activity activity) {
        // Returns null when the container holds no fragment.
        return (T) ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The fragment opened in the frame activity as the app opens it (IntentLauncher), and shown. */
    public static <T extends Fragment> T open(Class<? extends Activity> frame, Class<T> fragment, Bundle args) throws Exception {
        // Uses the application context, as the app does, which is why launchNewTask adds
        // FLAG_ACTIVITY_NEW_TASK.
        IntentLauncher.launchNewTask(RuntimeEnvironment.getApplication(), frame, fragment.getName(), args);
        return shown(startNext());
    }

    /** MainActivity after the drawer entry was chosen (the new screen is not shown before the looper turns). */
    public static MainActivity drawer(int item) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the menu item as a tap on the drawer entry would.
        main.binding.navView.getMenu().performIdentifierAction(item, 0);
        return main;
    }

    /** Switches the network on or off as the app's connectivity checks see it (off: only cached answers). */
    public static void online(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what isNetworkAvailable reads as offline.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, true) : null);
    }

    /** The texts of the shown TextViews, in view order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Hidden views and everything under them are skipped.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // Needs a laid-out decor view, because a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Creates missing folders. A file with no parent fails here.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A demo user signed in on the server, on ps4, stored as the app stores it. */
    static User signIn() throws Exception {
        // The demo login returns the user with a token. The PUT then sets ps4, which the add-cheat
        // test expects as the platform.
        User user = data(call("POST", "loginDemo", "username=ann", null), User.class);
        // The token is sent as the Authorization header as it is.
        user = data(call("PUT", "users/" + user.id, "platformId=ps4&displayName=ann", user.getToken()), User.class);
        // Stored the way the app stores it, so screens opened later start signed in as this user.
        PrefsHelper.saveUser(RuntimeEnvironment.getApplication(), user);
        return user;
    }

    /** One form request to the API as the given user (or none); a null form makes a GET. */
    static String call(String method, String path, String form, String authorization) throws Exception {
        // Paths are relative to baseUrl + "valberio/api/".
        HttpURLConnection c = (HttpURLConnection) new URL(AppConfig.baseUrl + "valberio/api/" + path).openConnection();
        c.setRequestMethod(method);
        if (authorization != null) {
            c.setRequestProperty("Authorization", authorization);
        }
        if (form != null) {
            c.setDoOutput(true);
            // The form goes out as raw UTF-8 bytes and is not encoded here, so its values must
            // already be URL-safe.
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        // An HTTP error status makes getInputStream throw IOException, which fails the test.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    static <T> T data(String json, Type type) {
        // The wrapper type is built at run time, for example WebAPIResponse<User>, because the
        // generic T is erased.
        WebAPIResponse<T> response = new Gson().fromJson(json, TypeToken.getParameterized(WebAPIResponse.class, type).getType());
        return response.data;
    }

    static <T> List<T> page(String json, Class<T> item) {
        // Paged answers nest twice, as WebAPIResponse<PaginationResponse<T>>, and the items are in
        // its list.
        PaginationResponse<T> page = data(json, TypeToken.getParameterized(PaginationResponse.class, item).getType());
        return page.list;
    }
}
