/*
 * Marker event class with no fields, so only its type carries meaning.
 */
package com.pelvaren.mayihuafenqijieqiannew.event;

public class ClickEvent {
}
