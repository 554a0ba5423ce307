/*
 * Shows an app-update prompt in one of two modes, chosen by whether cancelText is empty. With an
 * empty cancel text it is a forced update: a single button calls confirm and disables itself, and
 * taps on the background do nothing. Otherwise it shows cancel and confirm buttons, and each of
 * them dismisses the sheet. Texts and the listener come in through the constructors and are read
 * in onCreateView. setProgressText and setForceUpgradeText change the forced button only after the
 * view exists, and onStart makes the window full-screen, transparent and non-cancelable.
 */
package com.alibaba.digitalexpo.workspace.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.ui.util.ImmersiveStatusBarUtil;
import ui.actionsheet.ActionSheetFragment;

import com.alibaba.digitalexpo.workspace.R;

public class UpdateDialog extends ActionSheetFragment {

    private String title;
    private String content;
    private String sureText;
    private String cancelText;
    private ConfirmListener listener;
    private TextView sureButton;
    /**
     * Assigned only in onCreateView and null before it, which is why both text setters check it
     * first.
     */
    public TextView forceUpgradeView;//版本强制更新进度展示


    public UpdateDialog() {
    }

    /**
     * A null or empty cancelText selects the forced-update layout.
     */
    public UpdateDialog(String title, String content, String sureText, String cancelText, ConfirmListener listener) {
        this.title = title;
        this.content = content;
        this.sureText = sureText;
        this.cancelText = cancelText;
        this.listener = listener;
    }

    public UpdateDialog(String title, String content, String sureText, ConfirmListener listener) {
        // Passing an empty cancel text makes every dialog built this way a forced update.
        this(title, content, sureText, "", listener);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.MyDialogStyle);
    }

    private boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.update_dialog, container);
        // The root view receives taps outside the inner content; they close the sheet only in
        // normal mode, because the forced mode has no cancel text.
        dialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //强更不允许关闭
                if (!isEmpty(cancelText)) {
                    dismiss();
                }
            }
        });
        Group group_normal = dialogView.findViewById(R.id.group_normal);
        TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_title);
        View v_content = dialogView.findViewById(R.id.v_content);
        TextView tv_content = (TextView) dialogView.findViewById(R.id.tv_content);
        forceUpgradeView = dialogView.findViewById(R.id.tv_force_upgrade);
        // Mode switch: the forced button and the normal button group are mutually exclusive, and
        // only one of them is made visible.
        if (isEmpty(cancelText)) {
            forceUpgradeView.setText(sureText);
            forceUpgradeView.setVisibility(View.VISIBLE);
            forceUpgradeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.confirm();
                        // Disabled after confirm so that repeated taps cannot start the update
                        // again; setForceUpgradeText re-enables it, and the dialog stays open in
                        // this mode.
                        forceUpgradeView.setEnabled(false);
                    }
                }
            });
        } else {
            group_normal.setVisibility(View.VISIBLE);
            sureButton = (TextView) dialogView.findViewById(R.id.tv_update_sure);
            TextView tv_update_cancel = (TextView) dialogView.findViewById(R.id.tv_update_cancel);
            tv_update_cancel.setText(cancelText);
            sureButton.setText(sureText);
            tv_update_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            sureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.confirm();
                    }
                    // Dismisses even when no listener is set, so confirm always closes a
                    // normal-mode dialog.
                    dismiss();
                }
            });
        }
        // The content container is hidden when the body text is null or empty, leaving only the
        // title and buttons.
        v_content.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        tv_title.setText(title);
        tv_content.setText(content);
        return dialogView;
    }

    /**
     * Changes only the text, e.g. a download percentage; the disabled state set on confirm stays
     * as it is.
     */
    public void setProgressText(String progressStr) {
        if (forceUpgradeView != null) {
            forceUpgradeView.setText(progressStr);
        }
    }

    public void setForceUpgradeText(String dialogText) {
        if (forceUpgradeView != null) {
            forceUpgradeView.setText(dialogText);
            // Re-enabling lets the user tap again, for example after a failed download when this
            // shows a retry text.
            forceUpgradeView.setEnabled(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        // Together with the guarded root click, this makes the back key unable to close the forced
        // mode.
        dialog.setCancelable(false);

        Window window = dialog.getWindow();

        int statusColor = 0;
        ImmersiveStatusBarUtil.setLightStatusBarColor(dialog, statusColor);

        // Transparent so that only the inflated layout is visible over the full-screen window set
        // below.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);


        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    public interface ConfirmListener {
        void confirm();
    }

}
