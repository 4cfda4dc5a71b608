package com.pelvaren.mayihuafenqijieqiannew.adapter;

/**
 * Adapter whose data items all use one layout; subclasses fill each item in convert.
 */
public abstract class CommonAdapter<T> extends MultiTypeItemAdapter<T> {
    /**
     * Every data position returns this id, so all items share one view type and one inflated
     * layout.
     */
    private final int layoutId;

    public CommonAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    protected int getItemLayoutId(int position) {
        return layoutId;
    }
}
