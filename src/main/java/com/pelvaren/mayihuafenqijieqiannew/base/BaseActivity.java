/*
 * Gives every screen one lifecycle template plus shared helpers: starting activities with optional
 * extras, toasts, one reusable loading dialog and RxJava subscriptions tied to the activity. The
 * CompositeDisposable, the Unbinder and the lazily created LoadingDialog are per-instance state
 * that onDestroy tears down in a fixed order.
 */
package com.pelvaren.mayihuafenqijieqiannew.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvaren.mayihuafenqijieqiannew.utils.ToastUtil;
import com.pelvaren.mayihuafenqijieqiannew.views.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Base activity: sets the layout from createLayout, binds its views, then runs initViews and
 * initData. Subscriptions, bindings and the loading dialog are released in onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which finds the bound views in it.
        // initViews then runs with the fields bound, before initData starts any loading.
        setContentView(createLayout());
        unbinder = ButterKnife.bind(this);
        initViews();
        initData();
    }

    protected abstract int createLayout();

    public void initViews() {
    }

    public void initData() {
    }

    @Override
    protected void onDestroy() {
        // Disposing first keeps late results from reaching views that unbind is about to null out;
        // clear also leaves the container usable. The dialog is dismissed so its window doesn't
        // outlive the activity.
        disposables.clear();
        hideBaseLoading();
        unbinder.unbind();
        super.onDestroy();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Subscribes on the io thread, delivers on the main thread; disposed when the activity is
     * destroyed.
     */
    public <T> void addSubscriber(Observable<T> observable, BaseSubscriber<T> subscriber) {
        disposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber));
    }

    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    public void showToast(int resId) {
        ToastUtil.showToast(this, resId);
    }

    public void showBaseLoading(String msg) {
        showBaseLoading(msg, true);
    }

    public void showBaseLoading(String msg, boolean cancelable) {
        // One dialog per activity, made on first use and reused after. Each call resets message
        // and cancelable, so the one-argument form always shows a cancelable dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void hideBaseLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
