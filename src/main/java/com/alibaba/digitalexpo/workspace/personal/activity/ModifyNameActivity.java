/*
 * Lets the user edit their nickname and hands the result back to the screen that opened it.
 * setupNameInput caps the field at 40 characters, attaches the watcher, and only then fills in the
 * session's current nickname, so the clear button already matches the prefilled text. When finish
 * is tapped, an unchanged name returns straight away. A changed name goes to the presenter first,
 * and its onUserInfoUpdated callback then returns it. detachView undoes the watcher and the click
 * guard.
 */
package com.alibaba.digitalexpo.workspace.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.session.UserSession;
import app.event.EventBusUtils;
import app.event.StringUtils;
import app.common.RateLimiter;
import app.ui.util.ToastUtil;
import app.profile.contract.ProfileContract;
import app.profile.presenter.ProfilePresenterImpl;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.ui.BaseMvpActivity;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ActivityModifyNameBinding;

import org.jetbrains.annotations.NotNull;

/**
 * 修改昵称
 */
@Route(path = "/app/modifyNameActivity")
public class ModifyNameActivity extends BaseMvpActivity<ProfilePresenterImpl, ActivityModifyNameBinding>
  implements ProfileContract.ProfileView, View.OnClickListener {

    public RateLimiter clickGuard = new RateLimiter();

    /**
     * Visibility follows the trimmed text, so a field holding only "   " keeps the clear button
     * hidden.
     */
    private void updateClearVisibility() {
        binding.vClear.setVisibility(getNameText().length() > 0 ? View.VISIBLE : View.GONE);
    }

    private void submitName() {
        String targetName = getNameText();
        if (TextUtils.isEmpty(targetName)) {
            ToastUtil.showToast(getString(R.string.nickname_empty_tip));
            return;
        }
        // A name equal to the stored nickname skips the presenter call but still finishes with
        // RESULT_OK and posts the event.
        if (TextUtils.equals(targetName, UserSession.getInstance().getAccountInfo().getNickName())) {
            finishWithResult();
        } else {
            presenter.updateNickname(targetName);
        }
    }

    /**
     * Only afterTextChanged does any work. It also fires for the programmatic setText calls in
     * setupNameInput and on clear.
     */
    private TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            refreshClearButton(ModifyNameActivity.this);
        }
    };

    public static void refreshClearButton(ModifyNameActivity target) {
        target.updateClearVisibility();
    }

    @NotNull
    private String getNameText() {
        // Trimming here means a typed "  Ann " is both submitted and returned as "Ann".
        return binding.etName.getText().toString().trim();
    }

    @Override
    public void detachView() {
        if (clickGuard != null) clickGuard.reset();
        binding.etName.removeTextChangedListener(nameWatcher);
    }

    @Override
    public void onUserInfoUpdated() {
        finishWithResult();
    }

    @Override
    public void onContractModified() {
    }

    @Override
    public void showUploadError(String clientMsg, String serviceMsg) {
    }

    @Override
    public void showMessage(String msg) {
        if (StringUtils.isNotEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initListener();
        setupNameInput();
    }

    private void initListener() {
        binding.tvCancel.setOnClickListener(this);
        binding.tvFinish.setOnClickListener(this);
        binding.vClear.setOnClickListener(this);
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        // The field is read again rather than passed in, so after a presenter update the returned
        // name is whatever the field holds at that moment.
        intent.putExtra("name", getNameText());
        setResult(RESULT_OK, intent);
        // The event is posted on both the unchanged and the updated path.
        EventBusUtils.postEvent("event_modify_user_info");
        finish();
    }

    private void setupNameInput() {
        binding.etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
        // The watcher must be added before setText, or the prefilled name would leave the clear
        // button in its layout state.
        binding.etName.addTextChangedListener(nameWatcher);
        binding.etName.setText(UserSession.getInstance().getAccountInfo().getNickName());
    }


    @Override
    public void onClick(View v) {
        // The guard's checkObject returning true drops the click before any branch runs.
        int id = v.getId();

        //点击防抖
        if (clickGuard.checkObject(v)) return;

        if (id == R.id.tv_finish) {
            submitName();
        } else if (id == R.id.v_clear) {
            // Clearing fires the watcher, which hides the clear button.
            binding.etName.setText("");
        } else if (id == R.id.tv_cancel) {
            // Cancel finishes without setResult, so the caller's RESULT_OK branch does not run.
            finish();
        }
    }
}
