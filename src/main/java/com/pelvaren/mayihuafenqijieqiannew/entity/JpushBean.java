package com.pelvaren.mayihuafenqijieqiannew.entity;

/**
 * Push landing reply: the page to open for the pushed product.
 */
public class JpushBean {
    private String url;

    /**
     * There is no setter; the value comes only from the parsed reply.
     */
    public String getUrl() {
        return url;
    }
}
