package com.pelvaren.mayihuafenqijieqiannew.base;

import android.view.View;

import butterknife.Unbinder;

/**
 * Binding of BaseActivity itself (no views of its own); activity bindings extend it and call
 * super.unbind() last.
 */
public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity target;

    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;
    }

    @Override
    public void unbind() {
        // A second unbind throws, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
