package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity_ViewBinding;
import com.pelvaren.mayihuafenqijieqiannew.views.NormalTextView;

/**
 * Binds the cache label and routes all four setting rows into one onViewClicked, which switches on
 * the view id.
 */
public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingActivity target;

  /**
   * Field names follow resource ids, not the views they hold, so check which id each one is bound
   * to before editing.
   */
  private View view7f0701f1;

  private View view7f07019a;

  private View view7f07019b;

  private View view7f0701b1;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if tv_cache is missing or is not a NormalTextView.
    target.cacheTv = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'cacheTv'", NormalTextView.class);
    view7f0701f1 = Utils.findRequiredView(source, R.id.tv_notify, "method 'onViewClicked'");
    view7f0701f1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f07019a = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    view7f07019a.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f07019b = Utils.findRequiredView(source, R.id.tv_co, "method 'onViewClicked'");
    view7f07019b.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f0701b1 = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
    view7f0701b1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A repeated unbind throws. The target reference is cleared before the fields so a partial
    // second pass cannot happen.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cacheTv = null;

    // Each listener is detached before its view reference is dropped, which releases the captured
    // activity.
    view7f0701f1.setOnClickListener(null);
    view7f0701f1 = null;
    view7f07019a.setOnClickListener(null);
    view7f07019a = null;
    view7f07019b.setOnClickListener(null);
    view7f07019b = null;
    view7f0701b1.setOnClickListener(null);
    view7f0701b1 = null;

    super.unbind();
  }
}
