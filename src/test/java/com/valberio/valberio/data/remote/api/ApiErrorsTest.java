/*
 * Sends IO and HTTP failures through AppDisposableObserver.onError and checks three things: the
 * text that reaches error(), the loader and retry views, and which sign-in screen is started.
 * fail() is the common path for every case. http() wraps a status and a raw body in a Retrofit
 * HttpException, so bodies can be JSON, not JSON, or empty. The last test goes end to end instead.
 * It stores a user whose token the stub ApiServer does not know, so MainActivity's own request
 * gets a real 401 and must route to sign-in.
 */
package com.valberio.valberio.data.remote.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.valberio.valberio.AppHarness;
import com.valberio.valberio.R;
import com.valberio.valberio.data.model.Platform;
import com.valberio.valberio.data.model.User;
import com.valberio.valberio.ui.base.MainActivity;
import com.valberio.valberio.ui.error.RetryViewModel;
import com.valberio.valberio.ui.loading.LoadingViewModel;
import com.valberio.valberio.ui.signIn.SignInFragment;
import com.valberio.valberio.util.PrefsHelper;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** How a failed request is told and where 401, 403 and 422 lead. */
@RunWith(RobolectricTestRunner.class)
public class ApiErrorsTest {
    /**
     * A new test instance is created per test, so each test gets a fresh loader, retry view and
     * captured message.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final LoadingViewModel loader = new LoadingViewModel();
    private final RetryViewModel retry = new RetryViewModel();
    private String message;

    /** The message a failure ends with; the loader is hidden and the retry view shows it. */
    private String fail(Throwable e) {
        new AppDisposableObserver<Object>(app, loader, retry) {
            protected void complete() {
            }

            // Only records the text; the visibility and retry-message checks below show what the
            // observer itself did with it.
            protected void error(String text, Throwable throwable) {
                message = text;
            }

            protected void next(Object model) {
            }
        }.onError(e);
        assertEquals(View.GONE, loader.visibility.get());
        assertEquals(View.VISIBLE, retry.visibility.get());
        assertEquals(message, retry.message.get());
        return message;
    }

    private static HttpException http(int code, String body) {
        // Response.error needs a body; the JSON media type is declared even when the body is not
        // JSON, to test the fallbacks.
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body)));
    }

    /** The sign-in screen the app started, with its arguments. */
    private Intent signIn() {
        // getNextStartedActivity removes the intent it returns, so successive calls see successive
        // starts.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SignInFragment.class.getName(), intent.getStringExtra("fragment"));
        return intent;
    }

    @Test
    public void failuresGiveMessagesAndSignIn() throws Exception {
        assertEquals(app.getString(R.string.network_error), fail(new IOException("no server")));
        // For a 500 with a JSON body, the shown text is the server's "message" field. Neither this
        // failure nor the IOException starts any activity.
        assertEquals("boom", fail(http(500, "{\"message\":\"boom\"}")));
        assertNull(shadowOf(app).getNextStartedActivity());

        // A 401 shows the body's message and restarts sign-in with clearUser set, clearing the
        // task.
        assertEquals("Not authorized", fail(http(401, "{\"message\":\"Not authorized\"}")));
        Intent intent = signIn();
        assertTrue(intent.getBundleExtra("args").getBoolean("clearUser"));
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // A 403 whose body is not JSON falls back to err_unauthorized, but still signs out the
        // same way.
        assertEquals(app.getString(R.string.err_unauthorized), fail(http(403, "not json")));
        assertTrue(signIn().getBundleExtra("args").getBoolean("clearUser"));

        // A 422 with an empty body gives err_unknown and also starts sign-in. peek leaves the
        // intent queued so that startNext can launch it. This start does not clear the task.
        assertEquals(app.getString(R.string.err_unknown), fail(http(422, "")));
        intent = shadowOf(app).peekNextStartedActivity();
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) == 0);
        // The sign-in screen reached from a 422 keeps the Facebook button.
        SignInFragment screen = AppHarness.shown(AppHarness.startNext());
        assertFalse(screen.binding.textViewSkip.isShown()); // "hide skip"
        assertTrue(screen.binding.buttonFacebook.isShown());
    }

    /** Offline with nothing cached OkHttp answers 504 with an empty body; a server's own 5xx stays err_server. */
    @Test
    public void emptyCacheOfflineSaysNetworkError() {
        assertEquals(app.getString(R.string.err_server), fail(http(503, "")));
        // Order matters: the 503 above ran while online. Only offline is the empty-body 504 read
        // as a network failure.
        AppHarness.online(false);
        assertEquals(app.getString(R.string.network_error), fail(http(504, "")));
    }

    @Test
    public void unknownTokenOpensSignIn() throws Exception {
        // The stub server answers a Bearer token that names no user with 401 "Not authorized".
        // That is the message expected on screen below.
        AppHarness.startServer();
        User user = new User();
        user.id = "user-1";
        user.token = "stale";
        user.displayName = "ann";
        user.platform = new Platform();
        user.platform.id = "ps4";
        // Stored so that MainActivity finds a signed-in user with a platform and sends its stale
        // token.
        PrefsHelper.saveUser(app, user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs queued work until the 401 handling has started an activity.
        AppHarness.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(AppHarness.texts(main.getWindow().getDecorView()).contains("Not authorized"));
        Intent intent = shadowOf(app).peekNextStartedActivity();
        assertTrue(intent.getBundleExtra("args").getBoolean("clearUser"));
        AppHarness.startNext();
        // Launching the queued sign-in screen with clearUser removes the saved user.
        assertNull(PrefsHelper.getUser(app)); // the sign-in screen forgets the stale user
    }
}
