/*
 * Modal loading indicator: a plain dialog themed with R.style.MyDialog. Its content comes from
 * DialogLoadingBinding and is inflated when the dialog is first created.
 */
package com.alibaba.digitalexpo.base.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.digitalexpo.base.R;
import com.alibaba.digitalexpo.base.databinding.DialogLoadingBinding;

/**
 * 加载中弹框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(DialogLoadingBinding.inflate(getLayoutInflater()).getRoot());
    }

    /**
     * 点击弹框外部是否关闭
     */
    public void setOnTouchOutside(boolean cancel) {
        // Forwards to setCanceledOnTouchOutside; true lets a tap outside the dialog dismiss it.
        setCanceledOnTouchOutside(cancel);
    }
}
