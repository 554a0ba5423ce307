/*
 * Label row with a select action, built on BaseBindingFrameLayout, whose hooks it overrides to
 * supply the styleable array, read attributes and wire up views. A click on tvSelect goes through
 * dispatchOperate to the optional ViewClickListener unless checkClickAllowed returns true. The
 * selected text is shown with setContent and read back with getContent.
 */
package com.alibaba.digitalexpo.workspace.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ui.listener.ViewClickListener;

import com.alibaba.digitalexpo.base.biz.widget.BaseBindingFrameLayout;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ViewItemTextSelectorBinding;

import org.jetbrains.annotations.NotNull;

/**
 * 功能描述：文本选择
 */
public class ItemTextSelectorView extends BaseBindingFrameLayout<ViewItemTextSelectorBinding> {
    /**
     * The single optional receiver of tvSelect clicks; each call to setOnItemOperateListener
     * replaces it.
     */
    private ViewClickListener operateListener;

    public ItemTextSelectorView(@NonNull @NotNull Context context) {
        super(context);
    }

    public ItemTextSelectorView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemTextSelectorView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int[] getStyleableRes() {
        return R.styleable.ItemSelectorView;
    }

    private void dispatchOperate(View view) {
        // A true result drops the click, so the listener is not called.
        if (checkClickAllowed(view)) {
            return;
        }
        if (operateListener != null) {
            operateListener.onViewClick(view);
        }
    }

    @Override
    public void initViews() {
        // The clicked view is passed to the listener unchanged.
        binding.tvSelect.setOnClickListener(this::dispatchOperate);
    }

    @Override
    public void readAttributes(@NonNull @NotNull TypedArray a) {
        // Indices into the array from getStyleableRes: 0 divider visibility (default true), 1
        // required marker (default false), 2 label text.
        setForce(a.getBoolean(1, false));
        setName(a.getString(2));
        setDividerVisible(a.getBoolean(0, true));
    }

    public String getContent() {
        if (binding == null) {
            // A missing binding yields null, while empty text yields "", so callers must handle
            // both.
            return null;
        }
        // Null and empty text both become "".
        return TextUtils.isEmpty(binding.tvSelected.getText()) ? "" : binding.tvSelected.getText().toString();
    }

    public void setContent(String content) {
        if (binding == null) {
            return;
        }
        binding.tvSelected.setText(content);
    }

    public void setDividerVisible(boolean isVisible) {
        if (binding == null) {
            return;
        }
        binding.itemDivider.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setForce(boolean isForce) {
        if (binding == null) {
            return;
        }
        // INVISIBLE keeps the marker's space, so the label stays in place.
        binding.ivForce.setVisibility(isForce ? VISIBLE : INVISIBLE);
    }

    public void setName(String name) {
        if (binding == null) {
            return;
        }
        binding.tvItemName.setText(name);
    }

    public void setOnItemOperateListener(ViewClickListener listener) {
        this.operateListener = listener;
    }

    public void setSelectVisible(boolean isVisible) {
        if (binding == null) {
            return;
        }
        // GONE removes the select action and its space, so no clicks reach the listener while it
        // is hidden.
        binding.tvSelect.setVisibility(isVisible ? VISIBLE : GONE);
    }
}
