/*
 * Connects CenterBlistFragment's @BindView fields to views found by id in the source view, and
 * sets them back to null on unbind. The constructor fills all seven fields at once, so the
 * fragment's code can use them once binding has run.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui.uibm;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvaren.mayihuafenqijieqiannew.R;

public class CenterBlistFragment_ViewBinding implements Unbinder {
  private CenterBlistFragment target;

  public CenterBlistFragment_ViewBinding(CenterBlistFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an IllegalStateException naming the field if the id is
    // absent or the view has the wrong type.
    target.rcl_top = Utils.findRequiredViewAsType(source, R.id.rcl_center_fragment_top, "field 'rcl_top'", RecyclerView.class);
    target.rcl_list = Utils.findRequiredViewAsType(source, R.id.rcl_center_fragment_list, "field 'rcl_list'", RecyclerView.class);
    target.cbA = Utils.findRequiredViewAsType(source, R.id.cb_a, "field 'cbA'", CheckBox.class);
    target.cbB = Utils.findRequiredViewAsType(source, R.id.cb_b, "field 'cbB'", CheckBox.class);
    target.cbC = Utils.findRequiredViewAsType(source, R.id.cb_c, "field 'cbC'", CheckBox.class);
    // line is taken as a plain View, so no type check applies.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.sw_ref = Utils.findRequiredViewAsType(source, R.id.swf_center, "field 'sw_ref'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CenterBlistFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcl_top = null;
    target.rcl_list = null;
    target.cbA = null;
    target.cbB = null;
    target.cbC = null;
    target.line = null;
    target.sw_ref = null;
  }
}
