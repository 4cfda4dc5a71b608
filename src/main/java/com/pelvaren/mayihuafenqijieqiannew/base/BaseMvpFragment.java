/*
 * Fragment base that creates its presenter in onViewCreated, attaches itself as the presenter's
 * view, and detaches it in onDestroyView. The BaseView loading methods forward to BaseFragment's
 * loading helpers.
 */
package com.pelvaren.mayihuafenqijieqiannew.base;

import android.os.Bundle;
import android.view.View;

import io.reactivex.Observable;

public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment implements BaseView {

    public T mPresenter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The presenter is attached before super.onViewCreated runs, so it is ready for any work
        // started there; a null from createPresenter skips attaching.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    protected abstract T createPresenter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * Subscriptions made here are disposed with the view, as BaseFragment's are; presenter
     * subscriptions are cleared on detach.
     */
    public <T> void addSubscriber(Observable<T> observable, BaseSubscriber<T> subscriber) {
        // The method's T is its own type parameter, unrelated to the presenter type T of the
        // class.
        super.addSubscriber(observable, subscriber);
    }

    @Override
    public void showLoading(String msg) {
        showBaseLoading(msg);
    }

    @Override
    public void showLoading(String msg, boolean isShow) {
        showBaseLoading(msg, isShow);
    }

    @Override
    public void hideLoading() {
        hideBaseLoading();
    }

}
