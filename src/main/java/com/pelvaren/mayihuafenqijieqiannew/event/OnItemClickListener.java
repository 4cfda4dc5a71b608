/*
 * Single-method callback that receives an item position when it is invoked.
 */
package com.pelvaren.mayihuafenqijieqiannew.event;

public interface OnItemClickListener {
    void onItemClick(int position);
}
