/*
 * Fills HomeActivity's twelve bottom-bar fields from the layout: the four tab containers, of which
 * the shopping tab is a RelativeLayout, and each tab's icon and label. Every lookup is required
 * and cast to the field's declared type. No click listeners are set here, because the tabs are
 * wired in HomeActivity after getab answers. unbind nulls all twelve fields and throws if the
 * bindings were already cleared.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity_ViewBinding;

public class HomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches the window's decor view, so the ids may sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.linHome = Utils.findRequiredViewAsType(source, R.id.lin_home, "field 'linHome'", LinearLayout.class);
    target.linCategory = Utils.findRequiredViewAsType(source, R.id.lin_category, "field 'linCategory'", LinearLayout.class);
    target.linShopping = Utils.findRequiredViewAsType(source, R.id.lin_shopping, "field 'linShopping'", RelativeLayout.class);
    target.linMy = Utils.findRequiredViewAsType(source, R.id.lin_my, "field 'linMy'", LinearLayout.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.ivCategory = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'ivCategory'", ImageView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.ivShopping = Utils.findRequiredViewAsType(source, R.id.iv_shopping, "field 'ivShopping'", ImageView.class);
    target.tvShopping = Utils.findRequiredViewAsType(source, R.id.tv_shopping, "field 'tvShopping'", TextView.class);
    target.ivMy = Utils.findRequiredViewAsType(source, R.id.iv_my, "field 'ivMy'", ImageView.class);
    target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // touching the activity again.
    this.target = null;

    target.linHome = null;
    target.linCategory = null;
    target.linShopping = null;
    target.linMy = null;
    target.ivHome = null;
    target.tvHome = null;
    target.ivCategory = null;
    target.tvCategory = null;
    target.ivShopping = null;
    target.tvShopping = null;
    target.ivMy = null;
    target.tvMy = null;

    // Hands on to the superclass's unbind once this class's fields are cleared.
    super.unbind();
  }
}
