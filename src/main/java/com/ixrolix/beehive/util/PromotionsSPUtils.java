/*
 * Reads and writes boolean flags in the private SharedPreferences file named by FILE. Both public
 * methods open it through prefs().
 */
package com.ixrolix.beehive.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Boolean flags in the "promotions" preferences file.
 */
public class PromotionsSPUtils {

    private static final String FILE = "promotions";

    public static boolean getPromotions(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putPromotions(Context context, String key, boolean value) {
        // apply() writes to disk in the background, but the new value is visible to getPromotions
        // straight away.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
