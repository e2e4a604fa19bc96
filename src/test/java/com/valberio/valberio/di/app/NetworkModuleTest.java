/*
 * Builds the app's OkHttpClient from NetworkModule for a User holding a token. It checks the
 * client's 20 MiB cache in the app's cache directory, and the headers the app's interceptor puts
 * on each request. An extra interceptor records those requests. One online call to the stub server
 * fills the cache. A second call, made offline after the token is cleared, must be served from
 * that cache with the offline Cache-Control and no Authorization header.
 */
package com.valberio.valberio.di.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.valberio.valberio.AppHarness;
import com.valberio.valberio.data.model.User;
import com.valberio.valberio.util.AppConfig;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The headers every request gets, the user's token and the response cache. */
@RunWith(RobolectricTestRunner.class)
public class NetworkModuleTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Requests in the order the recording interceptor saw them: index 0 is the online call, index
     * 1 the offline one.
     */
    private final List<Request> sent = new ArrayList<>();

    private Response get(OkHttpClient client) throws Exception {
        Response response = client.newCall(new Request.Builder().url(AppConfig.baseUrl + "valberio/api/platforms").build()).execute();
        // The body is read to the end because OkHttp only completes a cache entry once the whole
        // body has been consumed.
        response.body().string();
        return response;
    }

    @Test
    public void requestsCarryHeadersTokenAndAreCached() throws Exception {
        AppHarness.startServer();
        User user = new User();
        user.token = "tok-1";
        NetworkModule module = new NetworkModule();
        OkHttpClient client = OkHttpClient_Factory.provideOkHttpClient(module, module.provideHttpLoggingInterceptor(), user);
        // 20 * 1024 * 1024 = 20971520 bytes.
        assertEquals(20 * 1024 * 1024, client.cache().maxSize());
        assertEquals(app.getCacheDir(), client.cache().directory());
        // sees each request as the app's interceptor leaves it
        client = client.newBuilder().addInterceptor(chain -> {
            sent.add(chain.request());
            return chain.proceed(chain.request());
        }).build();

        assertEquals(200, get(client).code());
        assertEquals("application/json", sent.get(0).header("Content-Type"));
        assertEquals("public, max-age=5", sent.get(0).header("Cache-Control"));
        assertEquals("Bearer tok-1", sent.get(0).header("Authorization"));

        AppHarness.online(false);
        // The token is read from this same User object on each request, so clearing it here drops
        // the header from the next call.
        user.token = null;
        Response cached = get(client);
        assertEquals(200, cached.code());
        // No network response and a cache response means the answer came entirely from the cache.
        assertTrue(cached.networkResponse() == null && cached.cacheResponse() != null);
        // max-stale=604800 seconds is seven days of accepted staleness while offline.
        assertEquals("public, only-if-cached, max-stale=604800", sent.get(1).header("Cache-Control"));
        assertNull(sent.get(1).header("Authorization"));
    }
}
