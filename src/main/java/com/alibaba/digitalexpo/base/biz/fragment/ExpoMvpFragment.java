/*
 * Base fragment for MVP screens that adds a lazily built loading dialog, a per-fragment click rate
 * limiter and string lookup for presenters. showLoading creates the dialog on first use and later
 * calls reuse it, while dismissLoading and onError close it. presenterDetach is the teardown step:
 * it unregisters the fragment from the event bus and resets the limiter if one was ever made.
 */
package com.alibaba.digitalexpo.base.biz.fragment;

import android.app.Dialog;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.config.biz.contract.MvpContract;
import app.mvp.presenter.DetachablePresenter;
import app.common.RateLimiter;
import app.event.EventBusUtils;

import com.alibaba.digitalexpo.base.dialogs.LoadingDialog;
import com.alibaba.digitalexpo.base.ui.BaseMvpFragment;

public abstract class ExpoMvpFragment<P extends DetachablePresenter<? extends MvpContract.ViewContract>, VB extends ViewBinding>
        extends BaseMvpFragment<P, VB> implements MvpContract.ViewContract {

    /**
     * Stays null until the first checkClickAllowed call, so presenterDetach has to null-check it
     * before resetting.
     */
    private RateLimiter clickHelper;

    private LoadingDialog loadingDialog;

    /**
     * One limiter is shared by every view of this fragment, and the answer is whatever checkObject
     * returns for the given view.
     */
    public boolean checkClickAllowed(View v) {
        if (clickHelper == null) {
            clickHelper = new RateLimiter();
        }
        return clickHelper.checkObject(v);
    }

    public void dismissLoading() {
        Dialog dialog = this.loadingDialog;
        // The dialog exists only after showLoading has run, so both null and not-showing are
        // skipped.
        if (dialog != null && dialog.isShowing()){
            this.loadingDialog.dismiss();
        }
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so the first
     * call must happen while attached; the isShowing check makes repeated calls show the dialog
     * only once.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(requireContext());
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public String getStringRes(int resId) {
        return getString(resId);
    }

    @Override
    public void onError(String errorMsg) {
        // Only hides the loading dialog; the message itself is not displayed here.
        dismissLoading();
    }

    @Override
    public void presenterDetach() {
        EventBusUtils.unregister(this);
        if (clickHelper != null) {
            clickHelper.reset();
        }
    }
}
