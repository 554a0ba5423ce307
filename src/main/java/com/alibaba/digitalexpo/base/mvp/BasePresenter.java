/*
 * Base presenter that keeps its view only while attached and leaves every lifecycle hook empty for
 * subclasses to override.
 */
package com.alibaba.digitalexpo.base.mvp;

import android.os.Bundle;

/**
 * 控制器基类：持有视图 {@link #view}，在 attachView 与 detachView 之间有效；生命周期回调默认不做任何事。
 */
public abstract class BasePresenter<V extends IContract.IView> implements IContract.IPresenter<V> {

    public V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // After this call, view is null, so work that finishes later, such as a reply callback,
        // must check view before using it.
        view = null;
    }

    @Override
    public void onCreate(Bundle arguments) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onRestart() {
    }
}
