/*
 * Handles three login-screen requests, phone login, SMS code and image code, in the same pattern.
 * Each shows a loading message and subscribes to the model's observable. On success it hides the
 * loading message and passes result.data to the matching view callback; all failures go through
 * fail. mModel is the LoginModel from createModel.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import com.pelvaren.mayihuafenqijieqiannew.base.BaseSubscriber;
import com.pelvaren.mayihuafenqijieqiannew.entity.ImageCodeEntity;
import com.pelvaren.mayihuafenqijieqiannew.entity.SmsCodeEntity;
import com.pelvaren.mayihuafenqijieqiannew.entity.UserInfoEntity;
import com.pelvaren.mayihuafenqijieqiannew.retrofit.HttpResult;

/**
 * Runs the login requests of LoginModel and reports each result to the view, if still attached.
 */
public class LoginPresenter extends LoginContract.Presenter {

    @Override
    protected LoginContract.Model createModel() {
        return new LoginModel();
    }

    @Override
    public void loginByPhone(String phone, String password, int type, String ver) {
        // getView() is used here without a null check, so these methods must only be called while
        // a view is attached. The callbacks, which may arrive later, do check.
        getView().showLoading("登录中...");
        addSubscriber(mModel.loginByPhone(phone, password, type, ver), new BaseSubscriber<HttpResult<UserInfoEntity>>() {
            @Override
            protected void onSuccess(HttpResult<UserInfoEntity> result) {
                LoginContract.View view = getView();
                if (view != null) {
                    view.hideLoading();
                    // The phone passed to loginByPhone is captured by the callback and handed on
                    // along with the reply data.
                    view.loginSuccess(result.data, phone);
                }
            }

            @Override
            protected void onFail(String msg) {
                fail(msg);
            }
        });
    }

    @Override
    public void sendCode(String phone, String code, String key) {
        getView().showLoading("发送中...");
        addSubscriber(mModel.sendCode(phone, code, key), new BaseSubscriber<HttpResult<SmsCodeEntity>>() {
            @Override
            protected void onSuccess(HttpResult<SmsCodeEntity> result) {
                LoginContract.View view = getView();
                if (view != null) {
                    view.hideLoading();
                    view.codeSuccess(result.data);
                }
            }

            @Override
            protected void onFail(String msg) {
                fail(msg);
            }
        });
    }

    @Override
    public void getImgCode(String phone) {
        getView().showLoading("加载中...");
        addSubscriber(mModel.getImgCode(phone), new BaseSubscriber<HttpResult<ImageCodeEntity>>() {
            @Override
            protected void onSuccess(HttpResult<ImageCodeEntity> result) {
                LoginContract.View view = getView();
                if (view != null) {
                    view.hideLoading();
                    view.getImgCode(result.data);
                }
            }

            @Override
            protected void onFail(String msg) {
                fail(msg);
            }
        });
    }

    /**
     * Shared failure path. With a view still attached, it hides the loading message before showing
     * msg; with none, the failure is dropped.
     */
    private void fail(String msg) {
        LoginContract.View view = getView();
        if (view != null) {
            view.hideLoading();
            view.showFailed(msg);
        }
    }
}
