/*
 * Binds RenZhengActivity's two input fields and sends clicks on the submit and agreement views to
 * onViewClicked, which tells them apart by view id. unbind nulls the fields and removes both
 * listeners, so a later click reaches nothing. Each lookup goes through a required-view helper,
 * which fails when a view is absent.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity_ViewBinding;

public class RenZhengActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RenZhengActivity target;

    /**
     * These references are kept so that unbind can detach the listeners it attached.
     */
    private View btnView;
    private View xyView;

    @UiThread
    public RenZhengActivity_ViewBinding(RenZhengActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RenZhengActivity_ViewBinding(final RenZhengActivity target, View source) {
        super(target, source);

        this.target = target;

        target.et_Name = Utils.findRequiredViewAsType(source, R.id.et_renzheng_activity_name, "field 'et_Name'", EditText.class);
        target.et_Card = Utils.findRequiredViewAsType(source, R.id.et_renzheng_activity_card, "field 'et_Card'", EditText.class);
        btnView = Utils.findRequiredView(source, R.id.tv_renzhen_activity_btn, "method 'onViewClicked'");
        // DebouncingOnClickListener filters rapid repeat taps before they reach onViewClicked,
        // which guards against double submits on this button.
        btnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        xyView = Utils.findRequiredView(source, R.id.tv_renzheng_activity_xy, "method 'onViewClicked'");
        xyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RenZhengActivity target = this.target;
        // A second unbind throws instead of clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_Name = null;
        target.et_Card = null;

        // The listeners are removed before the views are dropped, so the views no longer hold the
        // activity through a callback.
        btnView.setOnClickListener(null);
        btnView = null;
        xyView.setOnClickListener(null);
        xyView = null;

        super.unbind();
    }
}
