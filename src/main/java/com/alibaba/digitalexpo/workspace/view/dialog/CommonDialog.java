/*
 * Shows a full-screen, frameless confirm dialog whose message and button labels come from the
 * fragment arguments that newInstance stores. initView reads those arguments and replaces the
 * layout texts only with non-empty strings. It sends both button clicks to one
 * DialogInterface.OnClickListener, passing BUTTON_POSITIVE or BUTTON_NEGATIVE. onStart then
 * stretches the window over the screen on a translucent dark background. The listener lives only
 * in a field, not in the arguments.
 */
package com.alibaba.digitalexpo.workspace.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.alibaba.digitalexpo.base.utils.view.ImmersiveStatusBarUtil;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.DialogCommonBinding;

/**
 * 通用对话框
 **/
public class CommonDialog extends com.alibaba.digitalexpo.base.dialogs.BaseDialogFragment<DialogCommonBinding> {

    private final static String KEY_DIALOG_CONTENT = "keyDialogContent";
    private final static String KEY_DIALOG_POSITIVE = "keyDialogPositive";
    private final static String KEY_DIALOG_NEGATIVE = "keyDialogNegative";
    private String mContent;
    private String mPositive;
    private String mNegative;
    private DialogInterface.OnClickListener mDialogListener;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; the
     * texts survive that because they travel in the arguments Bundle.
     */
    public CommonDialog() {

    }

    /**
     * Null strings are allowed and leave the layout's own texts in place. A null listener makes
     * the sure button do nothing, while cancel still dismisses.
     */
    public static CommonDialog newInstance(String content, String positive, String negative, DialogInterface.OnClickListener listener) {
        CommonDialog dialog = new CommonDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DIALOG_CONTENT, content);
        bundle.putString(KEY_DIALOG_POSITIVE, positive);
        bundle.putString(KEY_DIALOG_NEGATIVE, negative);
        dialog.setArguments(bundle);
        dialog.setDialogListener(listener);
        return dialog;
    }


    @Override
    public void initView() {


        // Arguments may be absent when the dialog is built with the plain constructor, leaving all
        // three fields null.
        if (getArguments() != null) {
            mContent = getArguments().getString(KEY_DIALOG_CONTENT);
            mPositive = getArguments().getString(KEY_DIALOG_POSITIVE);
            mNegative = getArguments().getString(KEY_DIALOG_NEGATIVE);
        }

        // A null or empty value skips the setText call, so the text defined in the layout stays.
        if (!TextUtils.isEmpty(mContent)) {
            binding.tvContent.setText(mContent);
        }
        if (!TextUtils.isEmpty(mPositive)) {
            binding.tvSure.setText(mPositive);
        }
        if (!TextUtils.isEmpty(mNegative)) {
            binding.tvCancel.setText(mNegative);
        }
        // The sure button never calls dismiss itself, so the listener must close the dialog if
        // that is wanted.
        binding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogListener != null) {
                    mDialogListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
                }
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogListener != null) {
                    mDialogListener.onClick(getDialog(), DialogInterface.BUTTON_NEGATIVE);
                }
                // Dismissal runs after the listener, whether or not a listener is set.
                dismiss();
            }
        });
    }


    @Override
    public int getDialogStyle() {
        return DialogFragment.STYLE_NO_FRAME;
    }

    @Override
    public int getDialogTheme() {
        return R.style.MyDialogStyle;
    }

    public void setDialogListener(DialogInterface.OnClickListener dialogListener) {
        this.mDialogListener = dialogListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        ImmersiveStatusBarUtil.setStatusBarLightMode(dialog, 0);
        // The alpha byte 0x33 is 51 of 255, about 20% opaque black behind the content.
        window.setBackgroundDrawable(new ColorDrawable(0x33000000));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Both dimensions are MATCH_PARENT, so the window fills the screen and the dim background
        // covers it all.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }


}
