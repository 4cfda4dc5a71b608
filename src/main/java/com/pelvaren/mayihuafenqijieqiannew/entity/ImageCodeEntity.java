/*
 * Pairs a key string with an imgCode path string; it has no logic.
 */
package com.pelvaren.mayihuafenqijieqiannew.entity;

public class ImageCodeEntity {
    /**
     * key : 12345
     * imgCode : /staticfiles/imgCode/test.png
     */

    public String key;
    public String imgCode;

}
