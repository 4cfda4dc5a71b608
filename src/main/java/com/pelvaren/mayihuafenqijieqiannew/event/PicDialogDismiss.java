/*
 * Single callback that hands an image code string to the implementer through onInput.
 */
package com.pelvaren.mayihuafenqijieqiannew.event;

public interface PicDialogDismiss {
    void onInput(String imgCode);
}
