package com.drarovel.all_in_one;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import apistub.StubServer;

/**
 * Starts the server stand-in for a test, points the app at it, and signs the demo user in.
 */
public class TestSupport {

    public static StubServer startServer() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty(ApiManagerNew.BASE_SETTING, server.baseUrl());
        return server;
    }

    /**
     * Stores the configuration and the user the server holds, as the start does.
     */
    public static void signIn(Context context, StubServer server, String userId) {
        SessionManager sessionManager = new SessionManager(context);
        sessionManager.setAppConfig(StubServer.ok("", server.data.get("config")).toString());
        for (JsonElement element : server.data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("user_id").getAsString().equals(userId)) {
                HashMap<String, String> details = new HashMap<>();
                for (String key : SessionManager.USER_KEYS) {
                    details.put(key, user.get(key).getAsString());
                }
                sessionManager.setUserDetails(details);
                sessionManager.setAccessToken(user.get("token").getAsString());
            }
        }
    }

    /**
     * Runs the main looper until the condition holds, for up to ten seconds.
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in time");
        }
    }
}
