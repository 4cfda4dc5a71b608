/*
 * Loading-indicator contract: show with a message, optionally with a flag, and hide.
 */
package com.pelvaren.mayihuafenqijieqiannew.base;

public interface BaseView {
    void showLoading(String msg);

    void showLoading(String msg, boolean isShow);

    void hideLoading();

}
