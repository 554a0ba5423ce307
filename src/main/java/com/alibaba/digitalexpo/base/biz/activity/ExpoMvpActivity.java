/*
 * Adds a shared loading dialog, fast-click filtering, toast errors and a jump to the failure
 * screen to BaseMvpActivity for screens that implement the MVP view contract. The rate limiter and
 * the dialog are each created on first use and then reused. presenterDetach unregisters the
 * activity from the event bus and resets the limiter.
 */
package com.alibaba.digitalexpo.base.biz.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.common.RateLimiter;
import app.router.Router;
import app.ui.util.ToastUtil;
import app.config.biz.contract.MvpContract;
import app.mvp.presenter.DetachablePresenter;
import app.event.EventBusUtils;
import app.event.StringUtils;

import com.alibaba.digitalexpo.base.dialogs.LoadingDialog;
import com.alibaba.digitalexpo.base.ui.BaseMvpActivity;

public abstract class ExpoMvpActivity<P extends DetachablePresenter<? extends MvpContract.ViewContract>, VB extends ViewBinding> extends BaseMvpActivity<P, VB> implements MvpContract.ViewContract {
    private RateLimiter mLimitClick;
    private LoadingDialog mLoadingDialog;

    /**
     * Returns whatever the RateLimiter's checkObject reports for this view; a single limiter,
     * built on the first call, serves every view on the screen.
     */
    public boolean checkFastClick(View view) {
        if (this.mLimitClick == null) {
            this.mLimitClick = new RateLimiter();
        }
        return this.mLimitClick.checkObject(view);
    }

    public void dismissLoading() {
        Dialog dialog = this.mLoadingDialog;
        if (dialog != null && dialog.isShowing()) {
            this.mLoadingDialog.dismiss();
        }
    }

    @Override
    public String getStringRes(int resId) {
        return getString(resId);
    }

    @Override
    public void onError(String msg) {
        dismissLoading();
        // A null or empty message still closes the dialog but shows no toast.
        if (!StringUtils.isNotEmpty(msg)) {
            return;
        }
        ToastUtil.showToast(msg);
    }

    @Override
    public void presenterDetach() {
        EventBusUtils.unregister(this);
        RateLimiter rateLimiter = this.mLimitClick;
        if (rateLimiter != null) {
            rateLimiter.reset();
        }
    }

    public void showLoading() {
        if (this.mLoadingDialog == null) {
            this.mLoadingDialog = new LoadingDialog(this);
        }
        this.mLoadingDialog.show();
    }

    /**
     * A null bundle opens the failure screen with no extras; otherwise FailureActivity shows the
     * bundle's title and keyDate entries.
     */
    public void toFailure(Bundle bundle) {
        if (bundle == null) {
            Router.navigate(this, "/expo_base/failureActivity");
        } else {
            Router.navigateWithBundle(this, "/expo_base/failureActivity", bundle);
        }
        // finish() runs after navigation, so this screen leaves the back stack.
        finish();
    }
}
