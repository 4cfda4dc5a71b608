/*
 * Only supplies the order list layout; it overrides neither initViews nor initData, so nothing is
 * loaded or filled in.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity;
import com.pelvaren.mayihuafenqijieqiannew.views.TopTitleBar;

public class MyOrderListActivity extends BaseActivity {

    TopTitleBar tb_title;

    @Override
    protected int createLayout() {
        return R.layout.activity_my_order_list;
    }
}
