/*
 * Holds a tab's title with two int values, one for the normal state and one for the pressed state.
 */
package com.pelvaren.mayihuafenqijieqiannew.entity;

public class TabEntity {
    public TabEntity(String title, int normal, int press) {
        this.name = title;
        this.imgNormal = normal;
        this.imgPress = press;
    }

    public String name;
    public int imgNormal;
    public int imgPress;

}
