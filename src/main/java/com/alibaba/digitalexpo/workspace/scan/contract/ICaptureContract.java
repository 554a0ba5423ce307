/*
 * Declares the view and presenter contract for a QR capture screen: the presenter checks and
 * reports scanned codes, and the view receives the check result and pause or resume signals.
 */
package com.alibaba.digitalexpo.workspace.scan.contract;

import app.config.biz.contract.MvpContract;

public interface ICaptureContract {

    interface ICaptureView extends MvpContract.ViewContract {
        void onCheckFailure(String message);

        void onCheckSuccess();

        void onViewPause();

        void onViewResume();
    }

    interface ICapturePresenter extends MvpContract.PresenterContract<ICaptureView> {
        void check(String businessId, String qrData);

        void report(String businessId, String qrData, String time);
    }
}
