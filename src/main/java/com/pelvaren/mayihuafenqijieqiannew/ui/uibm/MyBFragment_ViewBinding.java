/*
 * Connects MyBFragment to its inflated layout. The constructor looks up four views by id and
 * writes them into the fragment's fields, then finds ten clickable views and gives each one a
 * DebouncingOnClickListener that forwards to onViewClicked. The ten views are kept in fields so
 * unbind can remove their listeners; unbind clears both the fragment's fields and these
 * references, and may run only once.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui.uibm;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.views.NormalTextView;

public class MyBFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private MyBFragment target;

  private View tvMyYszcView;
  private View tvMyLxkfView;
  private View llMyGuanyuView;
  private View llMyTousuView;
  private View llHomeXyedView;
  private View ivMySettingView;
  private View llHomeWriteView;
  private View llHomeJkjlView;
  private View llHomeLxkfView;
  private View tvMyBangzhuView;

  /**
   * findRequiredViewAsType and findRequiredView throw when an id is missing from source or has the
   * wrong type, naming the quoted field or method, so a layout lacking any of these fourteen ids
   * fails at binding time rather than later.
   */
  public MyBFragment_ViewBinding(final MyBFragment target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tv_name'", NormalTextView.class);
    target.rcl_list = Utils.findRequiredViewAsType(source, R.id.rcl_my_fragment_list, "field 'rcl_list'", RecyclerView.class);
    target.sw_ref = Utils.findRequiredViewAsType(source, R.id.swf_my, "field 'sw_ref'", SwipeRefreshLayout.class);
    target.tv_chenggong = Utils.findRequiredViewAsType(source, R.id.tv_my_chenggong, "field 'tv_chenggong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_yszc, "method 'onViewClicked'");
    tvMyYszcView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap opens only one screen; p0 is the tapped view, whose id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining ids repeat the same pattern, and their order does not matter because every
    // listener forwards to the same method.
    view = Utils.findRequiredView(source, R.id.tv_my_lxkf, "method 'onViewClicked'");
    tvMyLxkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_guanyu, "method 'onViewClicked'");
    llMyGuanyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_tousu, "method 'onViewClicked'");
    llMyTousuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_xyed, "method 'onViewClicked'");
    llHomeXyedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_setting, "method 'onViewClicked'");
    ivMySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_write, "method 'onViewClicked'");
    llHomeWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_jkjl, "method 'onViewClicked'");
    llHomeJkjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_lxkf, "method 'onViewClicked'");
    llHomeLxkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_bangzhu, "method 'onViewClicked'");
    tvMyBangzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the method null the field and still clear the fragment's
    // views; a second call finds null and throws.
    MyBFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.rcl_list = null;
    target.sw_ref = null;
    target.tv_chenggong = null;

    // Removing each listener drops the anonymous class's captured reference to target before the
    // view field itself is released.
    tvMyYszcView.setOnClickListener(null);
    tvMyYszcView = null;
    tvMyLxkfView.setOnClickListener(null);
    tvMyLxkfView = null;
    llMyGuanyuView.setOnClickListener(null);
    llMyGuanyuView = null;
    llMyTousuView.setOnClickListener(null);
    llMyTousuView = null;
    llHomeXyedView.setOnClickListener(null);
    llHomeXyedView = null;
    ivMySettingView.setOnClickListener(null);
    ivMySettingView = null;
    llHomeWriteView.setOnClickListener(null);
    llHomeWriteView = null;
    llHomeJkjlView.setOnClickListener(null);
    llHomeJkjlView = null;
    llHomeLxkfView.setOnClickListener(null);
    llHomeLxkfView = null;
    tvMyBangzhuView.setOnClickListener(null);
    tvMyBangzhuView = null;
  }
}
