/*
 * Shows a fixed layout and closes when its back image is tapped; it has no other behavior.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import butterknife.OnClick;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity;

public class InFoRenZhengActivity extends BaseActivity {

    @Override
    protected int createLayout() {
        return R.layout.activity_inforenzheng;
    }


    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }
}
