/*
 * Declares the splash screen's MVP pair: a view that can be told to move on, and its presenter.
 */
package com.alibaba.digitalexpo.workspace.splash.contract;

import com.alibaba.digitalexpo.base.mvp.IContract;

public interface SplashContract {
    interface ISplashView extends IContract.IView {
        void next();
    }
    interface ISplashPresenter extends IContract.IPresenter<ISplashView>{
    }
}
