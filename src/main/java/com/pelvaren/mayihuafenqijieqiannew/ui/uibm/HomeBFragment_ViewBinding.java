/*
 * Connects HomeBFragment's rcl_remen list and sw_ref refresh layout to views found by id in the
 * source view. unbind nulls both fields and the target, so a second call throws.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui.uibm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvaren.mayihuafenqijieqiannew.R;

public class HomeBFragment_ViewBinding implements Unbinder {
  private HomeBFragment target;

  public HomeBFragment_ViewBinding(HomeBFragment target, View source) {
    this.target = target;

    target.rcl_remen = Utils.findRequiredViewAsType(source, R.id.rcl_home_fragment_remen, "field 'rcl_remen'", RecyclerView.class);
    target.sw_ref = Utils.findRequiredViewAsType(source, R.id.swf_home, "field 'sw_ref'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeBFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcl_remen = null;
    target.sw_ref = null;
  }
}
