/*
 * Dialog with a text field for editing a notice, a live character counter, and confirm and close
 * buttons that report to a DialogInterface.OnClickListener. newInstance puts the starting text in
 * the arguments under "keyDate" and stores the listener. initView fills the field from the
 * arguments and attaches a TextWatcher that refreshes the counter; onDestroyView detaches it.
 * onStart stretches the window over the whole screen, centred, on a translucent dark backdrop.
 */
package com.alibaba.digitalexpo.workspace.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.ui.util.ImmersiveStatusBarUtil;

import com.alibaba.digitalexpo.base.dialogs.BaseDialogFragment;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.DialogNoticeEditBinding;

public class NoticeEditDialog extends BaseDialogFragment<DialogNoticeEditBinding> {
    /**
     * Shown as the second number of the counter.
     */
    private static final int MAX_LENGTH = 50;
    /**
     * Kept in a field rather than in the arguments, so it does not survive the framework
     * recreating the fragment.
     */
    private DialogInterface.OnClickListener clickListener;

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // TextUtils.isEmpty also covers a null Editable, which gives a count of 0.
            int length = TextUtils.isEmpty(s) ? 0 : s.length();
            updateCountText(length);
        }
    };

    /**
     * Reports BUTTON_NEGATIVE and then dismisses, but only when a listener is set.
     */
    private void onCancelClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(requireDialog(), DialogInterface.BUTTON_NEGATIVE);
            dismiss();
        }
    }


    public static NoticeEditDialog newInstance(String content, DialogInterface.OnClickListener listener) {
        NoticeEditDialog dialog = new NoticeEditDialog();
        Bundle bundle = new Bundle();
        bundle.putString("keyDate", content);
        dialog.setArguments(bundle);
        dialog.setClickListener(listener);
        return dialog;
    }

    /**
     * Skips the update while the fragment is not attached, since getString and the binding need
     * it. Example: 12 typed characters fill the format with 12 and 50.
     */
    private void updateCountText(int length) {
        if (!isAdded()) {
            return;
        }
        binding.tvInputCount.setText(String.format(getString(R.string.text_single_number_format), length,
                MAX_LENGTH));
    }

    /**
     * Returns "" rather than null when the fragment is detached or the field is empty.
     */
    public String getContent() {
        if (!isAdded()) {
            return "";
        }
        String content = String.valueOf(binding.etContent.getText());
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        return content;
    }

    /**
     * Does nothing before the view is bound.
     */
    public void setContent(String content) {
        if (binding == null) {
            return;
        }
        binding.etContent.setText(content);
    }

    public void setClickListener(DialogInterface.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void initView() {
        binding.btnDialogClose.setOnClickListener(this::onCancelClick);
        // Confirm is ignored while the field is empty. Otherwise the listener gets
        // BUTTON_POSITIVE, and the dialog does not dismiss itself here.
        binding.btnDialogConfirm.setOnClickListener(v -> {
            if (clickListener == null || TextUtils.isEmpty(binding.etContent.getText())) {
                return;
            }
            clickListener.onClick(requireDialog(), DialogInterface.BUTTON_POSITIVE);
        });
        updateCountText(0);
        Bundle arguments = getArguments();
        if (arguments != null) {
            setContent(arguments.getString("keyDate"));
        }
        binding.etContent.addTextChangedListener(textWatcher);
    }

    @Override
    public void onDestroyView() {
        // Removed before calling super, while the binding is still in place.
        binding.etContent.removeTextChangedListener(textWatcher);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            ImmersiveStatusBarUtil.setLightStatusBarColor(dialog, 0);
            // Semi-transparent black behind the content.
            window.setBackgroundDrawable(new ColorDrawable(0x33000000));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }
}
