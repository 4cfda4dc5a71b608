/*
 * Callback with a no-argument home page hook and an item click keyed by title.
 */
package com.pelvaren.mayihuafenqijieqiannew.event;

public interface PagerScrollListener {
    void onShowHomePage();
    void onItemClick(String title);
}
