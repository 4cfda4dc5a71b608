/*
 * Pairs an int dataCount with a dataList of ProductEntity items.
 */
package com.pelvaren.mayihuafenqijieqiannew.entity;

import java.util.List;

public class ProductListEntity {
    public int dataCount;
    public List<ProductEntity> dataList;
}
