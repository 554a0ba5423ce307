/*
 * Connects the capture view to pass services looked up through MiniApi. check hands the business
 * id and QR data to a ThroughVerifier and passes its callback result to the view. report sends the
 * scan to a ThroughReporter without telling the view anything. The lifecycle overrides pass pause
 * and resume to the view. Each view call first checks for a null view, so results that arrive with
 * no view attached are dropped.
 */
package com.alibaba.digitalexpo.workspace.scan.presenter;

import app.mvp.presenter.DetachablePresenter;
import app.common.log.Logger;
import app.lib.common.pass.api.MiniApi;
import through.callback.ThroughCallback;
import through.verify.ThroughReporter;
import through.verify.ThroughVerifier;

import com.alibaba.digitalexpo.workspace.scan.contract.ICaptureContract;

public class CapturePresenter extends DetachablePresenter<ICaptureContract.ICaptureView> implements ICaptureContract.ICapturePresenter {

    @Override
    public void check(String passKey, String qrCode) {

        // Both the service lookup and the verify call sit inside this try, so a failure in either
        // becomes onCheckFailure carrying the exception message, which may be null.
        try {
            ThroughVerifier verifier = MiniApi.getService(ThroughVerifier.class);
            verifier.verify(passKey, qrCode, new ThroughCallback() {
                @Override
                public void onFailure(String code, String message) {
                    Logger.log("passCheck code : " + code + " message : " + message);

                    if (view != null) {
                        view.onCheckFailure(message);
                    }
                }

                @Override
                public void onSuccess() {
                    if (view != null) {
                        view.onCheckSuccess();
                    }
                }
            });
        } catch (Exception e) {
            if (view != null) {
                view.onCheckFailure(e.getMessage());
            }
        }
    }

    /**
     * The view is told about the pause before the superclass handles it. On resume the order is
     * reversed, so the view only reacts once the presenter's own state is current.
     */
    @Override
    public void onPause() {
        if (view != null) {
            view.onViewPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (view != null) {
            view.onViewResume();
        }
    }

    @Override
    public void report(String passKey, String qrCode, String throughTime) {
        Logger.log("report passKey " + passKey + " code : " + qrCode + " message : " + throughTime);
        // This call only sends data. A failed lookup or report is logged and never reaches the
        // view.
        try {
            ThroughReporter report = MiniApi.getService(ThroughReporter.class);
            report.report(passKey, qrCode, throughTime);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }
}
