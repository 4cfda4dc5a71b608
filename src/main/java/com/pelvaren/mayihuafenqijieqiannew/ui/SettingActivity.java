/*
 * Settings screen that shows a cache-size label and reacts to four tapped rows. Clearing the cache
 * and logging out each ask first in a SelectDialog. Only the left button acts: clear empties the
 * label, and logout wipes SpHelper, opens LoginActivity, posts FinishEvent and finishes. The
 * notification row opens the system settings for this app, and tv_co does nothing.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity;
import com.pelvaren.mayihuafenqijieqiannew.event.FinishEvent;
import com.pelvaren.mayihuafenqijieqiannew.event.SelectDialogListener;
import com.pelvaren.mayihuafenqijieqiannew.utils.SpHelper;
import com.pelvaren.mayihuafenqijieqiannew.views.NormalTextView;
import com.pelvaren.mayihuafenqijieqiannew.views.SelectDialog;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_cache)
    NormalTextView cacheTv;

    @Override
    public void initData() {
        super.initData();

        // A fixed 40 passes through FormatFileSize, so the label reads "40.00B".
        cacheTv.setText(FormatFileSize(40));
    }
    /**
     * Picks the largest unit the size reaches, using binary steps of 1024, and always prints two
     * decimals. 0 gives "0B", 512 gives "512.00B", 1536 gives "1.50KB" and 1048576 gives "1.00MB".
     * A negative size falls into the byte branch, so -5 gives "-5.00B".
     */
    public String FormatFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        String wrongSize = "0B";
        if (fileS == 0) {
            return wrongSize;
        }
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;

    }

    @Override
    protected int createLayout() {
        return R.layout.setting_activity;
    }

    @OnClick({R.id.tv_clear, R.id.tv_co, R.id.tv_notify, R.id.tv_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                new SelectDialog(this).setTitle("确认清除缓存的数据和图片？").setListener(new SelectDialogListener() {
                    @Override
                    public void leftClick() {
                        // Only the label is emptied here.
                        cacheTv.setText("");
                    }

                    @Override
                    public void rightClick() {

                    }
                }).show();
                break;
            case R.id.tv_co:
                break;
            case R.id.tv_notify:
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                // On API 26 and up the package goes in EXTRA_APP_PACKAGE. Older versions get
                // "app_package" and "app_uid" extras instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                } else {
                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                }
                startActivity(intent);
                break;
            case R.id.tv_exit:
                new SelectDialog(this).setTitle("确认退出登录？").setListener(new SelectDialogListener() {
                    @Override
                    public void leftClick() {
                        // Stored data is cleared before the login screen starts. FinishEvent lets
                        // subscribers elsewhere close their screens.
                        SpHelper.clear(SettingActivity.this);
                        startActivity(LoginActivity.class);
                        EventBus.getDefault().post(new FinishEvent());
                        finish();
                    }

                    @Override
                    public void rightClick() {

                    }
                }).show();
                break;
        }
    }
}
