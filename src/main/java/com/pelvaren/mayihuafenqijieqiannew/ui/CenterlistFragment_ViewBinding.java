/*
 * Wires CenterlistFragment's fields to views in the given source tree when constructed, and undoes
 * all of it in unbind. Twelve fields get views: a refresh layout, two RecyclerViews, four radio
 * buttons with their group, three check boxes and one plain view. Two image views forward clicks
 * to the fragment's onViewClicked, passing the clicked view so one handler serves both.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvaren.mayihuafenqijieqiannew.R;

/**
 * Binds CenterlistFragment's views and routes the message and settings icons to onViewClicked;
 * unbind reverses it once.
 */
public class CenterlistFragment_ViewBinding implements Unbinder {
  private CenterlistFragment target;

  /**
   * The two clickable views are kept only so unbind can detach their listeners; the fragment has
   * no fields for them.
   */
  private View lljlView;

  private View bzView;

  public CenterlistFragment_ViewBinding(final CenterlistFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message. A layout mismatch therefore fails here at bind time rather than later.
    target.sw_ref = Utils.findRequiredViewAsType(source, R.id.swf_center, "field 'sw_ref'", SwipeRefreshLayout.class);
    target.rcl_top = Utils.findRequiredViewAsType(source, R.id.rcl_center_fragment_top, "field 'rcl_top'", RecyclerView.class);
    target.rcl_list = Utils.findRequiredViewAsType(source, R.id.rcl_center_fragment_list, "field 'rcl_list'", RecyclerView.class);
    target.rbCenterFragment1 = Utils.findRequiredViewAsType(source, R.id.rb_center_fragment_1, "field 'rbCenterFragment1'", RadioButton.class);
    target.rbCenterFragment2 = Utils.findRequiredViewAsType(source, R.id.rb_center_fragment_2, "field 'rbCenterFragment2'", RadioButton.class);
    target.rbCenterFragment3 = Utils.findRequiredViewAsType(source, R.id.rb_center_fragment_3, "field 'rbCenterFragment3'", RadioButton.class);
    target.rbCenterFragment4 = Utils.findRequiredViewAsType(source, R.id.rb_center_fragment_4, "field 'rbCenterFragment4'", RadioButton.class);
    target.rgCenterFramgent = Utils.findRequiredViewAsType(source, R.id.rg_center_framgent, "field 'rgCenterFramgent'", RadioGroup.class);
    target.cbA = Utils.findRequiredViewAsType(source, R.id.cb_a, "field 'cbA'", CheckBox.class);
    target.cbB = Utils.findRequiredViewAsType(source, R.id.cb_b, "field 'cbB'", CheckBox.class);
    target.cbC = Utils.findRequiredViewAsType(source, R.id.cb_c, "field 'cbC'", CheckBox.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.iv_center_fragment_lljl, "method 'onViewClicked'");
    lljlView = view;
    // DebouncingOnClickListener drops further clicks until a task posted after this click has run,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_center_fragment_bz, "method 'onViewClicked'");
    bzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CenterlistFragment target = this.target;
    // target is read and cleared before the fields are reset, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sw_ref = null;
    target.rcl_top = null;
    target.rcl_list = null;
    target.rbCenterFragment1 = null;
    target.rbCenterFragment2 = null;
    target.rbCenterFragment3 = null;
    target.rbCenterFragment4 = null;
    target.rgCenterFramgent = null;
    target.cbA = null;
    target.cbB = null;
    target.cbC = null;
    target.line = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment they captured.
    lljlView.setOnClickListener(null);
    lljlView = null;
    bzView.setOnClickListener(null);
    bzView = null;
  }
}
