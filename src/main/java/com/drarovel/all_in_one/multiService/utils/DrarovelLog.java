/*
 * Writes error and debug lines to the Android log, turning a null message into the text "null".
 */
package com.drarovel.all_in_one.multiService.utils;

import android.util.Log;

public class DrarovelLog {
    public static void logE(String tag, String message) {
        Log.e(tag, "" + message);
    }

    public static void logD(String tag, String message) {
        Log.d(tag, "" + message);
    }
}
