package com.valberio.valberio;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valberio.valberio.data.model.User;
import com.valberio.valberio.data.remote.response.WebAPIResponse;
import com.valberio.valberio.util.AppConfig;
import com.valberio.valberio.util.PrefsHelper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;

/** Helper of t2's tests: a demo user signed in on the server replacement, on ps4 as "ann", stored as the app stores it. */
final class SignedIn {

    private SignedIn() {
    }

    static User user() throws Exception {
        User user = parse(call("POST", "loginDemo", "username=ann", null));
        user = parse(call("PUT", "users/" + user.id, "platformId=ps4&displayName=ann", user.getToken()));
        PrefsHelper.saveUser(RuntimeEnvironment.getApplication(), user);
        return user;
    }

    /** One form request to the API, as the given user (or none); returns the JSON answer. */
    static String call(String method, String path, String form, String authorization) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppConfig.baseUrl + "valberio/api/" + path).openConnection();
        c.setRequestMethod(method);
        if (authorization != null) {
            c.setRequestProperty("Authorization", authorization);
        }
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static User parse(String json) {
        WebAPIResponse<User> response = new Gson().fromJson(json, new TypeToken<WebAPIResponse<User>>() { }.getType());
        return response.data;
    }
}
