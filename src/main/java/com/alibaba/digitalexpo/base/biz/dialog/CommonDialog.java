/*
 * Shows a centered confirm dialog built on the common dialog binding. The static factories put the
 * texts and flags into the fragment's arguments and store the click listener on the instance.
 * initView then reads those arguments into fields, fills in the views and wires up both buttons.
 * onStart later reads the same showPositive field to block cancelling and to stretch the window
 * over the whole screen. Clicking a button reports BUTTON_POSITIVE or BUTTON_NEGATIVE to the
 * listener.
 */
package com.alibaba.digitalexpo.base.biz.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.ui.util.ImmersiveStatusBarUtil;

import com.alibaba.digitalexpo.base.biz.R;
import com.alibaba.digitalexpo.base.biz.databinding.DialogCommonBinding;
import com.alibaba.digitalexpo.base.dialogs.BaseDialogFragment;

public class CommonDialog extends BaseDialogFragment<DialogCommonBinding> {

    /**
     * Argument keys shared by the factories, which write them, and initView, which reads them.
     */
    private static final String KEY_CONTENT = "keyDialogContent";
    private static final String KEY_POSITIVE = "keyDialogPositive";
    private static final String KEY_NEGATIVE = "keyDialogNegative";
    private static final String KEY_SHOW_POSITIVE = "keyDialogShowPositive";
    private static final String KEY_DESC = "keyDialogDesc";

    private String content;
    private String positive;
    private boolean showPositive;
    private String negative;

    private String desc;

    /**
     * Static accessor the anonymous click handlers use to reach the listener, which may be null.
     */
    public static DialogInterface.OnClickListener getClickListener(CommonDialog o) {
        return o.clickListener;
    }

    /**
     * Kept only in memory and not in the arguments bundle, so a fragment recreated from its
     * arguments has no listener until setClickListener is called again.
     */
    private DialogInterface.OnClickListener clickListener;

    public static CommonDialog createDialog(
            String content,
            String positive,
            String negative,
            DialogInterface.OnClickListener dialogClickListener
    ) {
        // KEY_SHOW_POSITIVE is never written, so showPositive reads as false and both buttons stay
        // visible.
        CommonDialog dialog = new CommonDialog();
        Bundle b = new Bundle();
        b.putString(KEY_CONTENT, content);
        b.putString(KEY_POSITIVE, positive);
        b.putString(KEY_NEGATIVE, negative);
        dialog.setArguments(b);
        dialog.setClickListener(dialogClickListener);
        return dialog;
    }

    public static CommonDialog createDescDialog(
            String content,
            String desc,
            String positive,
            boolean isShowPositive,
            DialogInterface.OnClickListener dialogClickListener
    ) {
        // No negative text is stored, so the cancel button keeps its layout text, although
        // showPositive true hides it anyway.
        CommonDialog dialog = new CommonDialog();
        Bundle b = new Bundle();
        b.putString(KEY_CONTENT, content);
        b.putString(KEY_DESC, desc);
        b.putString(KEY_POSITIVE, positive);
        b.putBoolean(KEY_SHOW_POSITIVE, isShowPositive);
        dialog.setArguments(b);
        dialog.setClickListener(dialogClickListener);
        return dialog;
    }

    public void setClickListener(DialogInterface.OnClickListener dialogListener) {
        clickListener = dialogListener;
    }

    @Override
    public int getDialogTheme() {
        return R.style.MyDialogStyle;
    }

    @Override
    public void initView() {
        Bundle b = getArguments();
        if (b != null) {
            content = b.getString(KEY_CONTENT);
            positive = b.getString(KEY_POSITIVE);
            negative = b.getString(KEY_NEGATIVE);
            desc = b.getString(KEY_DESC);
            showPositive = b.getBoolean(KEY_SHOW_POSITIVE, false);
        }
        // Null or empty arguments leave the layout's default texts in place.
        if (!TextUtils.isEmpty(content)) binding.tvContent.setText(content);
        if (!TextUtils.isEmpty(positive)) binding.tvSure.setText(positive);
        if (!TextUtils.isEmpty(negative)) binding.tvCancel.setText(negative);
        // The description is shown only when non-empty; otherwise tvDesc keeps the visibility set
        // in the layout.
        if (!TextUtils.isEmpty(desc)) {
            binding.tvDesc.setText(desc);
            binding.tvDesc.setVisibility(View.VISIBLE);
        }
        // In single-button mode the cancel group is hidden and the confirm button is restyled with
        // the theme color and font.
        if (showPositive) {
            binding.vGroupCancel.setVisibility(View.GONE);
            binding.tvSure.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_color));
            Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.ali_regular);
            binding.tvSure.setTypeface(typeface);
        }
        // The confirm button does not dismiss the dialog; closing it is left to the listener.
        binding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getClickListener(CommonDialog.this) != null) {
                    getClickListener(CommonDialog.this).onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
                }
            }
        });
        // The cancel button reports BUTTON_NEGATIVE first and then always dismisses, whether or
        // not a listener is set.
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getClickListener(CommonDialog.this) != null) {
                    getClickListener(CommonDialog.this).onClick(getDialog(), DialogInterface.BUTTON_NEGATIVE);
                }
                dismiss();
            }
        });
    }

    @Override
    public int getDialogStyle() {
        return 2;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // A single-button dialog cannot be closed with back or an outside touch, so the confirm
        // button is the only way out.
        if (showPositive) {
            dialog.setCancelable(false);
        }
        Window window = dialog.getWindow();
        ImmersiveStatusBarUtil.setLightStatusBarColor(dialog, Color.TRANSPARENT);
        // ARGB 0x33000000 is black at an alpha of 0x33 (51 of 255, about 20%), giving the dimmed
        // backdrop.
        window.setBackgroundDrawable(new ColorDrawable(0x33000000));
        //获取屏幕宽、高
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        //获取对话框当前的参数值，居中铺满显示
        WindowManager.LayoutParams p = window.getAttributes();
        // A centered window that is MATCH_PARENT in both directions lets the translucent
        // background cover the whole screen around the dialog content.
        p.gravity = Gravity.CENTER;
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(p);
    }
}
