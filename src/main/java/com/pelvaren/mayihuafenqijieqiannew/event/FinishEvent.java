/*
 * Empty event class that carries no data, so its type alone is the signal.
 */
package com.pelvaren.mayihuafenqijieqiannew.event;

public class FinishEvent {
}
