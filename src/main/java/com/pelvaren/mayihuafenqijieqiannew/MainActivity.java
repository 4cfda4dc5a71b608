/*
 * Splash screen that waits 1.5 seconds and then picks the user's first screen. A stored login goes
 * straight to HomeActivity. Otherwise the server's ab flag decides whether to try JVerification
 * one-click login, using the custom portrait and landscape auth pages built here. A successful
 * one-click token is exchanged through LoginModel.JGLogin, and opencloserenzheng then chooses
 * between RenZhengActivity and saving the masked user and going home. A failed ab request, a
 * non-6000 auth result or a failed JGLogin leads to LoginActivity. Helpers for device IDs, px/dp
 * conversion, phone masking and a custom toast sit alongside.
 */
package com.pelvaren.mayihuafenqijieqiannew;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.google.gson.Gson;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseSubscriber;
import com.pelvaren.mayihuafenqijieqiannew.entity.GetABBean;
import com.pelvaren.mayihuafenqijieqiannew.entity.UserInfoEntity;
import com.pelvaren.mayihuafenqijieqiannew.retrofit.HttpResult;
import com.pelvaren.mayihuafenqijieqiannew.ui.HomeActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.LoginActivity;
import com.pelvaren.mayihuafenqijieqiannew.ui.LoginModel;
import com.pelvaren.mayihuafenqijieqiannew.ui.RenZhengActivity;
import com.pelvaren.mayihuafenqijieqiannew.utils.SpHelper;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * Each routing branch below calls finish() after starting the next screen, which removes the
 * splash from the back stack.
 */
public class MainActivity extends BaseActivity {

    /**
     * Supplies the layout resource id through the createLayout override of BaseActivity.
     */
    @Override
    protected int createLayout() {
        return R.layout.activity_main;
    }

    /**
     * Kept in a field so onDestroy can cancel the pending delayed route and drop the reference.
     */
    private Handler handler;
    /**
     * Created in initData before routeAfterDelay runs, because every network call in the delayed
     * flow goes through this instance.
     */
    private LoginModel loginModel;
    /**
     * Always holds the longer side of the display in pixels, whatever the current orientation.
     */
    private int winHeight;
    /**
     * Always holds the shorter side of the display in pixels; getDialogLandscapeConfig turns it
     * into dp to size the dialog.
     */
    private int winWidth;



    @Override
    public void initData() {
        // The base setup runs first, then the model is created, the screen size is recorded and
        // the delayed route is scheduled, in that order.
        super.initData();
        loginModel = new LoginModel();
        Display display = getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);

        Log.d("jiguang", "winHeight px=" + outSize.y);
        // The two sides are sorted so the fields do not depend on rotation. For example, a
        // 2400x1080 landscape size gives winHeight 2400 and winWidth 1080, and the 1080x2400
        // portrait size gives the same values.
        if (outSize.x > outSize.y) {
            winHeight = outSize.x;
            winWidth = outSize.y;
        } else {
            winHeight = outSize.y;
            winWidth = outSize.x;
        }
        // The route is scheduled last so that loginModel and the size fields are already set when
        // the runnable fires.
        routeAfterDelay();
    }
    @Override
    protected void onDestroy() {
        // The pending route is cleared below. Without this, the runnable could still start another
        // activity 1.5 seconds after this one was destroyed.
        super.onDestroy();
        if (handler != null) {
            // A null token removes every pending callback and message posted to this handler,
            // including the delayed route.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    private  void routeAfterDelay(){
        // The no-argument Handler binds to the Looper of the thread that calls routeAfterDelay,
        // and the runnable runs on that thread.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Logged-in users (a stored token) skip login entirely and land on HomeActivity.
                if (SpHelper.isLogin(MainActivity.this)) {
                    startActivity(HomeActivity.class);
                    finish();
                } else {
                    // A new user is offered one-click login only when the server returns ab == 0.
                    // Any other value, or a failed request, goes to LoginActivity.
                    addSubscriber(loginModel.getab(SpHelper.getId(MainActivity.this)), new BaseSubscriber<HttpResult<GetABBean>>() {
                        @Override
                        protected void onSuccess(HttpResult<GetABBean> getABBeanHttpResult) {
                            // Only an ab value of exactly 0 enables one-click login. Any other
                            // number falls through to the LoginActivity branch at the end.
                            if (getABBeanHttpResult.data.getAb() == 0) {
                                LoginSettings settings = new LoginSettings();
                                // With auto finish on, the SDK closes its own auth page after a
                                // result, and the callback below only has to route.
                                settings.setAutoFinish(true);
                                // The timeout is 5 * 1000 = 5000 milliseconds for the SDK's login
                                // attempt.
                                settings.setTimeout(5 * 1000);
                                settings.setAuthPageEventListener(new AuthPageEventListener() {
                                    @Override
                                    public void onEvent(int cmd, String msg) {
                                        Log.e("taggggjiguang",cmd+msg);
                                    }
                                });
                                //设置授权界面样式
                                JVerificationInterface.setCustomUIWithConfig(getFullScreenPortraitConfig(), getFullScreenLandscapeConfig());
                                JVerificationInterface.loginAuth(MainActivity.this, settings, new VerifyListener() {
                                    @Override
                                    public void onResult(final int code, final String token, final String operator) {
                                        Log.e("jiguang", "onResult: code=" + code + ",operator=" + operator);
                                        //授权页面移除后回调到这里
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Only 6000 is treated as success and carries a
                                                // token that is forwarded to the server. Every other
                                                // code goes to the manual login screen.
                                                if (code == 6000) {
                                                    addSubscriber(loginModel.JGLogin(SpHelper.getId(MainActivity.this), token), new BaseSubscriber<HttpResult<UserInfoEntity>>() {
                                                        @Override
                                                        protected void onSuccess(final HttpResult<UserInfoEntity> resultData) {
                                                            // resultData is captured by this nested subscriber,
                                                            // so the user returned by JGLogin is still available
                                                            // once the second request answers.
                                                            addSubscriber(loginModel.opencloserenzheng(SpHelper.getId(MainActivity.this)), new BaseSubscriber<HttpResult<GetABBean>>() {
                                                                @Override
                                                                protected void onSuccess(HttpResult<GetABBean> getABBeanHttpResult) {
                                                                    // A status of 1 sends the user to RenZhengActivity
                                                                    // with the whole user as Gson JSON plus the unmasked
                                                                    // phone. In this branch saveUserInfo is not called.
                                                                    if (getABBeanHttpResult.data.getStatus()== 1){
                                                                        String jsonString = new Gson().toJson(resultData.data);
                                                                        Bundle bundle = new Bundle();
                                                                        bundle.putString("data", jsonString);
                                                                        bundle.putString("phone", resultData.data.phone);
                                                                        startActivity(RenZhengActivity.class, bundle);
                                                                        finish();
                                                                    }else {
                                                                        // The phone is masked in place before saving, so the
                                                                        // stored user info holds the masked form. For
                                                                        // example, 12345678901 becomes 123*****901.
                                                                        resultData.data.phone = maskPhone(resultData.data.phone);
                                                                        SpHelper.saveUserInfo(MainActivity.this, resultData.data,"");
                                                                        startActivity(HomeActivity.class);
                                                                        finish();
                                                                    }

                                                                }

                                                                @Override
                                                                protected void onFail(String error) {
                                                                    // A failed opencloserenzheng request is handled the
                                                                    // same way as a non-1 status: the user is saved with
                                                                    // a masked phone and goes home, not to the login
                                                                    // screen.
                                                                    resultData.data.phone = maskPhone(resultData.data.phone);
                                                                    SpHelper.saveUserInfo(MainActivity.this, resultData.data,"");
                                                                    startActivity(HomeActivity.class);
                                                                    finish();
                                                                }
                                                            });

                                                        }

                                                        @Override
                                                        protected void onFail(String error) {
                                                            // If the server rejects or fails the one-click token
                                                            // exchange, nothing is saved and the user goes to
                                                            // manual login.
                                                            startActivity(LoginActivity.class);
                                                            finish();
                                                        }
                                                    });
                                                } else {
                                                    startActivity(LoginActivity.class);
                                                    finish();
                                                }
                                            }
                                        });

                                    }
                                });
                            } else {
                                startActivity(LoginActivity.class);
                                finish();
                            }
                        }

                        @Override
                        protected void onFail(String error) {
                            // A failed ab request also routes to manual login, so a network error
                            // never leaves the splash on screen.
                            startActivity(LoginActivity.class);
                            finish();
                        }
                    });

                }
            }
        }, 1500);
    }
    private static final int REQUEST_PHONE_STATE = 0xFF;

    /**
     * 获取uid
     */
    public  String getUniqueID(Context cx) {
        // Tries three sources in order: a hash of ANDROID_ID, then a Build-derived UUID, then a
        // random UUID.
        String uniqueID = null;
        final String ANDROID_ID = Settings.Secure.getString(cx.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // An empty ANDROID_ID, or one equal to this specific excluded literal, skips the hashed
        // form and moves to the next source.
        if (!TextUtils.isEmpty(ANDROID_ID) &&  !"9774d56d682e549c".equals(ANDROID_ID)) {
            try {
                // nameUUIDFromBytes gives a name-based (MD5, version 3) UUID, so the same
                // ANDROID_ID always maps to the same ID string.
                uniqueID = (UUID.nameUUIDFromBytes(ANDROID_ID.getBytes("utf8"))).toString();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(uniqueID)){
            uniqueID = getUUID();
        }
        if (TextUtils.isEmpty(uniqueID)){
            // A random UUID differs on every call, so when this fallback is used, repeated calls
            // return different IDs.
            uniqueID = UUID.randomUUID().toString();
        }
        return uniqueID;
    }
    private String getUUID(){
        // Builds "35" followed by 13 digits, one per Build field, each being that field's length
        // modulo 10. For example, a 12-character MODEL contributes the digit 2.
        String m_szDevIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) + (Build.USER.length() % 10);
        String serial;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and above the serial comes from getSerial, which can throw a
                // SecurityException. The catch below handles that case.
                serial = Build.getSerial();
            } else {
                serial = Build.SERIAL;
            }
            // Both int hash codes are sign-extended into the UUID's two long halves: the field
            // digits form the high bits and the serial hash forms the low bits.
            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        } catch (Exception exception) {
            // Any exception, including a permission error or a null serial, swaps the serial hash
            // for the hash of the literal "serial", so the result still depends on the Build
            // digits.
            return new UUID(m_szDevIDShort.hashCode(), "serial".hashCode()).toString();
        }
    }

    //竖屏
    private JVerifyUIConfig getFullScreenPortraitConfig() {
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();

        // Portrait auth page: the background image carries the visuals, and the nav bar, logo and
        // slogan are reduced to zero size or transparent.
        builder.setAuthBGImgPath("yijianlogin"); //设置授权页背景图
        builder.setNavColor(Color.WHITE);
        builder.setNavText("");
        builder.setNavTextColor(Color.WHITE);
        // A zero-by-zero return button leaves no visible back control in the nav bar.
        builder.setNavReturnBtnHeight(0);
        builder.setNavReturnBtnWidth(0);
        builder.setNavReturnImgPath(" ");//返回按钮图标
        //设置logo
        builder.setLogoWidth(0);
        builder.setLogoHeight(0);
        builder.setLogoHidden(false);
        builder.setSloganTextColor(Color.TRANSPARENT);
        // Offsets are the SDK's vertical positions on the auth page. The logo sits at 103, the
        // number at 202 and the login button at 250, stacked top to bottom.
        builder.setLogoOffsetY(103);
        //设置手机号码栏
        builder.setNumFieldOffsetY(202);
        //设置隐私栏
        builder.setPrivacyState(true);
        builder.setLogoImgPath("logo");
        builder.setNavTransparent(true);
        // This second call replaces the " " return image path set earlier with an empty one.
        builder.setNavReturnImgPath("");
        builder.setCheckedImgPath(null);
        builder.setNumberColor(Color.BLACK);

        builder.setLogBtnImgPath("logincodebg");
        builder.setLogBtnTextColor(Color.WHITE);
        builder.setLogBtnText("一键领钱");
        builder.setLogBtnOffsetY(250);
        builder.setLogBtnWidth(300);
        builder.setLogBtnHeight(45);

        // The first color is for the plain privacy text and the second is for the linked agreement
        // names.
        builder.setAppPrivacyColor(0xff666666, 0xff5e9afc);

        builder.setPrivacyText("登录即同意《", "》", "", "");

        builder.setPrivacyCheckboxHidden(true);
        builder.setPrivacyTextCenterGravity(true);

        builder.setPrivacyTextSize(12);

        //添加自定义Button
        RelativeLayout.LayoutParams btnLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // dp2Pix converts 320 dp to pixels for the current density. At density 2.75, for example,
        // that is 880 pixels below the top.
        btnLayoutParams.setMargins(0, dp2Pix(MainActivity.this, 320), 0, 0);
        btnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        btnLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        TextView customBtn = new TextView(this);
        customBtn.setText("其他方式登录");
        customBtn.setBackgroundResource(R.color.trasion);
        customBtn.setTextColor(getResources().getColor(R.color.color_000000));
        customBtn.setLayoutParams(btnLayoutParams);
        // Clicking this text only dismisses the auth page. loginAuth then reports a non-6000 code
        // and the user is routed to LoginActivity.
        builder.addCustomView(customBtn, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                JVerificationInterface.dismissLoginAuthActivity();
            }
        });


        // A centered row placed 450 dp from the top. A new LinearLayout defaults to horizontal
        // orientation, so the three icons sit side by side.
        LinearLayout linearLayout = new LinearLayout(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, dp2Pix(MainActivity.this, 450), 0, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.setLayoutDirection(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(layoutParams);

        ImageView wechatIv = new ImageView(this);
        ImageView qqIv = new ImageView(this);
        ImageView sinaIv = new ImageView(this);

        wechatIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        qqIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
            }
        });

        sinaIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
            }
        });

        LinearLayout.LayoutParams wechatParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes raw pixels here, not dp, so each icon's 25-pixel side gap looks smaller
        // on denser screens.
        wechatParams.setMargins(25, 0, 25, 0);
        linearLayout.addView(wechatIv, wechatParams);

        LinearLayout.LayoutParams qqParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        qqParams.setMargins(25, 0, 25, 0);
        linearLayout.addView(qqIv, qqParams);

        LinearLayout.LayoutParams sinaParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sinaParams.setMargins(25, 0, 25, 0);
        linearLayout.addView(sinaIv, sinaParams);

        builder.addCustomView(linearLayout, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
            }
        });

        // build() freezes the settings above into the config object passed to
        // setCustomUIWithConfig.
        return builder.build();
    }

    //横屏
    private JVerifyUIConfig getFullScreenLandscapeConfig() {
        // Landscape auth page: a standard logo, number, slogan and button layout with visible
        // checkbox images and a back button.
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();

        //设置自定义状态栏
        builder.setStatusBarHidden(true);

        builder.setSloganTextColor(0xffd0d0d9);
        // In landscape the stack runs logo 20, number 110, slogan 145, login button 175, top to
        // bottom.
        builder.setSloganOffsetY(145);

        //设置手机号码栏
        builder.setLogoOffsetY(20);
        builder.setNumFieldOffsetY(110);

        builder.setPrivacyState(true);

        //自定义登录按钮
        builder.setLogoImgPath("ic_icon");
        builder.setNavTransparent(true);
        builder.setNavReturnImgPath("btn_back");
        builder.setCheckedImgPath("cb_chosen");
        builder.setUncheckedImgPath("cb_unchosen");
        builder.setNumberColor(0xff222328);

        builder.setLogBtnImgPath("selector_btn_normal");
        builder.setLogBtnTextColor(Color.BLACK);
        builder.setLogBtnText("一键登录");
        builder.setLogBtnOffsetY(175);
        builder.setLogBtnWidth(300);
        builder.setLogBtnHeight(45);

        builder.setAppPrivacyColor(0xffbbbcc5, 0xff8998ff);
        builder.setPrivacyText("登录即同意《", "",
                "","》并授权极光认证Demo获取本机号码");
        //隐藏checkbox选项
        builder.setPrivacyCheckboxHidden(true);
        //隐私条款居中
        builder.setPrivacyTextCenterGravity(true);

        builder.setPrivacyTextSize(12);
        builder.setPrivacyOffsetY(18);

        //添加自定义Button
        RelativeLayout.LayoutParams btnLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnLayoutParams.setMargins(0, dp2Pix(MainActivity.this, 15), dp2Pix(MainActivity.this, 15), 0);
        // The nav control view is pinned to the top-right corner, with 15 dp of space from the top
        // and right edges.
        btnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        btnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        TextView customBtn = new TextView(this);
        customBtn.setText("手机号码登录");
        customBtn.setLayoutParams(btnLayoutParams);
        // Clicking this opens LoginActivity without dismissing the auth page, unlike the portrait
        // custom view, which dismisses it.
        builder.addNavControlView(customBtn, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                startActivity(new Intent(MainActivity.this,LoginActivity.class));
            }
        });


        LinearLayout linearLayout = new LinearLayout(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This row is placed 235 dp from the top, below the landscape login button.
        layoutParams.setMargins(0, dp2Pix(MainActivity.this, 235), 0, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.setLayoutDirection(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(layoutParams);

        ImageView wechatIv = new ImageView(this);
        ImageView qqIv = new ImageView(this);
        ImageView sinaIv = new ImageView(this);

        wechatIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        qqIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
            }
        });

        sinaIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
            }
        });

        LinearLayout.LayoutParams wechatParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wechatParams.setMargins(25, 0, 25, 0);
        linearLayout.addView(wechatIv, wechatParams);

        LinearLayout.LayoutParams qqParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        qqParams.setMargins(25, 0, 25, 0);
        linearLayout.addView(qqIv, qqParams);

        LinearLayout.LayoutParams sinaParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sinaParams.setMargins(25, 0, 25, 0);
        linearLayout.addView(sinaIv, sinaParams);

        builder.addCustomView(linearLayout, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
            }
        });

        return builder.build();
    }

    private JVerifyUIConfig getDialogLandscapeConfig() {
        // winWidth is the shorter screen side, which is the height in landscape. For example, 1080
        // px at density 3 gives 360 dp, and the dialog below is 480 by 260 dp.
        int width = px2dip(this, winWidth);
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder()
                .setDialogTheme(480, width - 100, 0, 0, false);
        builder.setLogoHidden(true);
        // This number color is replaced later by 0xff222328, because the last setNumberColor call
        // wins.
        builder.setNumFieldOffsetY(104).setNumberColor(Color.BLACK);
        builder.setNumberSize(22);
        builder.setSloganOffsetY(135);
        builder.setSloganTextColor(0xffd0d0d9);
        builder.setLogBtnOffsetY(161);
        builder.setPrivacyOffsetY(15);
        builder.setCheckedImgPath("cb_chosen");
        builder.setUncheckedImgPath("cb_unchosen");
        builder.setNumberColor(0xff222328);
        builder.setLogBtnImgPath("selector_btn_normal");
        builder.setPrivacyState(true);
        builder.setLogBtnText("一键登录");
        builder.setLogBtnHeight(44);
        builder.setLogBtnWidth(250);
        builder.setAppPrivacyColor(0xffbbbcc5, 0xff8998ff);
        builder.setPrivacyText("登录即同意《", "",
                "","》并授权极光认证Demo获取本机号码");
        //隐藏checkbox选项
        builder.setPrivacyCheckboxHidden(true);
        //隐私条款居中
        builder.setPrivacyTextCenterGravity(true);

        builder.setPrivacyTextSize(10);
        LinearLayout linearLayout = new LinearLayout(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Header row placed 20 dp from the left and 15 dp from the top, with an icon followed by a
        // bold title.
        layoutParams.setMargins(dp2Pix(MainActivity.this, 20), dp2Pix(MainActivity.this, 15), 0, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams.setLayoutDirection(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(layoutParams);
        ImageView iconIv = new ImageView(this);
        TextView nameTv = new TextView(this);
        nameTv.setText("极光认证");
        nameTv.setTextSize(19);
        nameTv.setTextColor(Color.BLACK);
        nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        LinearLayout.LayoutParams icParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        icParams.setMargins(0, 0, dp2Pix(MainActivity.this, 6), 0);

        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // This second setMargins call replaces the 6 dp right margin with 4 dp before the params
        // are used by addView, so the icon-to-title gap is 4 dp.
        icParams.setMargins(0, 0, dp2Pix(MainActivity.this, 4), 0);
        linearLayout.addView(iconIv, icParams);
        linearLayout.addView(nameTv, tvParams);

        builder.addCustomView(linearLayout, false, null);


        ImageView closeIv = new ImageView(this);
        RelativeLayout.LayoutParams ivParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ivParams.setMargins(0, dp2Pix(MainActivity.this, 10), dp2Pix(MainActivity.this, 10), 0);
        ivParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        ivParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        closeIv.setLayoutParams(ivParams);
        // Unlike the header row, this close icon is added with the flag set to true and no
        // callback, so the SDK's own handling of the click applies.
        builder.addCustomView(closeIv, true, null);

        return builder.build();
    }

    /**
     * Converts pixels to dp, rounding half up by adding 0.5 before truncating. For example, 1080
     * px at density 3.0 gives 360.5, which truncates to 360.
     */
    private int px2dip(Context context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Converts dp to pixels with the same rounding. If reading the density throws, the dp value is
     * returned unchanged as pixels.
     */
    private int dp2Pix(Context context, float dpVal) {
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpVal * scale + 0.5f);
        } catch (Exception e) {
            return (int) dpVal;
        }
    }

    //将电话号码隐藏中间
    public String maskPhone(String phone) {
        // Keeps the first three of the last eleven characters and the last three characters, and
        // replaces every other character with '*'. For example, 12345678901 becomes 123*****901.
        String str = "";
        for (int i = 0; i < phone.length(); i++) {
            // Positions are counted from the end, so longer strings also mask their leading
            // characters. For example, 8612345678901 becomes **123*****901.
            if (i == phone.length() - 11) {
                str = str + phone.charAt(i);
            } else if (i == phone.length() - 10) {
                str = str + phone.charAt(i);
            } else if (i == phone.length() - 9) {
                str = str + phone.charAt(i);
            } else if (i == phone.length() - 3) {
                str = str + phone.charAt(i);
            } else if (i == phone.length() - 2) {
                str = str + phone.charAt(i);
            } else if (i == phone.length() - 1) {
                // For strings shorter than 11 characters the from-the-end checks at -11, -10 and
                // -9 can point before the start, so fewer leading characters are kept. For
                // example, "abcde" becomes **cde.
                str = str + phone.charAt(i);
            } else {
                str = str + "*";
            }
        }
        return str;
    }
    /**
     * Shows the text in a centered toast using the R.layout.toast view. The layout must contain a
     * TextView with the id tv_toast.
     */
    private void Settoast(String str) {
        View inflate = getLayoutInflater().inflate(R.layout.toast, null);
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(inflate);
        TextView tv_toast = inflate.findViewById(R.id.tv_toast);
        tv_toast.setText(str);
        toast.show();
    }




}
