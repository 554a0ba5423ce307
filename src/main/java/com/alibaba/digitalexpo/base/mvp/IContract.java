/*
 * Declares the view-presenter contract: an empty marker interface for views, and a presenter that
 * is attached to a view, receives lifecycle events and is detached when the view goes away.
 */
package com.alibaba.digitalexpo.base.mvp;

import android.os.Bundle;

/**
 * mvp接口声明
 */
public interface IContract {
    /**
     * view视图接口
     */
    interface IView {
    }
    /**
     * 控制器接口
     */
    interface IPresenter<V extends IView> {
        /**
         * 释放
         */
        void detachView();

        /**
         * 绑定
         */
        void attachView(V view);

        /**
         * lifecycle 声明周期变化通知
         */
        void onCreate(Bundle arguments);

        void onStart();

        void onResume();

        void onPause();

        void onStop();

        void onRestart();
    }


}
