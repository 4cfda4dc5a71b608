/*
 * Displays the activity_zhucexiexi layout; tapping img_back closes the screen by finishing the
 * activity.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import butterknife.OnClick;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity;

public class ZhuCeXieYiActivity extends BaseActivity {
    @OnClick(R.id.img_back)
    public void backClick(){
        this.finish();
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_zhucexiexi;
    }
}
