/*
 * Two argument-free callbacks, one for the left click and one for the right.
 */
package com.pelvaren.mayihuafenqijieqiannew.event;

public interface SelectDialogListener {
    void leftClick();

    void rightClick();
}
