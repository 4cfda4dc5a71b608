/*
 * Binds the back image of MaShangZhuCeXieYiActivity to its no-argument onViewClicked with a
 * debouncing listener, keeping the view so that unbind can remove the listener later. Without a
 * given root, the window's decor view is searched.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity_ViewBinding;

public class MaShangZhuCeXieYiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaShangZhuCeXieYiActivity target;

  private View backView;

  public MaShangZhuCeXieYiActivity_ViewBinding(MaShangZhuCeXieYiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaShangZhuCeXieYiActivity_ViewBinding(final MaShangZhuCeXieYiActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MaShangZhuCeXieYiActivity target = this.target;
    // A second unbind fails here because target was cleared on the first call; the listener is
    // removed before the base binding is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
