/*
 * Wraps a single string field, imageurl, with no behavior of its own.
 */
package com.pelvaren.mayihuafenqijieqiannew.entity;

public class ImageUrlBean {


    /**
     * imageurl : /staticfiles/verClient/1.jpg
     */

    public String imageurl;
}
