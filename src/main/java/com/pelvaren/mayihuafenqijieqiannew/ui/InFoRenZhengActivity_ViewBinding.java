/*
 * Extends the base activity's bindings by wiring the back image to onViewClicked through a
 * debouncing click listener, then undoes that wiring on unbind.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity_ViewBinding;

public class InFoRenZhengActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InFoRenZhengActivity target;

  private View imgBackView;

  public InFoRenZhengActivity_ViewBinding(InFoRenZhengActivity target) {
    // Without an explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InFoRenZhengActivity_ViewBinding(final InFoRenZhengActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so finish is not triggered several times
    // in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InFoRenZhengActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This class's listener is cleared before super.unbind releases the base bindings; a second
    // unbind throws.
    imgBackView.setOnClickListener(null);
    imgBackView = null;

    super.unbind();
  }
}
