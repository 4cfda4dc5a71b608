/*
 * Carries a single title string in a public, reassignable field.
 */
package com.pelvaren.mayihuafenqijieqiannew.event;

public class MenuSelectEvent {
    public String title;

    public MenuSelectEvent(String title) {
        this.title = title;
    }
}
