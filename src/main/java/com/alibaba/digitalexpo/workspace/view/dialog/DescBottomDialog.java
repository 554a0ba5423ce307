/*
 * Bottom sheet that shows one text passed in through newInstance and closes from its close button.
 * The text is carried in the fragment arguments under "keyDate"; onCreate reads it back and
 * initView puts it into the text view.
 */
package com.alibaba.digitalexpo.workspace.view.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.ui.util.ClickUtil;

import com.alibaba.digitalexpo.base.dialogs.BaseBottomDialogFragment;
import com.alibaba.digitalexpo.workspace.databinding.DialogDescBottomBinding;

public class DescBottomDialog extends BaseBottomDialogFragment<DialogDescBottomBinding> {
    private String content;
    private void close(View view) {
        dismiss();
    }

    public static DescBottomDialog newInstance(String content) {
        DescBottomDialog descDialog = new DescBottomDialog();
        Bundle bundle = new Bundle();
        bundle.putString("keyDate", content);
        descDialog.setArguments(bundle);
        return descDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, content stays null.
        if (arguments != null) {
            content = arguments.getString("keyDate");
        }
    }

    @Override
    public void initView() {
        // The close button uses a debounced listener, so rapid repeat taps do not call dismiss
        // twice.
        binding.tvDescContent.setText(content);
        // 关闭
        ClickUtil.setDebouncedClickListener(binding.btnClose, this::close);
    }
}
