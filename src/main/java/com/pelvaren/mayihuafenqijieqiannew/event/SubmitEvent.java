package com.pelvaren.mayihuafenqijieqiannew.event;

/**
 * A product was tapped: its id, page address and name.
 */
public class SubmitEvent {

    public int id;

    public String url;

    public String title;

    /**
     * Fields are public and mutable, and receivers read them directly.
     */
    public SubmitEvent(int id, String url, String title) {
        this.id = id;
        this.url = url;
        this.title = title;
    }
}
