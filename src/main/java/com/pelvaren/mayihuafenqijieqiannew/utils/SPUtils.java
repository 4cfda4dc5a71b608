/*
 * Both methods open the private "share_data" file on each call and read or write one string key;
 * get returns defaultValue when the key is absent.
 */
package com.pelvaren.mayihuafenqijieqiannew.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values in the app's "share_data" preferences.
 */
public class SPUtils {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, String value) {
        // apply writes to disk in the background, but the in-memory value changes at once, so a
        // following get already sees it.
        sp(context).edit().putString(key, value).apply();
    }

    public static String get(Context context, String key, String defaultValue) {
        return sp(context).getString(key, defaultValue);
    }
}
