/*
 * Callback pair that takes an order number string, one method to pay and one to cancel.
 */
package com.pelvaren.mayihuafenqijieqiannew.event;

public interface OrderListListener {
    void payOrder(String ordernum);
    void cancelOrder(String ordernum);
}
