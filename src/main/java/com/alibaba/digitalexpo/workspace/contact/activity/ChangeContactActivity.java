/*
 * First step of changing the account contact: it shows the current account number masked, sends a
 * verification code and checks the six-digit code the user types. The presenter receives an empty
 * login name for both the send and the verify call. When verification succeeds it opens the
 * second-step route, and onContractModified closes this screen. After each confirmed send, a
 * 60-second countdown blocks repeat sends.
 */
package com.alibaba.digitalexpo.workspace.contact.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.common.CountDownHelper;
import app.common.RateLimiter;
import app.event.StringUtils;
import app.router.Router;
import app.session.UserSession;
import app.ui.util.ToastUtil;
import app.util.system.KeyboardUtils;

import account.contract.UpdateMobileContract;
import account.presenter.UpdateMobilePresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.ui.BaseMvpActivity;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ActivityContactBinding;

@Route(path = "/app/changeContactActivity")
public class ChangeContactActivity extends BaseMvpActivity<UpdateMobilePresenter, ActivityContactBinding> implements UpdateMobileContract.View, View.OnClickListener {
    private CountDownHelper countDownTimer;
    private RateLimiter clickGuard = new RateLimiter();

    public InputFilter accountFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Rejects only an inserted single space; any other text is kept.
            if (source.equals(" ")) {
                return "";
            } else {
                return null;
            }
        }
    };

    private void refreshButtonState() {
        String code = readText(binding.etCode);
        // Enabled only at exactly six characters; for example, "12345" keeps Next disabled.
        binding.tvNext.setEnabled(!TextUtils.isEmpty(code) && code.length() == 6);
    }

    private String readText(EditText editText) {
        return editText.getText().toString();
    }

    private void showContactNumber() {
        // Reads the account number from the session and shows it masked by
        // StringUtils.maskAccount.
        binding.tvContact.setText(StringUtils.maskAccount(UserSession.getInstance().getAccountInfo().getAccountNum()));
    }

    private void resendCode() {
        // Passes an empty login name, which leaves the presenter to decide where the code goes.
        presenter.sendModifyVerificationCode("");
    }

    private void initListener() {
        binding.tvSendCode.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
    }

    private void next() {
        //  关闭输入法
        KeyboardUtils.hideActivityKeyboard(this);
        // Checks the typed code, again with an empty login name.
        presenter.verifyModifyCode("",readText(binding.etCode));
    }

    private void startCountDown() {
        binding.tvSendCode.setEnabled(false);
        // The helper is created once and reused; each call resets its interval, duration and
        // listeners.
        if (countDownTimer == null) {
            countDownTimer = CountDownHelper.create();
        }
        countDownTimer.setCountDownInterval(1000L);
        countDownTimer.setMillisInFuture(60000L);
        countDownTimer.setTickDelegate(new CountDownHelper.TickListener() {
            @Override
            public void onTick(long pMillisUntilFinished) {
                // Shows whole seconds left, so 59400 ms displays as 59.
                binding.tvSendCode.setText(getString(R.string.login_resend_text) + (pMillisUntilFinished / 1000));
            }
        });

        countDownTimer.setFinishDelegate(new CountDownHelper.FinishListener() {
            @Override
            public void onFinish() {
                binding.tvSendCode.setEnabled(true);
                binding.tvSendCode.setText(R.string.send_code);
            }
        });
        countDownTimer.start();
    }

    @Override
    public void onContractModified() {
        finish();
    }

    @Override
    public void onUpdateSuccess() {

    }

    @Override
    public void onModifySent() {
        ToastUtil.showToast(getString(R.string.send_code_success));
        // The countdown starts only once the send is reported, so a failed send leaves the button
        // usable.
        startCountDown();
    }

    @Override
    public void onVerifySuccess() {
        // Opens the second step, the route declared on ChangeContact2Activity.
        Router.navigate(this, "/app/changeContact2Activity");
    }


    @Override
    public void showError(String errorMsg) {
        // Ignorable errors are dropped without a toast.
        if (!StringUtils.isIgnorableError(errorMsg)) {
            ToastUtil.showToast(errorMsg);
        }
    }

    @Override
    public void detachView() {
        // Only the code field has the watcher here, so only that field is detached.
        binding.etCode.removeTextChangedListener(inputWatcher);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        InputFilter[] codeFilters = {accountFilter, new InputFilter.LengthFilter(6)};
        binding.etCode.setFilters(codeFilters);
        // From here on, every edit of the code field re-evaluates the Next button.
        binding.etCode.addTextChangedListener(inputWatcher);
        initListener();
        showContactNumber();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A click for which the guard returns true is dropped before dispatch.
        if (clickGuard.checkObject(v)) {
            return;
        }
        if (id == R.id.tv_send_code) {
            resendCode();
        } else if (id == R.id.tv_next) {
            next();
        }
    }

    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            ChangeContactActivity.this.refreshButtonState();
        }
    };
}
