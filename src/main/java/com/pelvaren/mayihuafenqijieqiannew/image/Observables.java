/*
 * Contract for a subject that holds subscribers. It can add and remove them, and notifyObservers
 * pushes one object to all of them.
 */
package com.pelvaren.mayihuafenqijieqiannew.image;

/**
 * ************************************************************
 *
 * 被订阅者接口
 *
 * ************************************************************
 */
public interface Observables {

    void addObserver(Observers observers);

    void removeObserver(Observers observers);

    void notifyObservers(Object object);

}
