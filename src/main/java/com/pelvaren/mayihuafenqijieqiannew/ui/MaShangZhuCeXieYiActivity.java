/*
 * Screen that only shows a fixed layout, reached from the registration screen's bottom link; its
 * bound back image finishes it.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import butterknife.OnClick;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity;

public class MaShangZhuCeXieYiActivity extends BaseActivity {
    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_mashangzhucexieyi;
    }
}
