/*
 * Shows an ad page with a three-second countdown, then opens HomeActivity and finishes itself.
 * initData reads url, title and productId from the intent extras and starts the countdown by
 * posting message 1 after one second. The handler decrements tiem on each tick and posts the next
 * tick until tiem reaches zero. Tapping the ad layout stops the countdown, opens WebViewActivity
 * with the stored url and title, and records the click. Tapping the skip text goes straight to the
 * home screen. The back key is swallowed, so the page can only be left through these paths.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseSubscriber;
import com.pelvaren.mayihuafenqijieqiannew.retrofit.HttpResult;
import com.pelvaren.mayihuafenqijieqiannew.utils.SpHelper;

public class GuangGaoActivity extends BaseActivity {

    @BindView(R.id.tv_guanggao_activity_tiaoguo)
    TextView tv_Tiaoguo;

    private LoginModel loginModel;

    private String url;
    private String title;
    private String productId;

    /**
     * Seconds left in the countdown. The label is updated after each decrement, so it reads 2,
     * then 1, then 0, and the home screen opens at the tick that reaches 0, three seconds after
     * the start.
     */
    private int  tiem = 3;

    @Override
    public void initViews() {
        super.initViews();

    }

    @Override
    protected int createLayout() {
        return R.layout.activity_guanggao;
    }

    @Override
    public void initData() {
        super.initData();
        loginModel = new LoginModel();
        Bundle bundle = getIntent().getExtras();
        // Without extras, url, title and productId stay null. The ad click then passes nulls to
        // the web page and records nothing.
        if (bundle !=null)
        {
            url = bundle.getString("url");
            title = bundle.getString("title");
            productId = bundle.getString("productId");
        }
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any tick still queued, so it cannot start HomeActivity after this screen is gone,
        // for example after the skip text has already finished it.
        handler.removeMessages(1);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                tiem --;
                tv_Tiaoguo.setText("跳过此页"+tiem);
                if (tiem>0)
                {
                    handler.sendEmptyMessageDelayed(1, 1000);
                }else {
                    startActivity(HomeActivity.class);
                    finish();
                }
            }
        }
    };

    @OnClick({R.id.tv_guanggao_activity_tiaoguo, R.id.rl_guanggao_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_guanggao_activity:
                // Cancels the countdown first so the timer does not also open HomeActivity.
                handler.removeMessages(1);
                Bundle bundle = new Bundle();
                bundle.putString("title",title);
                bundle.putString("url",url);
                bundle.putString("type","1");
                startActivity(WebViewActivity.class,bundle);
                finish();
                // Only an ad with a numeric productId has a click to record. The result callbacks
                // ignore both success and failure.
                if (productId == null || !productId.matches("\\d+")) {
                    break;
                }
                addSubscriber(loginModel.addRecord(Integer.valueOf(productId), SpHelper.getId(GuangGaoActivity.this)), new BaseSubscriber<HttpResult>() {
                    @Override
                    protected void onSuccess(HttpResult data) {

                    }

                    @Override
                    protected void onFail(String msg) {

                    }
                });
                break;
            case R.id.tv_guanggao_activity_tiaoguo:
                startActivity(HomeActivity.class);
                finish();
                break;
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Log.e("tagg", "不能退出呦");
                // Returning true consumes the back key. Every other key falls through to the
                // default handling.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
