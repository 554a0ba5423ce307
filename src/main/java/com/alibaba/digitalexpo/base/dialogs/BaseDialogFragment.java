/*
 * Base for dialog fragments that use view binding. onCreate applies the subclass's style and
 * theme, onCreateView inflates the binding for the subclass's VB and returns its root, and
 * onViewCreated then calls initView, so subclasses can use binding there.
 */
package com.alibaba.digitalexpo.base.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import app.ui.util.ViewBindingUtil;

/**
 * 所有需要ViewBinding的弹框的基类，子类必须提供泛型参数 VB；样式取自 {@link #getDialogStyle()} 与 {@link #getDialogTheme()}
 */
public abstract class BaseDialogFragment<VB extends ViewBinding> extends DialogFragment {
    /**
     * Assigned in onCreateView and null before that, so read it only from initView or later.
     */
    public VB binding;

    /**
     * 弹框样式，见 {@link DialogFragment#setStyle(int, int)}
     */
    public int getDialogStyle() {
        return STYLE_NORMAL;
    }

    /**
     * 弹框主题，0 表示默认主题
     */
    public int getDialogTheme() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is built, which is why it sits in onCreate rather
        // than in a later callback.
        setStyle(getDialogStyle(), getDialogTheme());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getClass() returns the concrete subclass, whose VB argument picks the binding to
        // inflate. Attach is false because the fragment manager adds the returned root itself.
        binding = ViewBindingUtil.inflateBindingInto(getClass(), inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * 初始化View的相关内容
     */
    public abstract void initView();
}
