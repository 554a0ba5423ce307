/*
 * Splash presenter that, once the base class's onStart work is done, immediately asks the attached
 * view to proceed by calling next().
 */
package com.alibaba.digitalexpo.workspace.splash.presenter;

import com.alibaba.digitalexpo.base.mvp.BasePresenter;
import com.alibaba.digitalexpo.workspace.splash.contract.SplashContract;

public class SplashPresenter extends BasePresenter<SplashContract.ISplashView> implements SplashContract.ISplashPresenter {

    @Override
    public void onStart() {
        super.onStart();

        view.next();

    }
}
