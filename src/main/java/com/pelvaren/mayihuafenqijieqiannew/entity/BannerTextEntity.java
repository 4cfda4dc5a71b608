/*
 * Pairs a productId with a content string, with no methods or checks.
 */
package com.pelvaren.mayihuafenqijieqiannew.entity;

public class BannerTextEntity {

    /**
     * productId : 1
     * content : 全民贷_
     */

    public int productId;
    public String content;
}
