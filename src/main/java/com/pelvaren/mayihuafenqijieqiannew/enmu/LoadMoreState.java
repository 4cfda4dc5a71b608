package com.pelvaren.mayihuafenqijieqiannew.enmu;

/**
 * Footer states for a load-more list.
 */
public enum LoadMoreState {
    STATE_LOADING,       // 正在加载
    STATE_END_FORONCE,   // 暂无更多数据
    STATE_END_FORALL,    // 全部加载完毕
    STATE_FAILED,        // 加载失败
    STATE_HIDE,     // 隐藏底脚
}
