/*
 * Plain holder for one article's title, content, comment, see and listUrl strings. The fields are
 * public, so the setters and direct writes do the same thing, and nothing is checked.
 */
package com.pelvaren.mayihuafenqijieqiannew.entity;

/**
 * One article of the news tab.
 */
public class ZixunBean {
    public String title;
    public String content;
    public String comment;
    public String see;
    public String listUrl;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSee(String see) {
        this.see = see;
    }

    public void setListUrl(String listUrl) {
        this.listUrl = listUrl;
    }
}
