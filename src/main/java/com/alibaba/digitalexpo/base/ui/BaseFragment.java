/*
 * Base fragment that uses view binding. onAttach stores the context, onCreateView inflates the
 * binding for the subclass's VB and returns its root, and onViewCreated then calls initView.
 */
package com.alibaba.digitalexpo.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.ui.util.ViewBindingUtil;

/**
 * 所有需要ViewBinding的Fragment的基类，子类必须提供泛型参数 VB；视图创建后调用 {@link #initView()}
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    /**
     * Set in onAttach and never cleared by this class, so it still holds the host after detach.
     */
    public Context context;
    public VB binding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getClass() returns the concrete subclass, whose VB argument selects the binding. Attach
        // is false because the fragment manager adds the returned view itself.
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
