/*
 * Connects the img_back view of a YiSiZengCeActivity to its backClick method: the constructor
 * finds the view under the given root, or under the window's decor view, and attaches a click
 * listener. unbind detaches that listener and drops the activity reference, and may run once; a
 * second call throws.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity_ViewBinding;

public class YiSiZengCeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private YiSiZengCeActivity target;
    private View imgBackView;

    public YiSiZengCeActivity_ViewBinding(YiSiZengCeActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    public YiSiZengCeActivity_ViewBinding(final YiSiZengCeActivity target, View view) {
        super(target,view);
        this.target = target;
        imgBackView = Utils.findRequiredView(view,R.id.img_back,"method 'backClick'");
        imgBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backClick();
            }
        });
    }

    @Override
    public void unbind() {
        YiSiZengCeActivity target = this.target;
        // A null target means unbind already ran, so this call fails instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        super.unbind();
    }
}
