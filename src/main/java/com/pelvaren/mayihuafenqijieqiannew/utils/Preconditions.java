/*
 * Returns a non-null argument unchanged so it can be checked inline; null throws a
 * NullPointerException without a message.
 */
package com.pelvaren.mayihuafenqijieqiannew.utils;

public final class Preconditions {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
