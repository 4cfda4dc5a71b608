/*
 * Hooks the back image of MaShangYingSiZhenCeActivity to its no-argument onViewClicked through a
 * debouncing listener, and sets no activity fields. The one-argument constructor searches the
 * window's decor view. unbind throws on a second call, detaches the listener, drops the kept view
 * and then releases the base binding.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity_ViewBinding;

public class MaShangYingSiZhenCeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaShangYingSiZhenCeActivity target;

  private View backView;

  public MaShangYingSiZhenCeActivity_ViewBinding(MaShangYingSiZhenCeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaShangYingSiZhenCeActivity_ViewBinding(final MaShangYingSiZhenCeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The quoted text is used only in the exception thrown when img_back is absent from the
    // layout.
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
    MaShangYingSiZhenCeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
