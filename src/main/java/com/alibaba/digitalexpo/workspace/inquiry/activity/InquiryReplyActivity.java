/*
 * Collects a reply to an inquiry and hands it to InquiryReplyPresenter. Text changes in etReason
 * update the character counter and the submit button's enabled state. A submit click shows a
 * loading indicator and sends the text. When the presenter reports success through the ReplyView
 * callbacks, the screen dismisses loading, broadcasts an event, returns RESULT_OK and closes.
 */
package com.alibaba.digitalexpo.workspace.inquiry.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import app.event.EventBusUtils;
import app.inquiry.contract.InquiryContract;
import app.inquiry.presenter.InquiryReplyPresenter;
import app.ui.util.ClickUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.biz.activity.ExpoMvpActivity;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.RejectReasonActivityBinding;

/**
 * 询盘回复页面
 */
@Route(path = "/app/inquiryReplyActivity")
public class InquiryReplyActivity extends ExpoMvpActivity<InquiryReplyPresenter, RejectReasonActivityBinding> implements InquiryContract.ReplyView {

    /**
     * Compared against the trimmed text, so input made only of whitespace keeps submit disabled.
     */
    private static final int MIN_LENGTH = 1;
    /**
     * Used both as the hard input cap through LengthFilter and as the counter's denominator, so
     * the counter can never read above 500/500.
     */
    private static final int MAX_LENGTH = 500;

    /**
     * Sends the untrimmed text. The loading shown here stays up until showReplySuccess dismisses
     * it. With no presenter, a click does nothing.
     */
    private void submitReply() {
        if (presenter != null) {
            showLoading();
            presenter.sendReply(binding.etReason.getText().toString());
        }
    }

    /**
     * Closes without calling setResult, so the caller gets the default result rather than
     * RESULT_OK.
     */
    @Override
    public void exit() {
        finish();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        binding.vTitle.setTitle(getString(R.string.text_inquiry_reply_title));
        binding.etReason.setHint(getString(R.string.text_inquiry_reply_hint));
        binding.etReason.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        binding.tvInputCount.setText("0/" + MAX_LENGTH);
        binding.tvSubmit.setText(getString(R.string.text_inquiry_reply));
        initListener();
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
                // The counter uses the raw length, while enabling uses the trimmed length. For
                // example, "  a " shows 4/500 and enables submit.
                int currentLength = s.length();
                binding.tvInputCount.setText(currentLength + "/" + MAX_LENGTH);
                updateSubmitEnabled();
            }
        });

        // Goes through ClickUtil's debounced listener rather than a plain click listener, and each
        // accepted click calls submitReply.
        ClickUtil.setDebouncedClickListener(binding.tvSubmit, v -> submitReply());
    }

    private void updateSubmitEnabled() {
        String reason = binding.etReason.getText().toString().trim();
        binding.tvSubmit.setEnabled(reason.length() >= MIN_LENGTH);
    }

    /**
     * Closes loading first, then posts "inquiryReplySuccess" for other listeners, then sets
     * RESULT_OK before finish so the caller receives it.
     */
    @Override
    public void showReplySuccess() {
        dismissLoading();
        EventBusUtils.postEvent("inquiryReplySuccess");
        setResult(RESULT_OK);
        finish();
    }
}
