/*
 * Binds SettingActivity's cache label and routes clicks on four rows to onViewClicked, which
 * switches on view id. Every lookup is required, so a layout without any one of these ids fails at
 * bind time. unbind runs once, and clears the field and all four listeners before handing on to
 * the base binding. The view references are kept only so that unbind can reach them.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity_ViewBinding;
import com.pelvaren.mayihuafenqijieqiannew.views.NormalTextView;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingActivity target;

  private View notifyView;

  private View clearView;

  private View coView;

  private View exitView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Looks up views in the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    // The field must be a NormalTextView. A view of another type under tv_cache fails the cast
    // check.
    target.cacheTv = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'cacheTv'", NormalTextView.class);
    // All four rows share one handler. The order they are bound in does not matter, because
    // onViewClicked decides by id.
    notifyView = Utils.findRequiredView(source, R.id.tv_notify, "method 'onViewClicked'");
    notifyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    clearView = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    clearView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    coView = Utils.findRequiredView(source, R.id.tv_co, "method 'onViewClicked'");
    coView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    exitView = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
    exitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws instead of clearing already-null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cacheTv = null;

    // Removing each listener stops the views from calling back into the activity after unbind.
    notifyView.setOnClickListener(null);
    notifyView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    coView.setOnClickListener(null);
    coView = null;
    exitView.setOnClickListener(null);
    exitView = null;

    super.unbind();
  }
}
