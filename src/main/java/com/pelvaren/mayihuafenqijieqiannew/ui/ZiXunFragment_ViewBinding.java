/*
 * Binds ZiXunFragment's list, refresh layout and radio group fields, plus the message icon's
 * click, by looking up required ids in the source view. Clicks go through a
 * DebouncingOnClickListener to onViewClicked. unbind nulls the fields and detaches the click
 * listener.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvaren.mayihuafenqijieqiannew.R;

public class ZiXunFragment_ViewBinding implements Unbinder {
  private ZiXunFragment target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View messageView;

  public ZiXunFragment_ViewBinding(final ZiXunFragment target, View source) {
    this.target = target;

    View view;
    target.rcl_list = Utils.findRequiredViewAsType(source, R.id.rcl_zixun_fragment_list, "field 'rcl_list'", RecyclerView.class);
    target.sw_ref = Utils.findRequiredViewAsType(source, R.id.swf_zixun, "field 'sw_ref'", SwipeRefreshLayout.class);
    target.rg_check = Utils.findRequiredViewAsType(source, R.id.rg_zixun_framgent, "field 'rg_check'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_zixun_fragment_message, "method 'onViewClicked'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ZiXunFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a later unbind call reaches the throw above.
    this.target = null;

    target.rcl_list = null;
    target.sw_ref = null;
    target.rg_check = null;

    messageView.setOnClickListener(null);
    messageView = null;
  }
}
