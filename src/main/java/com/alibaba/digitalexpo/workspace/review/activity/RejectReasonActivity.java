/*
 * Collects a rejection reason for one review item and submits it. initView reads the item id,
 * review type and an optional extra map from the intent extras and closes the screen when the id
 * or type is empty. Typing updates a "count/200" counter and enables submit from 5 characters;
 * submit shows a loading dialog and calls presenter.doTask. Each presenter callback hides the
 * loading dialog, then closes the screen, opens the next review item, shows a toast, or shows a
 * failure dialog whose confirm button refreshes the audit queue.
 */
package com.alibaba.digitalexpo.workspace.review.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.router.Router;
import app.ui.util.ClickUtil;
import app.ui.util.ToastUtil;
import app.event.EventBusUtils;
import app.event.StringUtils;
import app.review.contract.DetailContract;
import app.review.presenter.CommonAuditPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.biz.dialog.CommonDialog;
import com.alibaba.digitalexpo.base.dialogs.LoadingDialog;
import com.alibaba.digitalexpo.base.ui.BaseMvpActivity;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.RejectReasonActivityBinding;

import java.util.Map;

@Route(path = "/app/rejectReasonActivity")
public class RejectReasonActivity extends BaseMvpActivity<CommonAuditPresenter, RejectReasonActivityBinding>
        implements DetailContract.CommonDetailView {

    /**
     * Created on first use and reused; exit, openTask and onError hide it.
     */
    private LoadingDialog loadingDialog;
    private String reviewBusinessId;
    private String reviewType;
    private Map<String, String> extraMap;
    private CommonDialog tipDialog;

    /**
     * Shown in the counter text; no length limit is applied in this file.
     */
    private static final int MAX_REASON_LENGTH = 200;
    /**
     * Submit is enabled only at this length or more: "abcd" leaves it disabled, "abcde" enables
     * it.
     */
    private static final int MIN_REASON_LENGTH = 5;

    @Override
    public void exit() {
        // Hides the loading dialog before finishing so it does not outlive the screen.
        dismissLoading();
        finish();
    }

    @Override
    public String getResString(int contentId) {
        return getString(contentId);
    }

    @Override
    public void openTask(String reviewBusinessId) {
        dismissLoading();
        // Opens the review details for the id from the presenter, then posts
        // "eventReviewDetailsClose" on the event bus.
        navigateToReviewDetails(reviewBusinessId);
    }

    private void navigateToReviewDetails(String reviewBusinessId) {
        Bundle bundle = new Bundle();
        bundle.putString("reviewBusinessId", reviewBusinessId);
        Router.navigateWithBundle(this, "/app/reviewDetailsActivity", bundle);
        EventBusUtils.postEvent("eventReviewDetailsClose");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        // Both values default to "", so a missing key counts as empty in the check below.
        reviewBusinessId = bundle.getString("reviewBusinessId", "");
        reviewType = bundle.getString("reviewType", "");
        // The extra map may be null; it is passed as it is to doTask.
        extraMap = (Map<String, String>) bundle.getSerializable("keyDate");
        if (StringUtils.isEmpty(reviewBusinessId) || StringUtils.isEmpty(reviewType)) {
            finish();
            return;
        }
        initListener();
    }

    @Override
    public void onError(String error) {
        dismissLoading();
        // An empty error message still hides the loading dialog but shows no toast.
        if (StringUtils.isNotEmpty(error)) {
            ToastUtil.showAppToast(error);
        }
    }

    @Override
    public void showReAuditDialog(String status, String errorMsg) {
        // Only the message reaches the dialog; the status argument is not used here.
        showReviewFailedDialog(errorMsg);
    }

    private void showLoading() {
        if(loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    private void dismissLoading() {
        // Checking isShowing makes repeated calls harmless, since several callbacks may each call
        // this.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void initListener() {
        binding.etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the counter and submit state always match the current
                // text length.
                binding.tvInputCount.setText(s.length() + "/" + MAX_REASON_LENGTH);
                refreshSubmitState();
            }
        });
        ClickUtil.setDebouncedClickListener(binding.tvSubmit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitReason();
            }
        });
    }

    private void submitReason() {
        if (presenter != null) {
            showLoading();
            // The trimmed text is not used; the reason is sent exactly as typed, together with the
            // stored id and extra map.
            presenter.doTask(reviewBusinessId, binding.etReason.getText().toString(), String.valueOf(1), extraMap);
        }
    }

    private void refreshSubmitState() {
        binding.tvSubmit.setEnabled(binding.etReason.getText().toString().length() >= MIN_REASON_LENGTH);
    }

    private void showReviewFailedDialog(String msg) {
        // The dialog is built again on each call, so it always shows the latest message.
        dismissTipDialog();
        tipDialog = null;
        if(tipDialog == null) {
            tipDialog = CommonDialog.createDescDialog(getString(R.string.text_review_failed_title), msg,
                    getString(R.string.text_i_know), true, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the positive button refreshes the queue; the loading dialog
                            // shown here stays until a later presenter callback hides it.
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                dismissTipDialog();
                                showLoading();
                                if (presenter != null) {
                                    presenter.refreshAuditQueue("");
                                }
                            }
                        }
                    });
        }
        tipDialog.show(getSupportFragmentManager(), "tipDialog");
    }

    private void dismissTipDialog() {
        if(tipDialog != null) {
            tipDialog.dismiss();
        }
    }
}
