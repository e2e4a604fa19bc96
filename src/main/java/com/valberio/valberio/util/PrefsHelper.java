/*
 * Each call opens the same private preferences file and serializes with a new Gson, so User and
 * Platform must round-trip through their fields. Writes use apply, which updates the in-memory
 * values at once and saves to disk in the background. A following getUser in the same process
 * therefore sees the new value.
 */
package com.valberio.valberio.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.valberio.valberio.data.model.Platform;
import com.valberio.valberio.data.model.User;
import com.google.gson.Gson;

import java.util.List;

/**
 * Keeps the signed-in user and the platform list in the app's SharedPreferences as JSON.
 */
public class PrefsHelper {
    private static final String PREFS_NAME    = "valberio_prefs";
    private static final String KEY_USER      = "user";
    private static final String KEY_PLATFORMS = "platforms";

    /**
     * Returns null when no user is stored.
     */
    public static User getUser(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String json = prefs.getString(KEY_USER, null);
        if (json == null) {
            return null;
        }
        // A stored value that is not valid User JSON makes Gson throw instead of returning null.
        return new Gson().fromJson(json, User.class);
    }

    public static void saveUser(Context context, User user) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }

    public static void clearUser(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // After removal, getUser returns null again, so the user counts as signed out.
        prefs.edit().remove(KEY_USER).apply();
    }

    public static void savePlatforms(Context context, List<Platform> platforms) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(KEY_PLATFORMS, new Gson().toJson(platforms)).apply();
    }
}
