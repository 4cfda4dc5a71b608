/*
 * Screen with no behaviour of its own beyond supplying its layout to BaseActivity.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity;

public class MessageActivity extends BaseActivity {

   @Override
    protected int createLayout() {
        return R.layout.message_activity;
    }

}
