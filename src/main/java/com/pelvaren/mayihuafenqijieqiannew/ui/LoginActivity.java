/*
 * Runs the login screen in one of two modes, chosen by isVerify: login by SMS code or login by
 * password. Requesting a code goes through an image captcha: the phone is checked, the presenter
 * fetches an image, and PictureDialog collects the user's answer, which goes to sendCode. A
 * successful send replaces ver and starts a 60-second countdown that keeps the resend button
 * disabled. Login sends the phone, the code or password, type 0 or 1, and ver. On success, code
 * logins make up to two more requests, which choose between RenZhengActivity and saving the user
 * before opening HomeActivity.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseMvpActivity;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseSubscriber;
import com.pelvaren.mayihuafenqijieqiannew.entity.GetABBean;
import com.pelvaren.mayihuafenqijieqiannew.entity.ImageCodeEntity;
import com.pelvaren.mayihuafenqijieqiannew.entity.SmsCodeEntity;
import com.pelvaren.mayihuafenqijieqiannew.entity.UserInfoEntity;
import com.pelvaren.mayihuafenqijieqiannew.event.PicDialogDismiss;
import com.pelvaren.mayihuafenqijieqiannew.retrofit.HttpResult;
import com.pelvaren.mayihuafenqijieqiannew.utils.SpHelper;
import com.pelvaren.mayihuafenqijieqiannew.utils.TimeTool;
import com.pelvaren.mayihuafenqijieqiannew.utils.ToastUtil;
import com.pelvaren.mayihuafenqijieqiannew.views.PictureDialog;
import com.pelvaren.mayihuafenqijieqiannew.widgets.YiSiDialog;

import java.util.regex.Pattern;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.et_login_phione)
    EditText et_Phione;
    @BindView(R.id.et_login_code)
    EditText et_Code;
    @BindView(R.id.tv_login_getcode)
    TextView tv_getcode;
    @BindView(R.id.tv_login_tishi)
    TextView tv_tis;
    @BindView(R.id.rl_login_yanzhengma)
    RelativeLayout rl_yanzhengma;
    @BindView(R.id.et_login_password)
    EditText et_password;
    @BindView(R.id.iv_login_password)
    ImageView iv_password;
    @BindView(R.id.rl_login_mima)
    RelativeLayout rl_mima;
    @BindView(R.id.cb_login)
    CheckBox cb_login;
    @BindView(R.id.tv_login_type)
    TextView tv_type;
    private CountDownTimer timer;
    /**
     * Sent with every login request. codeSuccess overwrites it with the verification value from
     * the SMS-code response, so a login made before any code request sends this initial value.
     */
    private String ver="421BE784475E2AD404016CA742E973BC21620AF3DDB59DE52E1C7995EF285D1F9679A29034E37986B72BC2AEEAB0C679F069C8A5AB73CF73584FA1503161A9FCF36FEA30525A11061A49E7D16623595C9C3BDE0F3D5C29ADD0A174E07AC3581553FFCD81895EDA0A";
    private YiSiDialog yiSiDialog;
    /**
     * True means code mode: login reads et_Code and sends type 0. It starts true and flips on each
     * tap of tv_login_tishi. loginSuccess also reads it to decide whether the ab check runs.
     */
    private boolean isVerify = true;
    /**
     * False means the password field masks its input. Each tap of the eye icon flips it.
     */
    private boolean passwordvisible = false;
    /**
     * Null until initData runs. loginSuccess calls it directly for the ab and certification-status
     * requests.
     */
    private LoginModel loginModel;
    private PictureDialog pictureDialog;
    private boolean isSee = true;
    @Override
    protected int createLayout() {
        return R.layout.login_activity;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The window pans instead of resizing when the keyboard opens, so the focused field stays
        // in view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    @Override
    public void initData() {
         loginModel = new LoginModel();
    }

    @Override
    public void loginSuccess(UserInfoEntity data, final String phone) {

        // A password login finishes at once. Only a code login goes through the ab request below.
        if (!isVerify) {
            // The saved entity carries the masked phone, while saveUserInfo also receives the full
            // number as a separate argument.
            data.phone=maskPhone(phone);
            SpHelper.saveUserInfo(this,data,phone);
            startActivity(HomeActivity.class);
            finish();
        } else {
            // The ab request is keyed by the user id that SpHelper already holds.
            addSubscriber(loginModel.getab(SpHelper.getId(this)), new BaseSubscriber<HttpResult<GetABBean>>() {
                @Override
                protected void onSuccess(final HttpResult<GetABBean> httpResult) {
                    // Only ab == 0 leads to the certification-status request. Any other value
                    // finishes the login normally.
                    if (httpResult.data.getAb() == 0) {
                        //判断是否开启状态
                        addSubscriber(loginModel.opencloserenzheng(SpHelper.getId(LoginActivity.this)), new BaseSubscriber<HttpResult<GetABBean>>() {
                            @Override
                            protected void onSuccess(HttpResult<GetABBean> getABBeanHttpResult) {
                                if (getABBeanHttpResult.data.getStatus()==1){//认证
                                    // Unlike every other branch, nothing is saved to SpHelper
                                    // here. The unmasked user data goes to RenZhengActivity as a
                                    // Gson JSON string under "data", with the raw phone under
                                    // "phone".
                                    Gson gson = new Gson();
                                    String  jsonStr = gson.toJson(data);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("data", jsonStr);
                                    bundle.putString("phone", phone);
                                    startActivity(RenZhengActivity.class,bundle);
                                    finish();
                                }else {//不认证
                                    data.phone=maskPhone(phone);
                                    SpHelper.saveUserInfo(LoginActivity.this,data,phone);
                                    startActivity(HomeActivity.class);
                                    finish();
                                }
                            }

                            @Override
                            protected void onFail(String message) {
                                // If the status request fails, the login still completes, the same
                                // as when certification is not required.
                                data.phone=maskPhone(phone);
                                SpHelper.saveUserInfo(LoginActivity.this,data,phone);
                                startActivity(HomeActivity.class);
                                finish();
                            }
                        });
                    } else {
                        data.phone=maskPhone(phone);
                        SpHelper.saveUserInfo(LoginActivity.this,data,phone);
                        startActivity(HomeActivity.class);
                        finish();
                    }
                }

                // If the ab request fails, login still completes as for any value other than 0.
                @Override
                protected void onFail(String message) {
                    data.phone=maskPhone(phone);
                    SpHelper.saveUserInfo(LoginActivity.this,data,phone);
                    startActivity(HomeActivity.class);
                    finish();
                }
            });
        }


    }
    /**
     * Keeps the characters at positions length-11, length-10 and length-9 and the last three, and
     * replaces every other character with '*'. Example: "13812345678" keeps indexes 0–2 and 8–10
     * and gives "138*****678". A 13-character input like "8613812345678" gives "**138*****678".
     * Inputs shorter than 11 keep only their last three characters, so "12345" gives "**345".
     */
    public String maskPhone(String phone){
        String newPhone="";
        for (int i=0;i<phone.length();i++){
            if (i==phone.length()-11){
                newPhone=newPhone+phone.charAt(i);
            }else if (i==phone.length()-10){
                newPhone=newPhone+phone.charAt(i);
            }else if (i==phone.length()-9){
                newPhone=newPhone+phone.charAt(i);
            }else if (i==phone.length()-3){
                newPhone=newPhone+phone.charAt(i);
            }else if (i==phone.length()-2){
                newPhone=newPhone+phone.charAt(i);
            }else if (i==phone.length()-1){
                newPhone=newPhone+phone.charAt(i);
            }else {
                newPhone=newPhone+"*";
            }
        }
        return newPhone;
    }

    @Override
    public void showFailed(String msg) {
        // Failures reported by the presenter are only shown as a toast; no field or mode is reset.
        showToast(msg);
    }

    @Override
    public void codeSuccess(SmsCodeEntity entity) {
        ver = entity.verification;
        // The countdown starts only after the server confirms the send, not when the button is
        // tapped.
        initCodeDown();
    }
    @Override
    public void getImgCode(final ImageCodeEntity data) {
        // A new dialog is built for each captcha, carrying that response's image.
        pictureDialog = new PictureDialog(this);
        pictureDialog.setData(data.imgCode);
        pictureDialog.setOnDialogDismiss(new PicDialogDismiss() {
            @Override
            public void onInput(String code) {//点击提交获取图片吗的验证信息
                String phone = et_Phione.getText().toString().trim();
                // The phone is read again at submit time, and the captcha answer is paired with
                // the key from the same ImageCodeEntity response.
                mPresenter.sendCode(phone, code, data.key);
            }
        });
        pictureDialog.show();
    }
    private void initCodeDown() {
        tv_getcode.setEnabled(false);
        // The timer is created on the first successful send and reused; later sends start it
        // again.
        if (timer == null) {
            // Counts down a total of 60000 ms and ticks every 1000 ms. Each tick passes the
            // remaining milliseconds through TimeTool.seconds2Min for display.
            timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    updateTimeTv(TimeTool.seconds2Min(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    updateTimeTv(null);
                }
            };
        }

        timer.start();
    }

    @Override
    protected void onDestroy() {
        // The countdown ends with the screen.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
    private void updateTimeTv(String time) {
        //校验activity是否销毁
        if (isFinishing()) return;

        // tv_getcode is nulled by the view binding's unbind, so a late tick must not touch it.
        if (tv_getcode == null) return;

        // A null time marks the end of the countdown: the button's label changes to a prompt to
        // request the code again, and it becomes enabled.
        if (time == null) {
            tv_getcode.setText("重新获取验证码");
            tv_getcode.setEnabled(true);
        } else {
            tv_getcode.setText(time + "秒  ");
        }
    }

    @OnClick({R.id.tv_login_login, R.id.tv_login_yszc, R.id.tv_login_zcxy, R.id.tv_login_getcode, R.id.tv_login_tishi, R.id.et_login_password, R.id.iv_login_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_login://登陆
                // Neither login mode is attempted until the agreement checkbox is ticked.
                if (!cb_login.isChecked()) {
                    showToast("请认真阅读《注册协议》和《隐私政策》并勾选同意进行登录");
                } else {
                    String phone = et_Phione.getText().toString().trim();
                    // Code mode requires a non-empty phone and a code of at least 4 characters, so
                    // "123" is rejected. It then sends type 0.
                    if (isVerify) {
                        String password = et_Code.getText().toString().trim();
                        if (phone.isEmpty()) {
                            showToast(R.string.phone_tips);
                        } else if (password.isEmpty() || password.length() < 4) {
                            showToast(R.string.password_tips);
                        } else {
                            mPresenter.loginByPhone(phone, password, 0,ver);
                        }
                    } else {
                        String password = et_password.getText().toString().trim();
                        if (phone.isEmpty()) {
                            showToast(R.string.phone_tips);
                        } else if (!isMobile(et_Phione.getText().toString())) {
                            ToastUtil.showToast(this, "请输入正确手机号");
                            return;
                        } else if (password.isEmpty()) {
                            showToast(R.string.name_loan_logo_password);
                        } else {
                            mPresenter.loginByPhone(phone, password, 1,ver);
                        }
                    }

                }
                break;
            case R.id.tv_login_yszc://隐私政策
                startActivity(YiSiZengCeActivity.class);
                break;
            case R.id.tv_login_tishi://验证码登陆或密码登陆
                // Flips isVerify inside the condition. The first branch runs when the new value is
                // false, which shows the password layout and hides the get-code button.
                if (!(isVerify = !isVerify)) {
                    rl_yanzhengma.setVisibility(View.GONE);
                    rl_mima.setVisibility(View.VISIBLE);
                    tv_tis.setText("验证码登录");
                    tv_type.setText("密码登录");
                    tv_getcode.setVisibility(View.GONE);
                } else {
                    rl_yanzhengma.setVisibility(View.VISIBLE);
                    rl_mima.setVisibility(View.GONE);
                    tv_tis.setText("密码登录");
                    tv_type.setText("验证码登录");
                    tv_getcode.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_login_getcode://发送验证吗
                // Tapping get-code only requests an image captcha. The SMS itself is requested
                // once the user answers PictureDialog.
                if (et_Phione.getText().toString()==null||et_Phione.getText().toString().isEmpty()){
                    ToastUtil.showToast(this, "请输入手机号");
                    return;
                }
                if (!isMobile(et_Phione.getText().toString())) {
                    ToastUtil.showToast(this, "请输入正确手机号");
                    return;
                }
                if (et_Phione.getText().toString()==null||et_Phione.getText().toString().isEmpty()){
                    ToastUtil.showToast(this, "请输入手机号");
                    return;
                }
                // Passes the untrimmed phone text, which has already matched REGEX_MOBILE above.
                mPresenter.getImgCode(et_Phione.getText().toString());
                break;
            case R.id.et_login_password:
                break;
            case R.id.iv_login_password:
                // Flips the flag, then applies it: true shows the password as plain text, false
                // masks it again.
                if (passwordvisible = !passwordvisible) {
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.tv_login_zcxy://注册协议

                startActivity(ZhuCeXieYiActivity.class);
                break;
        }
    }
    /** 验证手机号码 */
    public static final String REGEX_MOBILE = "^1\\d{10}$";

    public boolean isMobile(String mobile) {
         // Pattern.matches needs the whole string to match, so surrounding spaces make it fail.
         return Pattern.matches(REGEX_MOBILE, mobile);
    }
}
