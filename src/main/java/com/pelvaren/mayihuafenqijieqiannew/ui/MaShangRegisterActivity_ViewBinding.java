/*
 * Connects MaShangRegisterActivity to its layout. The constructor finds each view by id, stores it
 * in the activity's fields, and hooks the three tappable views to onViewClicked through debouncing
 * listeners. Those views are also kept here so that unbind can detach their listeners, clear every
 * field it filled and then let the base binding release its own part.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity_ViewBinding;

public class MaShangRegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaShangRegisterActivity target;

  private View loginClickView;
  private View bottomClickView;
  private View yszcClickView;

  public MaShangRegisterActivity_ViewBinding(MaShangRegisterActivity target) {
    // With no explicit root, the window's decor view is searched, so this form fits only after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public MaShangRegisterActivity_ViewBinding(final MaShangRegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.edtMsPhone = Utils.findRequiredViewAsType(source, R.id.edt_ms_phone, "field 'edtMsPhone'", EditText.class);
    target.edtMsCode = Utils.findRequiredViewAsType(source, R.id.edt_ms_code, "field 'edtMsCode'", EditText.class);
    target.llayoutPhone = Utils.findRequiredViewAsType(source, R.id.llayout_phone, "field 'llayoutPhone'", LinearLayout.class);
    View view;
    // Each required lookup throws when the id is missing from the layout, using the quoted text to
    // name the field or method. castView likewise fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_ms_login, "field 'tvMsLogin' and method 'onViewClicked'");
    target.tvMsLogin = Utils.castView(view, R.id.tv_ms_login, "field 'tvMsLogin'", TextView.class);
    loginClickView = view;
    // The debouncing listener drops taps that arrive before it has re-enabled itself, so very
    // quick repeats do not reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbLogin = Utils.findRequiredViewAsType(source, R.id.cb_login, "field 'cbLogin'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_ms_bottom, "field 'tvMsBottom' and method 'onViewClicked'");
    target.tvMsBottom = Utils.castView(view, R.id.tv_ms_bottom, "field 'tvMsBottom'", TextView.class);
    bottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ms_login_yszc, "field 'tvMsLoginYszc' and method 'onViewClicked'");
    target.tvMsLoginYszc = Utils.castView(view, R.id.tv_ms_login_yszc, "field 'tvMsLoginYszc'", TextView.class);
    yszcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaShangRegisterActivity target = this.target;
    // target is cleared first, so a second unbind fails at this check instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtMsPhone = null;
    target.edtMsCode = null;
    target.llayoutPhone = null;
    target.tvMsLogin = null;
    target.cbLogin = null;
    target.tvMsBottom = null;
    target.tvMsLoginYszc = null;

    loginClickView.setOnClickListener(null);
    loginClickView = null;
    bottomClickView.setOnClickListener(null);
    bottomClickView = null;
    yszcClickView.setOnClickListener(null);
    yszcClickView = null;

    // The base binding is released last, after this class has undone everything it set up.
    super.unbind();
  }
}
