package com.pelvaren.mayihuafenqijieqiannew.image;

import java.util.ArrayList;

/**
 * ************************************************************
 *
 * 事件订阅管理器
 *
 * ************************************************************
 */
public class ConcreteObservables implements Observables {
    // 储存订阅者容器
    private ArrayList<Observers> observers;

    /**
     * 添加订阅者
     */
    @Override
    public void addObserver(Observers observer) {
        // The list is created lazily on the first add, so removing or notifying before any add is
        // a no-op.
        if (null == observers) {
            observers = new ArrayList<>();
        }
        // Duplicates and null are not rejected; an observer added twice is notified twice.
        observers.add(observer);
    }

    /**
     * 删除订阅者
     */
    @Override
    public void removeObserver(Observers observer) {
        if (null != observers && observers.size() > 0) {
            observers.remove(observer);
        }
    }

    /**
     * 通知订阅者
     */
    @Override
    public void notifyObservers(Object object) {
        if (null != observers && observers.size() > 0) {
            // 遍历订阅者集合
            for (Observers observer : new ArrayList<>(observers)) {
                // Iterates a copy, so an observer may register or unregister inside update; the
                // change counts from the next notification.
                observer.update(object);
            }
        }
    }

}
