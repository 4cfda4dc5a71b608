/*
 * Binds MyFragment's name label and eight tappable views to its layout, sending every tap to
 * onViewClicked(View) through debouncing listeners. It implements Unbinder directly and has only a
 * two-argument constructor, so the caller must pass the fragment's inflated root as source. Each
 * tappable view is kept in a field so that unbind can detach it; unbind also clears the label
 * field and refuses a second call.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.views.NormalTextView;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  private View zhuxiaoView;
  private View hktxView;
  private View jkjlView;
  private View cjwtView;
  private View lljlView;
  private View zxkfView;
  private View tousView;
  private View settingView;

  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // A missing id, or a view that is not a NormalTextView, makes this lookup throw, with the
    // quoted text naming tv_name.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tv_name'", NormalTextView.class);
    View view;
    // These tap targets are looked up only for their listeners; no MyFragment field holds them, so
    // the quoted text names just the method.
    view = Utils.findRequiredView(source, R.id.tv_my_zhuxiao, "method 'onViewClicked'");
    zhuxiaoView = view;
    // The listener passes on the tapped view itself, and onViewClicked switches on its id to
    // choose the destination.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_hktx, "method 'onViewClicked'");
    hktxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_jkjl, "method 'onViewClicked'");
    jkjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_cjwt, "method 'onViewClicked'");
    cjwtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_lljl, "method 'onViewClicked'");
    lljlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_zxkf, "method 'onViewClicked'");
    zxkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_tous, "method 'onViewClicked'");
    tousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_setting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // target is cleared before anything else, so a repeated unbind fails at this check instead of
    // on the views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;

    // Removing the listeners stops these views from holding the fragment through the captured
    // target. There is no base binding, so nothing else is released after this.
    zhuxiaoView.setOnClickListener(null);
    zhuxiaoView = null;
    hktxView.setOnClickListener(null);
    hktxView = null;
    jkjlView.setOnClickListener(null);
    jkjlView = null;
    cjwtView.setOnClickListener(null);
    cjwtView = null;
    lljlView.setOnClickListener(null);
    lljlView = null;
    zxkfView.setOnClickListener(null);
    zxkfView = null;
    tousView.setOnClickListener(null);
    tousView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
