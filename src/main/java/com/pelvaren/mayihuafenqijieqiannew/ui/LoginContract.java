/*
 * Declares the three roles of login as MVP types: View receives results, Presenter accepts user
 * actions, and Model returns RxJava Observables wrapped in HttpResult. As LoginActivity uses them,
 * getImgCode comes first, then sendCode with the captcha answer, and finally loginByPhone; the
 * view callbacks carry back each outcome.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import com.pelvaren.mayihuafenqijieqiannew.base.BaseModel;
import com.pelvaren.mayihuafenqijieqiannew.base.BasePresenter;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseView;
import com.pelvaren.mayihuafenqijieqiannew.entity.ImageCodeEntity;
import com.pelvaren.mayihuafenqijieqiannew.entity.SmsCodeEntity;
import com.pelvaren.mayihuafenqijieqiannew.entity.UserInfoEntity;
import com.pelvaren.mayihuafenqijieqiannew.retrofit.HttpResult;

import io.reactivex.Observable;

public interface LoginContract {
    interface View extends BaseView {
        void loginSuccess(UserInfoEntity data, String phone);

        void showFailed(String msg);

        void codeSuccess(SmsCodeEntity data);

        void getImgCode(ImageCodeEntity data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * In LoginActivity, type 0 means the password argument is an SMS code and type 1 means a
         * real password. ver is the value last returned through codeSuccess.
         */
        public abstract void loginByPhone(String phone, String password, int type, String ver);

        /**
         * code is the user's captcha answer and key is the one that came with that captcha's
         * ImageCodeEntity.
         */
        public abstract void sendCode(String phone, String code, String key);

        public abstract void getImgCode(String phone);
    }

    abstract class Model extends BaseModel {
        public abstract Observable<HttpResult<UserInfoEntity>> loginByPhone(String phone, String password, int type, String ver);

        public abstract Observable<HttpResult<SmsCodeEntity>> sendCode(String mobile, String code, String key);

        public abstract Observable<HttpResult<UserInfoEntity>> getUserInfo();

        public abstract Observable<HttpResult> getOrderDetail(int orderId);

        public abstract Observable<HttpResult<ImageCodeEntity>> getImgCode(String phone);
    }
}
