/*
 * Drives a login screen where the user enters an email or phone number and a six-character
 * verification code, ticks an agreement box, and then logs in through the presenter. Input filters
 * and one shared text watcher keep the login button enabled only while both fields are filled, the
 * code has six characters and the agreement is selected. Sending a code goes through the
 * presenter, and its onVerifyCodeSent callback starts a 60-second countdown on the send button.
 * Picking a language saves it, applies it and restarts this screen.
 */
package com.alibaba.digitalexpo.workspace.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.http.HttpHelper;
import app.event.StringUtils;
import app.common.CountDownHelper;
import app.common.LanguageHelper;
import app.util.system.KeyboardUtils;
import app.common.log.Logger;
import app.common.prefs.PrefsStore;
import app.router.Router;
import app.ui.util.ImmersiveStatusBarUtil;
import app.ui.util.ToastUtil;
import app.login.contract.LoginContract;
import app.login.presenter.LoginPresenterImpl;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.dialogs.LoadingDialog;
import com.alibaba.digitalexpo.base.ui.BaseMvpActivity;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ActivityLoginBinding;
import com.alibaba.digitalexpo.workspace.login.bean.LoginToken;
import com.vivo.push.PushClient;

@Route(path = "/app/loginActivity")
public class LoginActivity extends BaseMvpActivity<LoginPresenterImpl, ActivityLoginBinding> implements LoginContract.LoginView, View.OnClickListener {

    /** 倒计时帮助类 */
    private CountDownHelper countDownTimer;

    /**
     * Created in initView and shown by submitLogin; showError, the selection callbacks and
     * onAuthorized hide it through dismissLoadingDialog.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void onVerifyCodeSent() {
        // This runs from the presenter after the request, so the countdown starts only on this
        // callback and not on the click itself.
        ToastUtil.showToast(getString(R.string.send_code_success));
        // 60s倒计时
        startCountDown();
    }

    @Override
    public void onLoginSucceeded() {
        // Only closes the screen; it neither dismisses the loading dialog nor navigates anywhere.
        finish();
    }


    @Override
    public void showBrandSelection() {
        // true opens the select screen in brand mode.
        openSelectActivity(true);
    }


    @Override
    public void onLoginTokenReceived(LoginToken resultInfo) {
    }

    @Override
    public void showError(String errMsg) {

        // Hide the spinner first so the user can try again after a failed submit.
        dismissLoadingDialog();

        // A null or empty message still dismisses the dialog but shows no toast.
        if (!TextUtils.isEmpty(errMsg)) {
            ToastUtil.showToast(errMsg);
        }
    }

    @Override
    public void showOrganizationSelection() {
        // false opens the same select screen in organization mode.
        openSelectActivity(false);
    }

    @Override
    public void onAuthorized() {
        dismissLoadingDialog();
        Router.navigate(this, "/app/mainActivity");
        // Finishing after navigating keeps the login screen out of the back stack, so Back from
        // the main screen does not return here.
        finish();
    }

    private void dismissLoadingDialog() {
        // The null check covers a callback arriving before initView has created the dialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void openSelectActivity(boolean isSelectBrand) {
        dismissLoadingDialog();

        Bundle bundle = new Bundle();
        // selectBrand chooses brand or organization mode, and fromLogin is true on every call from
        // here.
        bundle.putBoolean("selectBrand", isSelectBrand);
        bundle.putBoolean("fromLogin", true);
        // Unlike onAuthorized, this does not finish the login screen, so it stays below the select
        // screen.
        Router.navigateWithBundle(this, "/app/selectActivity", bundle);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersiveStatusBarUtil.setLightStatusBarColor(this, Color.WHITE);

        //限制输入框规则
        InputFilter[] filters = new InputFilter[]{emailCharFilter, new InputFilter.LengthFilter(50)};
        // The login name accepts only the filter's characters, up to 50 of them; both fields share
        // one watcher, so an edit in either re-checks the button.
        binding.etLoginName.setFilters(filters);
        binding.etLoginName.addTextChangedListener(textWatcher);
        // The code field reuses the character filter and caps its length at 6, which matches the
        // length check in updateLoginButtonState.
        binding.etCode.setFilters(new InputFilter[]{emailCharFilter, new InputFilter.LengthFilter(6)});
        binding.etCode.addTextChangedListener(textWatcher);

        //设置点击事件
        binding.tvSendCode.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
        binding.tvChinese.setOnClickListener(this);
        binding.tvEnglish.setOnClickListener(this);
        binding.ivAgreementSelect.setOnClickListener(this);

        // Created once here and reused for every submit.
        loadingDialog = new LoadingDialog(this);

        // This also builds the agreement text, because initLanguageSelection calls
        // initAgreementText at its end.
        initLanguageSelection();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_send_code) {
            sendCode();

        } else if (i == R.id.tv_login) {
            submitLogin();

        } else if (i == R.id.tv_chinese) {
            binding.tvChinese.setSelected(true);
            binding.tvEnglish.setSelected(false);
            // The choice is stored under languageConfig, the key that initLanguageSelection reads
            // back after the restart.
            PrefsStore.getDefault().putStringAsync("languageConfig", "zh");
            LanguageHelper.setLanguage("zh");

            // 重启
            restartActivity();

        } else if (i == R.id.tv_english) {
            binding.tvChinese.setSelected(false);
            binding.tvEnglish.setSelected(true);
            PrefsStore.getDefault().putStringAsync("languageConfig", "en");
            LanguageHelper.setLanguage("en");

            // 重启
            restartActivity();

        } else if (i == R.id.iv_agreement_select) {
            Logger.debug("PushVIVO regId: " + PushClient.getInstance(getApplicationContext()).getRegId());
            // Flips the agreement checkbox; the login button depends on it, so its state is
            // checked again right after.
            binding.ivAgreementSelect.setSelected(!binding.ivAgreementSelect.isSelected());

            // 登录按钮置灰
            updateLoginButtonState();

        }
    }

    @Override
    public void detachView() {
        // Undoes the two addTextChangedListener calls made in initView.
        binding.etLoginName.removeTextChangedListener(textWatcher);
        binding.etCode.removeTextChangedListener(textWatcher);
    }

    /**
     * 登录名与验证码输入字符限制
     */
    public InputFilter emailCharFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The whole inserted chunk (source) is tested against this class, not the text that
            // would result from the edit.
            String speChat = "[A-Z0-9a-z._%+-@]+";
            Pattern pattern = Pattern.compile(speChat);
            Matcher matcher = pattern.matcher(source.toString());
            //空格符不允许输入
            if (source.equals(" "))
                return "";
            //点后面空格符不允许输入
            if (source.equals(". "))
                return ".";
            //只允许输入邮箱要求字符
            if (!matcher.matches()) {
                // An empty string drops the entire insertion; for example, pasting "a b" inserts
                // nothing at all.
                return "";
            } else {
                // null tells the framework to keep the source unchanged, as when typing "a".
                return null;
            }
        }
    };

    /**
     * Shared by both input fields; only afterTextChanged does any work.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Runs after each edit in either field.
        @Override
        public void afterTextChanged(Editable s) {
            // 是否将登录按钮置灰
            updateLoginButtonState();
        }
    };

    //开始倒计时
    private void startCountDown() {
        // Disabled so no second code can be requested while the timer runs; onFinish enables it
        // again.
        binding.tvSendCode.setEnabled(false);
        if (countDownTimer == null) {
            // Created on the first send and then reused; the settings and listeners below are
            // applied again before each start.
            countDownTimer = CountDownHelper.create();
        }
        countDownTimer.setCountDownInterval(1 * 1000);
        // The timer ticks every 1000 ms for a total of 60000 ms.
        countDownTimer.setMillisInFuture(60 * 1000);
        countDownTimer.setTickDelegate(new CountDownHelper.TickListener() {
            @Override
            public void onTick(long pMillisUntilFinished) {
                // Shows the whole seconds left; 42500 ms remaining displays the resend text
                // followed by 42, because integer division truncates.
                binding.tvSendCode.setText(LoginActivity.this.getString(R.string.login_resend_text) + pMillisUntilFinished / 1000);
            }
        });
        countDownTimer.setFinishDelegate(new CountDownHelper.FinishListener() {
            @Override
            public void onFinish() {
                // Puts the button back into its enabled send-code state.
                binding.tvSendCode.setEnabled(true);
                binding.tvSendCode.setText(R.string.send_code);
            }
        });
        countDownTimer.start();
    }


    private String getInputText(EditText editText) {
        return editText.getText().toString();
    }


    //发送验证码
    private void sendCode() {
        String loginName = getInputText(binding.etLoginName);
        // An empty name gets its own tip before the format check runs.
        if (TextUtils.isEmpty(loginName)) {
            ToastUtil.showToast(getString(R.string.login_send_code_empty_tips));
        } else if (StringUtils.isEmail(loginName) || StringUtils.isPhoneNumber(loginName)) {
            // A name that is either an email or a phone number is passed on with the constant
            // LOGIN_VERIFY_CODE.
            presenter.sendVerificationCode(loginName, "LOGIN_VERIFY_CODE");
        } else {
            // 非法输入邮箱
            ToastUtil.showToast(getString(R.string.login_name_format_tips));
        }
    }

    //提交登录
    private void submitLogin() {
        String loginName = getInputText(binding.etLoginName);
        String code = getInputText(binding.etCode);

        // The code itself is not checked here; the button can only be tapped once
        // updateLoginButtonState has seen six characters.
        if (StringUtils.isEmail(loginName) || StringUtils.isPhoneNumber(loginName)) {
            // Hides the keyboard before the loading dialog appears.
            KeyboardUtils.hideActivityKeyboard(LoginActivity.this);

            loadingDialog.show();
            // The dialog shown here is closed by showError, the selection callbacks or
            // onAuthorized.
            presenter.fetchBrands(loginName, code);
        } else {
            // 非法输入邮箱
            ToastUtil.showToast(getString(R.string.login_name_format_tips));
        }
    }

    private void updateLoginButtonState() {
        String loginName = getInputText(binding.etLoginName);
        String code = getInputText(binding.etCode);
        // 登录按钮是否可点击
        boolean canClick = !TextUtils.isEmpty(loginName)
                && !TextUtils.isEmpty(code)
                && code.length() == 6
                && binding.ivAgreementSelect.isSelected();

        binding.tvLogin.setEnabled(canClick);
    }

    //初始化语言选择
    private void initLanguageSelection() {
        // Falls back to LanguageHelper's default when nothing has been saved; a value other than
        // zh or en leaves both selectors unselected.
        String languageConfig = PrefsStore.getDefault().getString("languageConfig", LanguageHelper.getDefaultLanguage());
        if (languageConfig.equals("zh")) {
            binding.tvChinese.setSelected(true);
            binding.tvEnglish.setSelected(false);
        } else if (languageConfig.equals("en")) {
            binding.tvChinese.setSelected(false);
            binding.tvEnglish.setSelected(true);
        }
        // Builds the agreement text from the string resources of the current language.
        initAgreementText();
    }

    //初始化协议文本
    private void initAgreementText() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString s1 = new SpannableString(getString(R.string.text_agreement_tip));
        SpannableString s2 = new SpannableString(getString(R.string.text_agreement_user));
        // Both spans share one link color.
        final int color = ContextCompat.getColor(this, R.color.color_3651FD);
        //协议点击
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showUserAgreement();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the default link paint, then replaces its color and removes the underline.
                super.updateDrawState(ds);
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        };

        SpannableString s3 = new SpannableString(getString(R.string.text_agreement_and));
        SpannableString s4 = new SpannableString(getString(R.string.text_agreement_privacy));
        //隐私点击
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openPrivacyAgreement();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        };
        // The append order (tip, user agreement, "and", privacy) fixes the offsets used for the
        // spans below.
        spannableStringBuilder.append(s1).append(s2);
        spannableStringBuilder.append(s3);
        spannableStringBuilder.append(s4);
        int topPos = s1.length();
        // For example, with s1 at 10 characters, s2 at 8 and s3 at 1, the user span covers 10..18
        // and the privacy span runs from 19 to the end.
        int priPos = s1.length() + s2.length();
        spannableStringBuilder.setSpan(clickableSpan1, topPos, priPos , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(clickableSpan2, priPos + s3.length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // ClickableSpan taps reach onClick only when LinkMovementMethod is set on the view.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreement.setText(spannableStringBuilder);
        //去除点击后显示的背景颜色
        binding.tvAgreement.setHighlightColor(Color.TRANSPARENT);
    }

    //用户协议点击
    private void showUserAgreement() {
        //服务协议
        String url = StringUtils.buildUrl(HttpHelper.serverUrl("https://agreements.example/"), "service");

        // Both agreement links open through openWebView, each with its own title and URL path.
        openWebView(getString(R.string.text_user_agreement), url);
    }

    //隐私协议点击
    private void openPrivacyAgreement() {
        //隐私协议
        String url = StringUtils.buildUrl(HttpHelper.serverUrl("https://agreements.example/"), "privacy");

        openWebView(getString(R.string.text_privacy_agreement), url);
    }

    private void openWebView(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        // The web view screen receives the title and url through the bundle keys set above.
        Router.navigateWithBundle(this, "/app/webViewActivity", bundle);
    }

    private void restartActivity() {
        try {
            // Relaunches this same screen so it is rebuilt in the new language; if the launch
            // throws, the error is only printed and the current screen still finishes.
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
        // With no transition animations, the restart looks like an in-place refresh.
        overridePendingTransition(0, 0);
    }

}
