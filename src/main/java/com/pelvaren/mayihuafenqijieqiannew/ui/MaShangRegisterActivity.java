/*
 * Registration screen: it checks the agreement checkbox and the phone and code fields, sends them
 * with the stored id through loginModel, and on success opens MaShangDetailsActivity and closes
 * itself. The two text links open the agreement and privacy screens. All three taps reach
 * onViewClicked through the companion binding class.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseSubscriber;
import com.pelvaren.mayihuafenqijieqiannew.entity.GetABBean;
import com.pelvaren.mayihuafenqijieqiannew.retrofit.HttpResult;
import com.pelvaren.mayihuafenqijieqiannew.utils.SpHelper;

import java.util.regex.Pattern;

/**
 * 登陆
 */


public class MaShangRegisterActivity extends BaseActivity {

    @BindView(R.id.edt_ms_phone)
    EditText edtMsPhone;
    @BindView(R.id.edt_ms_code)
    EditText edtMsCode;
    @BindView(R.id.llayout_phone)
    LinearLayout llayoutPhone;
    @BindView(R.id.tv_ms_login)
    TextView tvMsLogin;
    @BindView(R.id.cb_login)
    CheckBox cbLogin;
    @BindView(R.id.tv_ms_bottom)
    TextView tvMsBottom;
    @BindView(R.id.tv_ms_login_yszc)
    TextView tvMsLoginYszc;

    private LoginModel loginModel;

    @Override
    public void initViews() {
        super.initViews();
        // The model is created only here, so the login branch of onViewClicked depends on
        // initViews having run before any tap.
        loginModel = new LoginModel();
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_mashangregister;
    }

    @OnClick({R.id.tv_ms_bottom, R.id.tv_ms_login_yszc, R.id.tv_ms_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ms_bottom:
                startActivity(MaShangZhuCeXieYiActivity.class);
                break;
            case R.id.tv_ms_login:

                // Checks run in a fixed order and stop at the first failure: agreement ticked,
                // phone not empty, phone matches REGEX_MOBILE, code not empty. The empty check
                // comes before the pattern so that a blank field gets its own message instead of
                // the format one.
                if (cbLogin.isChecked()) {
                    if (edtMsPhone.getText().toString().isEmpty()) {
                        showToast(R.string.phone_tips);
                        return;
                    }
                    if (!isMobile(edtMsPhone.getText().toString())) {
                        showToast("请输入正确手机号");
                        return;
                    }
                    if (edtMsCode.getText().toString().isEmpty()) {
                        showToast(R.string.name_loan_logo_password);
                        return;
                    }

                    // The request takes the id from SpHelper plus the phone and code read from the
                    // fields at this moment. On failure it only toasts the message passed to
                    // onFail and leaves the screen open for another try.
                    addSubscriber(loginModel.msregisterUser(SpHelper.getId(this), edtMsPhone.getText().toString(), edtMsCode.getText().toString()), new BaseSubscriber<HttpResult<GetABBean>>() {
                        @Override
                        protected void onSuccess(HttpResult<GetABBean> result) {
                            startActivity(MaShangDetailsActivity.class);
                            finish();
                        }

                        @Override
                        protected void onFail(String msg) {
                            showToast(msg);
                        }
                    });
                } else {
                    showToast("请认真阅读《注册协议》和《隐私政策》并勾选同意进行登录");
                }
                break;
            case R.id.tv_ms_login_yszc:
                startActivity(MaShangYingSiZhenCeActivity.class);
                break;
        }
    }

    /**
     * 验证手机格式
     */
    public static final String REGEX_MOBILE = "^1\\d{10}$";

    // 手机
    public boolean isMobile(String number) {
        // Pattern.matches needs the whole string to fit: a 1 followed by exactly ten digits. So
        // "12345678901" passes, while a 10-digit string, inner spaces or a leading +86 fail.
        return Pattern.matches(REGEX_MOBILE, number);
    }
}
