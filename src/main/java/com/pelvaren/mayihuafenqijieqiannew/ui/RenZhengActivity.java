/*
 * Collects a name and an ID-card number and submits them for verification. initViews reads the
 * phone and a JSON "data" extra, parses the JSON into userInfoEntity and creates loginModel. The
 * submit click checks the input, sends renzheng with the entity's token, and on success stores the
 * user info with a masked phone, opens HomeActivity and finishes. The other click target opens
 * InFoRenZhengActivity. onViewrenzClicked loads an image code into codeImg and keeps its key.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseSubscriber;
import com.pelvaren.mayihuafenqijieqiannew.entity.GetABBean;
import com.pelvaren.mayihuafenqijieqiannew.entity.ImageCodeEntity;
import com.pelvaren.mayihuafenqijieqiannew.entity.UserInfoEntity;
import com.pelvaren.mayihuafenqijieqiannew.retrofit.HttpResult;
import com.pelvaren.mayihuafenqijieqiannew.utils.Base64Utils;
import com.pelvaren.mayihuafenqijieqiannew.utils.SpHelper;

public class RenZhengActivity extends BaseActivity {
    @BindView(R.id.et_renzheng_activity_name)
    EditText et_Name;
    @BindView(R.id.et_renzheng_activity_card)
    EditText et_Card;
    private String phone;
    private String data;
    private LoginModel loginModel;
    private UserInfoEntity userInfoEntity;
    private String ver="421BE784475E2AD404016CA742E973BC21620AF3DDB59DE52E1C7995EF285D1F9679A29034E37986B72BC2AEEAB0C679F069C8A5AB73CF73584FA1503161A9FCF36FEA30525A11061A49E7D16623595C9C3BDE0F3D5C29ADD0A174E07AC3581553FFCD81895EDA0A";
    /**
     * Starts empty and is replaced by the key that comes back from onViewrenzClicked.
     */
    private String key ="";
    @Override
    public void initViews() {
        super.initViews();
        Bundle bundle = getIntent().getExtras();
        // The submit path needs these extras, since it reads userInfoEntity.token and phone.
        if (bundle != null) {
            phone = bundle.getString("phone");
            data = bundle.getString("data");
            userInfoEntity= new Gson().fromJson(data,UserInfoEntity.class);
        }
        loginModel=new LoginModel();

    }

    @Override
    protected int createLayout() {
        return R.layout.activity_renzheng;
    }

    @OnClick({R.id.tv_renzhen_activity_btn, R.id.tv_renzheng_activity_xy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_renzhen_activity_btn:
                // The checks run in this order: name empty, card empty, then card length. Only the
                // length is tested, so any 15- or 18-character text passes, and 17 characters gets
                // "请输入正确的身份证号".
                if (et_Name.getText().toString().isEmpty()){
                    showToast("请输入姓名");
                    return;
                }
                if (et_Card.getText().toString().isEmpty()){
                    showToast("请输入身份证号");
                    return;
                }
                if (et_Card.getText().toString().length()==15||et_Card.getText().toString().length()==18){

                }else{
                    showToast("请输入正确的身份证号");
                    return;
                }
                // The loading indicator is shown before the request, and both callbacks hide it.
                showBaseLoading(null);
                addSubscriber(loginModel.renzheng(userInfoEntity.token,et_Name.getText().toString(),et_Card.getText().toString()), new BaseSubscriber<HttpResult<GetABBean>>() {
                    @Override
                    protected void onSuccess(HttpResult<GetABBean> result) {
                        hideBaseLoading();
                        Log.e("taggg",result.toString());
                        // The entity gets the masked phone, while saveUserInfo also receives the
                        // unmasked phone as its own argument.
                        userInfoEntity.phone=maskPhone(phone);
                        SpHelper.saveUserInfo(RenZhengActivity.this,userInfoEntity,phone);
                        startActivity(HomeActivity.class);
                        finish();
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        hideBaseLoading();
                        showToast(errorMsg);

                    }
                });
                break;
            case R.id.tv_renzheng_activity_xy:
                startActivity(InFoRenZhengActivity.class);
                break;
        }
    }
    /**
     * Keeps the characters at length-11, -10 and -9 and the last three, and puts "*" everywhere
     * else. "12345678901" becomes "123*****901". A 13-character input gains two leading stars, and
     * below 9 characters only the last three survive. phone must be non-null.
     */
    public String maskPhone(String phone) {
        String phoneNumber ="";

        char[] chars = phone.toCharArray();
        for (int i = 0; i < phone.length(); i++) {
            if (i == phone.length() - 11) {
                phoneNumber += chars[i];
            } else if (i == phone.length() - 10) {
                phoneNumber += chars[i];
            } else if (i == phone.length() - 9) {
                phoneNumber += chars[i];
            } else if (i == phone.length() - 3) {
                phoneNumber += chars[i];
            } else if (i == phone.length() - 2) {
                phoneNumber += chars[i];
            } else if (i == phone.length() - 1) {
                phoneNumber += chars[i];
            } else{
                phoneNumber += "*";
            }
        }
        return phoneNumber;
    }
    ImageView codeImg;
    EditText et_imagecode;
    /**
     * Requests an image code with an empty argument, turns the Base64 text into bytes with
     * Base64Utils, decodes them into a bitmap for codeImg and stores the returned key. A failure
     * changes nothing.
     */
    public void onViewrenzClicked() {
        addSubscriber(loginModel.getImgCode(""), new BaseSubscriber<HttpResult<ImageCodeEntity>>() {
            @Override
            protected void onSuccess(HttpResult<ImageCodeEntity> result) {
                byte[]bitmapByte= Base64Utils.Base64ToChar(result.data.imgCode);
                Bitmap mBitmap = BitmapFactory.decodeByteArray(bitmapByte, 0, bitmapByte.length);
                codeImg.setImageBitmap(mBitmap);
                key=result.data.key;
            }

            @Override
            protected void onFail(String errorMsg) {
            }
        });
    }
}
