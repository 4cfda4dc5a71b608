/*
 * A thin wrapper over android.util.Log that drops every message unless the public static isDebug
 * flag is true. The one-argument methods log under a fixed tag; the two-argument ones use the
 * caller's tag.
 */
package com.pelvaren.mayihuafenqijieqiannew.image;

import android.util.Log;

public class L {
    private static final String TAG = "DemoApp_Log";

    /**
     * This flag is mutable and shared by all callers. Setting it to false silences every method in
     * the class at once.
     */
    public static boolean isDebug = true;// 是否打印日志，默认开启

    /**
     * The constructor throws even when reached through reflection, which keeps the class
     * static-only.
     */
    private L() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void i(String msg) {
        if (isDebug)
            Log.i(TAG, msg);
    }

    public static void d(String msg) {
        if (isDebug)
            Log.d(TAG, msg);
    }

    public static void e(String msg) {
        if (isDebug)
            Log.e(TAG, msg);
    }

    public static void v(String msg) {
        if (isDebug)
            Log.v(TAG, msg);
    }

    public static void w(String msg) {
        if (isDebug)
            Log.w(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (isDebug)
            Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug)
            Log.d(tag, msg);

    }

    public static void e(String tag, String msg) {
        if (isDebug)
            Log.e(tag, msg);
    }

    public static void v(String tag, String msg) {
        if (isDebug)
            Log.v(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (isDebug)
            Log.w(tag, msg);
    }

}
