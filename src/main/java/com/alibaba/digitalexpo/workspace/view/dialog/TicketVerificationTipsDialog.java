/*
 * Shows a full-screen, non-cancelable result dialog for a ticket check, with a success or failure
 * icon, a result line and, on failure, an extra error message. newInstance stores the outcome and
 * the message in the argument bundle and attaches the click listener. initView reads them back
 * once the binding exists and fills the views through the public setters. Every setter returns
 * early while the binding is null, so calls made before the view is created are silently dropped.
 * The close button reports BUTTON_POSITIVE to the listener and dismisses the dialog.
 */
package com.alibaba.digitalexpo.workspace.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.event.StringUtils;
import app.ui.util.ImmersiveStatusBarUtil;

import com.alibaba.digitalexpo.base.dialogs.BaseDialogFragment;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.TicketVerificationTipsDialogBinding;

/**
 * 门票核销提示弹窗
 */
public class TicketVerificationTipsDialog extends BaseDialogFragment<TicketVerificationTipsDialogBinding> {
    /**
     * Kept only on the instance and not in the argument bundle, so a fragment rebuilt from its
     * arguments alone starts with this null.
     */
    private DialogInterface.OnClickListener clickListener;

    public static TicketVerificationTipsDialog newInstance(boolean success, String errorMessage, DialogInterface.OnClickListener listener) {
        TicketVerificationTipsDialog dialog = new TicketVerificationTipsDialog();
        Bundle bundle = new Bundle();
        // These two keys must match the ones read in initView; the error message is stored under
        // "keyDate".
        bundle.putBoolean("keyBoolean", success);
        bundle.putString("keyDate", errorMessage);
        dialog.setArguments(bundle);
        dialog.setClickListener(listener);
        return dialog;
    }

    public void setClickListener(DialogInterface.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 设置倒计时文本
     */
    public void setCountDownText(String countDownText) {
        if (binding == null) return;
        // A null or empty text leaves the count-down view in whatever state it had, hidden by
        // default.
        if (StringUtils.isEmpty(countDownText)) return;
        binding.tvCountDown.setVisibility(View.VISIBLE);
        binding.tvCountDown.setText(countDownText);
    }

    /**
     * 显示失败信息
     */
    public void showFailureMessage(String failureMessage) {
        if (binding == null) return;
        // The view is made visible even when the message is null or empty.
        binding.tvFailureMessage.setVisibility(View.VISIBLE);
        binding.tvFailureMessage.setText(failureMessage);
    }

    /**
     * 设置结果的ICON
     */
    public void setResultIcon(boolean isSuccess) {
        if (binding == null) return;
        if (isSuccess) {
            binding.ivIcon.setImageResource(R.drawable.icon_success);
        } else {
            binding.ivIcon.setImageResource(R.drawable.icon_failure);
        }
    }

    /**
     * 设置结果文本
     */
    public void setResultText(String resultText) {
        if (binding == null) return;
        binding.tvResult.setText(resultText);
    }

    @Override
    public void initView() {
        binding.tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal happens only inside this check, so with no listener a tap on close
                // leaves the dialog open; the back key cannot close it either because of
                // setCancelable(false).
                if (clickListener != null) {
                    clickListener.onClick(requireDialog(), DialogInterface.BUTTON_POSITIVE);
                    dismiss();
                }
            }
        });

        Bundle arguments = getArguments();
        if (arguments != null) {
            String errorMessage = arguments.getString("keyDate");
            // Defaults to true, so arguments that lack the flag render as a success.
            boolean isSuccess = arguments.getBoolean("keyBoolean", true);

            setResultIcon(isSuccess);
            if (isSuccess) {
                setResultText(getString(R.string.text_ticket_check_success));
            } else {
                setResultText(getString(R.string.text_ticket_check_failure));
                // The error message is shown only in the failure branch; on success it is ignored.
                showFailureMessage(errorMessage);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            // Blocks closing by the back key and by outside taps, leaving the close button as the
            // only way out.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();

            int statusColor = 0;
            ImmersiveStatusBarUtil.setLightStatusBarColor(dialog, statusColor);

            // ARGB colour with alpha 0x33 (51 of 255, about 20%) over black, giving a light dim
            // behind the content.
            window.setBackgroundDrawable(new ColorDrawable(0x33000000));

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            // Width and height MATCH_PARENT make the window cover the screen, so the layout itself
            // draws the visible card.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }
}
