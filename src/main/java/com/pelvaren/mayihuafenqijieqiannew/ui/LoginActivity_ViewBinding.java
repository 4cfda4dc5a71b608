/*
 * Fills LoginActivity's ten view fields from its layout and sends clicks from seven views to
 * onViewClicked, which switches on the clicked view's id. Four views are both fields and click
 * sources, so one findRequiredView lookup serves both through castView. The agreement, policy and
 * login links are listeners only. Each clickable view is kept in a field so that unbind, which may
 * run once, can detach its listener after clearing the activity's fields.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LoginActivity target;
    private View viewGetcode;
    private View viewTishi;
    private View viewPassword;
    private View viewIvPassword;
    private View viewLogin;
    private View viewYszc;
    private View viewZcxy;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // The lookup root is the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        target.et_Phione = Utils.findRequiredViewAsType(source, R.id.et_login_phione, "field 'et_Phione'", EditText.class);
        target.et_Code = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'et_Code'", EditText.class);
        // The description names both the field and the method, so a missing id reports both uses
        // in the thrown error.
        view = Utils.findRequiredView(source, R.id.tv_login_getcode, "field 'tv_getcode' and method 'onViewClicked'");
        // castView checks that the found view is a TextView and throws with the field name if it
        // is not.
        target.tv_getcode = Utils.castView(view, R.id.tv_login_getcode, "field 'tv_getcode'", TextView.class);
        // Kept so unbind can remove the listener; the activity field alone is nulled without
        // detaching it.
        viewGetcode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed along so the shared onViewClicked can choose its case
                // by id. The debouncing base drops rapid repeat taps.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_tishi, "field 'tv_tis' and method 'onViewClicked'");
        target.tv_tis = Utils.castView(view, R.id.tv_login_tishi, "field 'tv_tis'", TextView.class);
        viewTishi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rl_yanzhengma = Utils.findRequiredViewAsType(source, R.id.rl_login_yanzhengma, "field 'rl_yanzhengma'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.et_login_password, "field 'et_password' and method 'onViewClicked'");
        target.et_password = Utils.castView(view, R.id.et_login_password, "field 'et_password'", EditText.class);
        viewPassword = view;
        // onViewClicked has an empty case for this id, so taps on the password field are taken up
        // by the listener without further action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_password, "field 'iv_password' and method 'onViewClicked'");
        target.iv_password = Utils.castView(view, R.id.iv_login_password, "field 'iv_password'", ImageView.class);
        viewIvPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rl_mima = Utils.findRequiredViewAsType(source, R.id.rl_login_mima, "field 'rl_mima'", RelativeLayout.class);
        target.cb_login = Utils.findRequiredViewAsType(source, R.id.cb_login, "field 'cb_login'", CheckBox.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_login_type, "field 'tv_type'", TextView.class);
        // These three links are not fields of the activity; their only binding is the click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_login_zcxy, "method 'onViewClicked'");
        viewZcxy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_yszc, "method 'onViewClicked'");
        viewYszc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_login, "method 'onViewClicked'");
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind fails here, because target is set to null right after the check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_Phione = null;
        target.et_Code = null;
        target.tv_getcode = null;
        target.tv_tis = null;
        target.rl_yanzhengma = null;
        target.et_password = null;
        target.iv_password = null;
        target.rl_mima = null;
        target.cb_login = null;
        target.tv_type = null;

        // Detaching the listeners stops the views from calling onViewClicked on an unbound
        // activity.
        viewGetcode.setOnClickListener(null);
        viewGetcode = null;
        viewTishi.setOnClickListener(null);
        viewTishi = null;
        viewPassword.setOnClickListener(null);
        viewPassword = null;
        viewIvPassword.setOnClickListener(null);
        viewIvPassword = null;
        viewZcxy.setOnClickListener(null);
        viewZcxy = null;
        viewYszc.setOnClickListener(null);
        viewYszc = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;

        // The base binding is released after this class's fields and listeners are cleared.
        super.unbind();
    }
}
