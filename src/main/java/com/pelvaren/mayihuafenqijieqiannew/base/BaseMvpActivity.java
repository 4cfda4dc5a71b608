/*
 * Activity base that builds its presenter after super.onCreate, attaches the activity as the
 * presenter's view, and detaches it before super.onDestroy. If createPresenter returns null, both
 * the attach and the detach are skipped.
 */
package com.pelvaren.mayihuafenqijieqiannew.base;

import android.os.Bundle;

public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity {

    public T mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null){
            mPresenter.attachView(this);
        }
    }


    protected abstract T createPresenter();

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    public void showLoading(String msg) {
        // The one-argument form always passes true as the flag.
        showBaseLoading(msg, true);
    }

    public void showLoading(String msg, boolean isShow) {
        showBaseLoading(msg, isShow);
    }

    public void hideLoading() {
        hideBaseLoading();
    }

}
