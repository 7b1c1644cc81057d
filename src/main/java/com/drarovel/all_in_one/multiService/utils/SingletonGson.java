package com.drarovel.all_in_one.multiService.utils;

import com.google.gson.Gson;

/**
 * One Gson for the whole app.
 */
public class SingletonGson {
    private static final Gson gson = new Gson();

    public static Gson getInstance() {
        return gson;
    }
}
