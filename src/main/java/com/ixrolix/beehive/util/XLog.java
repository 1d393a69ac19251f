/*
 * Writes debug, info and error messages to logcat under the single tag "XLog".
 */
package com.ixrolix.beehive.util;

import android.util.Log;

public class XLog {

    private static final String TAG = "XLog";

    public static void d(String msg) {
        // String.valueOf passes a null message on as the text "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
