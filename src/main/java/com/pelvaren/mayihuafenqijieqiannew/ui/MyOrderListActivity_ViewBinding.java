/*
 * Binds the tb_title field of MyOrderListActivity to the TopTitleBar with id
 * tb_orderlist_activity_title. Without a given view, it looks in the window's decor view. unbind
 * clears the field and then the base binding. It throws if called after the bindings were already
 * cleared.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.view.View;

import butterknife.internal.Utils;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity_ViewBinding;
import com.pelvaren.mayihuafenqijieqiannew.views.TopTitleBar;

public class MyOrderListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyOrderListActivity target;

  public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderListActivity_ViewBinding(MyOrderListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_orderlist_activity_title, "field 'tb_title'", TopTitleBar.class);
  }

  @Override
  public void unbind() {
    MyOrderListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    // Only the title bar was bound, so it is the only field to clear before the base unbind.
    target.tb_title = null;

    super.unbind();
  }
}
