/*
 * Shows the activity_yszc layout as a screen whose only action, the back button, finishes the
 * activity.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import butterknife.OnClick;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity;

public class YiSiZengCeActivity extends BaseActivity {
    @OnClick(R.id.img_back)
    public void backClick(){
        this.finish();
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_yszc;
    }
}
