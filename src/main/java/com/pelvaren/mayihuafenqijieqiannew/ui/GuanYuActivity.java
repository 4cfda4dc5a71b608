/*
 * Shows this app's installed versionName in the version label, looked up by the app's own package
 * name. If the lookup throws, the stack trace is printed and the label keeps its layout text.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity;

public class GuanYuActivity extends BaseActivity {

    @Override
    protected int createLayout() {
        return R.layout.activity_guanyu;
    }

    @Override
    public void initViews() {
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_guanyu_version)).setText("版本号：" + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
