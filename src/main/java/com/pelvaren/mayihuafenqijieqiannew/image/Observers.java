/*
 * Callback contract: update receives whatever object the subject passes to notifyObservers.
 */
package com.pelvaren.mayihuafenqijieqiannew.image;

/**
 * ************************************************************
 *
 * 订阅者接口
 *
 * ************************************************************
 */
public interface Observers {

    void update(Object object);

}
