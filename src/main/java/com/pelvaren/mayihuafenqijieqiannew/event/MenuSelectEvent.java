package com.pelvaren.mayihuafenqijieqiannew.event;

/**
 * Event carrying one string payload set at construction.
 */
public class MenuSelectEvent {
    public String s;

    public MenuSelectEvent(String s) {
        this.s = s;
    }
}
