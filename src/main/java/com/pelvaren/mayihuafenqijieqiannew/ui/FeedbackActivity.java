/*
 * Reads four text fields, checks them locally and sends them in one request through
 * LoginModel.putimage, with an empty string as its last argument. The request is tied to the
 * activity by addSubscriber. Success closes the screen; failure shows the message and leaves the
 * entered text for another try.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.widget.EditText;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseSubscriber;
import com.pelvaren.mayihuafenqijieqiannew.entity.ImageUrlBean;
import com.pelvaren.mayihuafenqijieqiannew.retrofit.HttpResult;
import com.pelvaren.mayihuafenqijieqiannew.utils.SpHelper;

/**
 * 投诉: name, phone, product and content are all required; sent without an image.
 */
public class FeedbackActivity extends BaseActivity {

    private EditText etName;
    private EditText etPhone;
    private EditText etProduct;
    private EditText etContent;

    @Override
    protected int createLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initViews() {
        etName = findViewById(R.id.et_feedback_name);
        etPhone = findViewById(R.id.et_feedback_phone);
        etProduct = findViewById(R.id.et_feedback_product);
        etContent = findViewById(R.id.et_feedback_content);
        findViewById(R.id.tv_feedback_submit).setOnClickListener(view -> submit());
    }

    private void submit() {
        // Trimming first means whitespace-only input counts as empty and is rejected.
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String product = etProduct.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        if (name.isEmpty() || phone.isEmpty() || product.isEmpty() || content.isEmpty()) {
            showToast("请填写完整的投诉信息");
            return;
        }
        // The user id is read from SpHelper, and a new LoginModel is built for each submit. If the
        // activity is destroyed before the reply, the subscription is disposed and neither the
        // toast nor finish runs.
        addSubscriber(new LoginModel().putimage(SpHelper.getId(this), name, phone, product, content, ""), new BaseSubscriber<HttpResult<ImageUrlBean>>() {
            @Override
            protected void onSuccess(HttpResult<ImageUrlBean> result) {
                showToast("提交成功");
                finish();
            }

            @Override
            protected void onFail(String msg) {
                showToast(msg);
            }
        });
    }
}
