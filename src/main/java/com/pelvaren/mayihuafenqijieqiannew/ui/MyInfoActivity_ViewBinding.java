/*
 * Connects MyInfoActivity's fields and click handler to its layout. The constructor looks up two
 * EditTexts, two ImageViews and a TextView in the source view and assigns them to the activity. It
 * also gives the three clickable views listeners that forward to onViewClicked. unbind undoes this
 * by clearing the fields and listeners before the base class runs its own unbind.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity_ViewBinding;

public class MyInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyInfoActivity target;

  /**
   * The clickable views are also kept here, so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View zhengView;

  private View fanView;

  private View kaidianView;

  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // With only the activity given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_storeinformation_dianpumingc, "field 'et_name'", EditText.class);
    target.et_Shenfenzheng = Utils.findRequiredViewAsType(source, R.id.et_storeinformation_shenfenzheng, "field 'et_Shenfenzheng'", EditText.class);
    // findRequiredView throws when the id is missing; the description names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.iv_storeinformation_zheng, "field 'iv_Zheng' and method 'onViewClicked'");
    target.iv_Zheng = Utils.castView(view, R.id.iv_storeinformation_zheng, "field 'iv_Zheng'", ImageView.class);
    zhengView = view;
    // ButterKnife's debouncing listener drops further clicks until it re-enables itself, then
    // forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_storeinformation_fan, "field 'iv_Fan' and method 'onViewClicked'");
    target.iv_Fan = Utils.castView(view, R.id.iv_storeinformation_fan, "field 'iv_Fan'", ImageView.class);
    fanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_openstore_kaidian, "field 'tv_ok' and method 'onViewClicked'");
    target.tv_ok = Utils.castView(view, R.id.tv_openstore_kaidian, "field 'tv_ok'", TextView.class);
    kaidianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // target is cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.et_name = null;
    target.et_Shenfenzheng = null;
    target.iv_Zheng = null;
    target.iv_Fan = null;
    target.tv_ok = null;

    // The listeners are detached so the views no longer hold the old target.
    zhengView.setOnClickListener(null);
    zhengView = null;
    fanView.setOnClickListener(null);
    fanView = null;
    kaidianView.setOnClickListener(null);
    kaidianView = null;

    super.unbind();
  }
}
