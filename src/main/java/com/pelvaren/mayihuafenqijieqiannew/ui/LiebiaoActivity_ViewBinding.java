/*
 * Holds LiebiaoActivity's title bar while the binding lives. On construction it finds the view
 * with id top_liebiao and assigns it to topLiebiao. unbind clears that field and then releases the
 * base binding's views.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.view.View;

import butterknife.internal.Utils;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity_ViewBinding;
import com.pelvaren.mayihuafenqijieqiannew.views.TopTitleBar;

/**
 * Binds only the top title bar.
 */
public class LiebiaoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LiebiaoActivity target;

    public LiebiaoActivity_ViewBinding(LiebiaoActivity target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public LiebiaoActivity_ViewBinding(LiebiaoActivity target, View source) {
        super(target, source);
        this.target = target;

        target.topLiebiao = Utils.findRequiredViewAsType(source, R.id.top_liebiao, "field 'topLiebiao'", TopTitleBar.class);
    }

    @Override
    public void unbind() {
        LiebiaoActivity target = this.target;
        // Throws on any call after the first, because target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topLiebiao = null;

        super.unbind();
    }
}
