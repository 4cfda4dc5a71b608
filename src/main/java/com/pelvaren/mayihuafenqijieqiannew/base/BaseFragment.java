/*
 * Mirrors BaseActivity for fragments, but ties subscriptions and bindings to the view's lifetime
 * rather than the fragment's. A fragment whose view is rebuilt therefore binds again in
 * onCreateView. Navigation and the loading dialog are handed to the host, which must be a
 * BaseActivity for those casts to succeed.
 */
package com.pelvaren.mayihuafenqijieqiannew.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Base fragment: inflates createLayout and binds its views in onCreateView, runs initViews in
 * onViewCreated. Subscriptions, bindings and the loading dialog are released with the view.
 */
public abstract class BaseFragment extends Fragment {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(createLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    protected abstract int createLayout();

    public void initViews() {
    }

    @Override
    public void onDestroyView() {
        // Runs before unbind so no late result touches nulled views. The loading dialog belongs to
        // the host activity, so this closes it whichever screen opened it.
        disposables.clear();
        hideBaseLoading();
        unbinder.unbind();
        super.onDestroyView();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        ((BaseActivity) getActivity()).startActivity(cls, bundle);
    }

    /**
     * Subscribes on the io thread, delivers on the main thread; disposed with the view.
     */
    public <T> void addSubscriber(Observable<T> observable, BaseSubscriber<T> subscriber) {
        disposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber));
    }

    public void showBaseLoading(String msg) {
        showBaseLoading(msg, true);
    }

    /** The loading dialog is the host activity's. */
    public void showBaseLoading(String msg, boolean cancelable) {
        ((BaseActivity) getActivity()).showBaseLoading(msg, cancelable);
    }

    public void hideBaseLoading() {
        ((BaseActivity) getActivity()).hideBaseLoading();
    }

    /**
     * Alias of hideBaseLoading.
     */
    public void hideLoading() {
        hideBaseLoading();
    }
}
