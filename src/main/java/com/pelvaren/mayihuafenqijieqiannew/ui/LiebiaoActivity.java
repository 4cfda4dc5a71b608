/*
 * Only sets the title bar text at start. getStringExtra returns null when the caller passed no
 * "title" extra, and that null is what setTitle receives.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity;
import com.pelvaren.mayihuafenqijieqiannew.views.TopTitleBar;

/**
 * Titled list page; the title comes from the "title" extra.
 */
public class LiebiaoActivity extends BaseActivity {

    TopTitleBar topLiebiao;

    @Override
    protected int createLayout() {
        return R.layout.activity_liebiao;
    }

    @Override
    public void initViews() {
        topLiebiao.setTitle(getIntent().getStringExtra("title"));
    }
}
