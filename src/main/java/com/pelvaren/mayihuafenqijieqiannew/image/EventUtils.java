/*
 * A process-wide event hub. A single lazily created instance wraps one ConcreteObservables, so
 * register, unregister and forward all act on the same subscriber list. forward delivers an object
 * to every subscriber registered at that moment.
 */
package com.pelvaren.mayihuafenqijieqiannew.image;

/**
 * ************************************************************
 *
 * 事件处理中心
 *
 * ************************************************************
 */
public class EventUtils {
    private static EventUtils instance;
    private ConcreteObservables observableA = new ConcreteObservables();

    public static EventUtils getDefault() {
        if (null == instance) {
            // The lock is taken only while the instance is still null. The second check stops two
            // threads that both passed the first check from each building their own instance.
            synchronized (EventUtils.class) {
                if (null == instance) {
                    instance = new EventUtils();
                }
            }
        }
        return instance;
    }

    /**
     * The constructor is private, so getDefault is the only way to obtain the instance.
     */
    private EventUtils() {
    }

    /**
     * 注册订阅管理器
     */
    public void register(Observers observers) {
        observableA.addObserver(observers);
    }

    /**
     * 反注册订阅管理器
     */
    public void unregister(Observers observers) {
        observableA.removeObserver(observers);
    }

    /**
     * 发送消息广播到所有订阅者
     */
    public void forward(Object object) {
        observableA.notifyObservers(object);
    }

}
