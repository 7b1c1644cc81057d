/*
 * Keeps the session in one private SharedPreferences file. It holds the app configuration as a
 * JSON string that getAppConfig parses back with the shared Gson, the access token that
 * ApiManagerNew sends in its Authorization header, the language sent as the locale header, and the
 * user details under the names in USER_KEYS. Every setter writes with apply(), so this object's
 * preferences return the new value at once while the disk write finishes in the background.
 */
package com.drarovel.all_in_one.multiService.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.drarovel.all_in_one.multiService.model.ModelAppConfig;

import java.util.HashMap;

/**
 * The signed-in user, the app configuration and the user's choices, kept in SharedPreferences.
 */
public class SessionManager {
    private static final String PREF_NAME = "drarovel_session";
    private static final String KEY_APP_CONFIG = "app_config";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_CAR_TYPE = "car_type";
    private static final String KEY_SERVICE_TYPE_ID = "service_type_id";
    /**
     * The user details the screens read through getUserDetails().
     */
    public static final String[] USER_KEYS = {"user_id", "user_first_name", "user_last_name", "user_email",
            "user_phone_code", "user_phone_number", "currency"};

    private final SharedPreferences preferences;

    public SessionManager(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setAppConfig(String json) {
        preferences.edit().putString(KEY_APP_CONFIG, json).apply();
    }

    public ModelAppConfig getAppConfig() {
        // With nothing stored, the key reads as null, and Gson's fromJson on a null string returns
        // null, so callers then get null rather than an empty config.
        return SingletonGson.getInstance().fromJson(preferences.getString(KEY_APP_CONFIG, null), ModelAppConfig.class);
    }

    public void setUserDetails(HashMap<String, String> details) {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : USER_KEYS) {
            // Only the USER_KEYS are copied, so other entries of the map are dropped; a key
            // missing from the map gives putString a null, which removes that preference.
            editor.putString(key, details.get(key));
        }
        editor.apply();
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> details = new HashMap<>();
        for (String key : USER_KEYS) {
            details.put(key, preferences.getString(key, null));
        }
        return details;
    }

    public void setAccessToken(String token) {
        preferences.edit().putString(KEY_ACCESS_TOKEN, token).apply();
    }

    public String getAccessToken() {
        return preferences.getString(KEY_ACCESS_TOKEN, null);
    }

    public String getLanguage() {
        // When nothing is stored under the language key, "en" is returned, so the locale header
        // always has a value.
        return preferences.getString(KEY_LANGUAGE, "en");
    }

    public void setCarType(int carType) {
        preferences.edit().putInt(KEY_CAR_TYPE, carType).apply();
    }

    public int getCartYpe() {
        return preferences.getInt(KEY_CAR_TYPE, 0);
    }

    public void setServiceTypeId(int serviceTypeId) {
        preferences.edit().putInt(KEY_SERVICE_TYPE_ID, serviceTypeId).apply();
    }
}
