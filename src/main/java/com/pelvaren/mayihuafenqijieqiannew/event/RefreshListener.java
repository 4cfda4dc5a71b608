/*
 * Declares two argument-free hooks, and implementers must supply both even if one does nothing.
 */
package com.pelvaren.mayihuafenqijieqiannew.event;

/**
 * 下拉刷新加载更多的监听事件
 */
public interface RefreshListener {
    void onRefresh();
    void onLoadMore();
}
