/*
 * Connects GuangGaoActivity to its layout. It finds the skip text view and the ad layout in the
 * source view and stores the text view on the activity. Clicks on either view go to onViewClicked
 * through debouncing listeners. unbind detaches both listeners and clears the references, and a
 * second call throws.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity_ViewBinding;

public class GuangGaoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GuangGaoActivity target;

  private View tiaoguoView;

  /**
   * Kept so that unbind can remove this view's listener, even though the activity holds no field
   * for the layout.
   */
  private View guanggaoLayoutView;

  public GuangGaoActivity_ViewBinding(GuangGaoActivity target) {
    // Uses the window's decor view as the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  public GuangGaoActivity_ViewBinding(final GuangGaoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_guanggao_activity_tiaoguo, "field 'tv_Tiaoguo' and method 'onViewClicked'");
    target.tv_Tiaoguo = Utils.castView(view, R.id.tv_guanggao_activity_tiaoguo, "field 'tv_Tiaoguo'", TextView.class);
    tiaoguoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_guanggao_activity, "method 'onViewClicked'");
    guanggaoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GuangGaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_Tiaoguo = null;

    tiaoguoView.setOnClickListener(null);
    tiaoguoView = null;
    guanggaoLayoutView.setOnClickListener(null);
    guanggaoLayoutView = null;

    super.unbind();
  }
}
