package com.pelvaren.mayihuafenqijieqiannew.utils;

import android.util.Base64;

public class Base64Utils {

    /**
     * Decodes Base64 text to its bytes; throws IllegalArgumentException on bad input.
     */
    public static byte[] Base64ToChar(String base64) {
        // DEFAULT mode accepts line breaks in the input.
        return Base64.decode(base64, Base64.DEFAULT);
    }
}
