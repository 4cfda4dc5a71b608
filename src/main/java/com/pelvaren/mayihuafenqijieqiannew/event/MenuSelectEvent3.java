/*
 * Pairs an integer sort value with a title, and the constructor takes sort first.
 */
package com.pelvaren.mayihuafenqijieqiannew.event;

public class MenuSelectEvent3 {

    public String title;

    public int sort;

    public MenuSelectEvent3(int sort, String title) {
        this.sort = sort;
        this.title = title;
    }
}
