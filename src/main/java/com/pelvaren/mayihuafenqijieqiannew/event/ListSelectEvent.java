/*
 * Value holder that pairs a list type with a banner id, both kept in public, mutable fields.
 */
package com.pelvaren.mayihuafenqijieqiannew.event;

public class ListSelectEvent {

    public  int bannerId;

    public int typeList;

    public ListSelectEvent(int typeList, int bannerId) {
        this.typeList = typeList;
        this.bannerId = bannerId;
    }
}
