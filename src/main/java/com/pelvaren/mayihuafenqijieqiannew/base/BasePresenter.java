/*
 * Base for presenters that hold their view through a weak reference, build a model on attach, and
 * track RxJava subscriptions in one CompositeDisposable. attachView must come first so that
 * getView and mModel are set. detachView drops the view reference and clears every tracked
 * subscription.
 */
package com.pelvaren.mayihuafenqijieqiannew.base;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class BasePresenter<T, E> {
    protected E mModel;
    private WeakReference<T> mViewRef;
    private CompositeDisposable disposable;

    public BasePresenter() {
        disposable = new CompositeDisposable();
    }

    public void attachView(T view) {
        mViewRef = new WeakReference<T>(view);
        mModel = createModel();
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }

        if (disposable != null && !disposable.isDisposed()) {
            disposable.clear();
            disposable = null;
        }
    }

    protected abstract E createModel();

    public void addDisposable(Disposable dis) {
        if (disposable == null || dis == null) {
            return;
        }
        disposable.add(dis);
    }

    /**
     * Work runs on the io scheduler and results are delivered on the Android main thread; the
     * method's T is its own type parameter, not the view type.
     */
    public <T> void addSubscriber(Observable<T> observable, BaseSubscriber<T> subscriber) {
        Disposable dis = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber);
        addDisposable(dis);
    }

    /**
     * There is no observeOn here, so the subscriber's callbacks are not moved to the main thread
     * and must not touch views.
     */
    public <T> void addBackSubscriber(Observable<T> observable, BaseSubscriber<T> subscriber) {
        Disposable dis = observable.subscribeOn(Schedulers.io())
                .subscribeWith(subscriber);
        addDisposable(dis);
    }


    /**
     * Returns null before attach, after detach, or once the view has been garbage collected, so
     * callers must check for null.
     */
    public T getView() {
        return mViewRef != null ? mViewRef.get() : null;
    }

    public RequestBody createBody(HashMap params) {
        Gson gson = new Gson();
        String strEntity = gson.toJson(params);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
    }


}
