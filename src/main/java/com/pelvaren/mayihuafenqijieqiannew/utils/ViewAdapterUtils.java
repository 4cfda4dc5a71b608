/*
 * Maps a boolean to a View visibility constant, hiding with GONE, which frees layout space, or
 * with INVISIBLE, which keeps it.
 */
package com.pelvaren.mayihuafenqijieqiannew.utils;

import android.view.View;

public class ViewAdapterUtils {
    public static int visibleGone(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    public static int visibleInVisible(boolean visible) {
        return visible ? View.VISIBLE : View.INVISIBLE;
    }
}
