/*
 * Wraps one ProductEntity reference in a public field, stored exactly as passed.
 */
package com.pelvaren.mayihuafenqijieqiannew.event;

import com.pelvaren.mayihuafenqijieqiannew.entity.ProductEntity;

public class MenuSelectEvent2 {

    public ProductEntity entity;

    public MenuSelectEvent2(ProductEntity entity) {
        this.entity = entity;
    }
}
