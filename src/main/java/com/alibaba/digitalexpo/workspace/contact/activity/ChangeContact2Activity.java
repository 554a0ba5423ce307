/*
 * Second step of changing the account contact: the user types a new login name, requests a code
 * for it, then submits the name and the six-digit code through the presenter. Users for whom the
 * session reports isBoss must enter an email; other users may enter a phone number or an email,
 * and the labels, hints and widths change to match. A shared text watcher keeps submit enabled
 * only for complete input, and a 60-second countdown blocks repeat code requests. On success the
 * new name goes into the session, an event is posted and the screen closes.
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

import androidx.annotation.StringRes;

import app.common.CountDownHelper;
import app.common.RateLimiter;
import app.event.EventBusUtils;
import app.event.StringUtils;
import app.session.UserSession;
import app.ui.util.ToastUtil;
import app.util.system.DisplayUtils;
import app.util.system.KeyboardUtils;

import account.contract.UpdateMobileContract;
import account.presenter.UpdateMobilePresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.biz.bean.AccountInfo;
import com.alibaba.digitalexpo.base.ui.BaseMvpActivity;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ActivityContact2Binding;

@Route(path = "/app/changeContact2Activity")
public class ChangeContact2Activity extends BaseMvpActivity<UpdateMobilePresenter, ActivityContact2Binding>
        implements UpdateMobileContract.View, View.OnClickListener {
    /**
     * Created on the first countdown and reused for later ones.
     */
    private CountDownHelper countDownTimer;
    /**
     * Shared by both buttons so that clicks the limiter rejects are dropped.
     */
    private RateLimiter clickGuard = new RateLimiter();
    public InputFilter accountFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning "" discards the inserted text and null keeps it. The whole inserted chunk
            // must match the character class, so a single bad character rejects an entire paste.
            String format = "[A-Z0-9a-z._%+-@]+";
            boolean match = source.toString().matches(format);
            if (source.equals(" ")) {
                return "";
            } else if (source.equals(". ")) {
                return ".";
            } else if (!match) {
                return "";
            } else {
                return null;
            }
        }
    };

    private void refreshButtonState() {
        String loginName = readText(binding.etLoginName);
        String code = readText(binding.etCode);
        // For example, a name with code "12345" keeps the button disabled and the sixth digit
        // enables it; the code filter already caps the length at 6.
        binding.tvSubmit.setEnabled(!TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(code) && code.length() == 6);
    }

    private String readText(EditText editText) {
        return editText.getText().toString();
    }

    private void initLabels() {
        // The 65dp width goes with the email label and hint; other users get 105dp together with
        // the contact label and login-name hint.
        int width = DisplayUtils.dpToPx(this, 65.0F);
        if (UserSession.getInstance().isBoss()) {
            binding.tvLoginNameText.setWidth(width);
            binding.tvCodeText.setWidth(width);
            binding.tvLoginNameText.setText(R.string.personal_email_tip);
            binding.etLoginName.setHint(R.string.personal_email_hint);
        } else {
            width = DisplayUtils.dpToPx(this, 105.0F);
            binding.tvLoginNameText.setWidth(width);
            binding.tvCodeText.setWidth(width);
            binding.tvLoginNameText.setText(R.string.text_personal_contact);
            binding.etLoginName.setHint(R.string.login_name_hint);
        }
    }

    private void submit() {
        String loginName = readText(binding.etLoginName);
        String captcha = readText(binding.etCode);
        // The code is not checked here; the button only becomes enabled once the code has six
        // characters.
        if (UserSession.getInstance().isBoss()) {
            if (TextUtils.isEmpty(loginName)) {
                showToast(R.string.personal_email_hint);
                return;
            }
            if (StringUtils.isEmail(loginName)) {
                //  关闭输入法
                KeyboardUtils.hideActivityKeyboard(this);
                presenter.updateAccount(loginName, captcha);
            } else {
                showToast(R.string.login_name_format_tips);
            }
        } else {
            if (TextUtils.isEmpty(loginName)) {
                showToast(R.string.login_send_code_empty_tips);
                return;
            }
            // Non-boss users pass if the name is either a phone number or an email.
            if (!StringUtils.isPhone(loginName) && !StringUtils.isEmail(loginName)) {
                showToast(R.string.login_name_format_tips);
            } else {
                //  关闭输入法
                KeyboardUtils.hideActivityKeyboard(this);
                presenter.updateAccount(loginName, captcha);
            }
        }
    }

    /**
     * Uses the same empty and format checks and the same toasts as submit, but requests a
     * verification code for the typed name and leaves the keyboard open.
     */
    private void sendCode() {
        String loginName = readText(binding.etLoginName);
        if (UserSession.getInstance().isBoss()) {
            if (TextUtils.isEmpty(loginName)) {
                showToast(R.string.personal_email_hint);
                return;
            }
            if (StringUtils.isEmail(loginName)) {
                presenter.sendModifyVerificationCode(loginName);
            } else {
                showToast(R.string.login_name_format_tips);
            }
        } else {
            if (TextUtils.isEmpty(loginName)) {
                showToast(R.string.login_send_code_empty_tips);
                return;
            }
            if (!StringUtils.isPhone(loginName) && !StringUtils.isEmail(loginName)) {
                showToast(R.string.login_name_format_tips);
            } else {
                presenter.sendModifyVerificationCode(loginName);
            }
        }
    }

    private void showToast(@StringRes int label) {
        ToastUtil.showToast(getString(label));
    }

    private void initListener() {
        // The login name allows up to 50 characters and the code 6; both also pass through
        // accountFilter first.
        InputFilter[] loginNameFilters = {accountFilter, new InputFilter.LengthFilter(50)};
        binding.etLoginName.setFilters(loginNameFilters);
        binding.etLoginName.addTextChangedListener(inputWatcher);
        InputFilter[] codeFilters = {accountFilter, new InputFilter.LengthFilter(6)};
        binding.etCode.setFilters(codeFilters);
        binding.etCode.addTextChangedListener(inputWatcher);
        binding.tvSendCode.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
    }

    /**
     * Disables the send button, then counts down 60 seconds in 1-second ticks; each start replaces
     * the tick and finish listeners on the reused helper.
     */
    private void startCountDown() {
        binding.tvSendCode.setEnabled(false);
        if (countDownTimer == null) {
            countDownTimer = CountDownHelper.create();
        }
        countDownTimer.setCountDownInterval(1000L);
        countDownTimer.setMillisInFuture(60000L);
        countDownTimer.setTickDelegate(new CountDownHelper.TickListener() {
            @Override
            public void onTick(long pMillisUntilFinished) {
                // Shows whole seconds by integer division, so 59400 ms displays as 59.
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
    public void onModifySent() {
        showToast(R.string.send_code_success);
        // The countdown starts only after the presenter reports the code as sent, so a failed send
        // leaves the button usable.
        startCountDown();
    }

    @Override
    public void onUpdateSuccess() {
        ToastUtil.showToast(getString(R.string.change_contact_success));
        AccountInfo accountInfo = UserSession.getInstance().getAccountInfo();
        // Stores the text the field holds when this callback arrives as the new account number.
        accountInfo.setAccountNum(readText(binding.etLoginName));
        UserSession.getInstance().setAccountInfo(accountInfo);
        // Posted before this screen closes so subscribers learn the contact changed.
        EventBusUtils.postEvent("event_modify_contract");
        finish();
    }

    @Override
    public void showError(String errorMsg) {
        // Errors that StringUtils marks as ignorable produce no toast.
        if (!StringUtils.isIgnorableError(errorMsg)) {
            ToastUtil.showToast(errorMsg);
        }
    }

    @Override
    public void onVerifySuccess() {

    }

    @Override
    public void detachView() {
        // Removes the shared watcher from both fields so later text changes no longer touch the
        // button.
        binding.etLoginName.removeTextChangedListener(inputWatcher);
        binding.etCode.removeTextChangedListener(inputWatcher);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initListener();
        initLabels();
    }

    @Override
    public void onContractModified() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // When the guard returns true the click is ignored before the view id is looked at.
        if (clickGuard.checkObject(v)) {
            return;
        }
        if (id == R.id.tv_send_code) {
            sendCode();
        } else if (id == R.id.tv_submit) {
            submit();
        }
    }

    /**
     * Declared after initListener but assigned during construction, so it is already set when
     * initView attaches it.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            ChangeContact2Activity.this.refreshButtonState();
        }
    };
}
