/*
 * Frame layout that shows an empty-state message and icon from a binding inflated in its
 * constructor. The setters change the text, text color and icon visibility, and each does nothing
 * if the binding is absent.
 */
package com.alibaba.digitalexpo.base.biz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.alibaba.digitalexpo.base.biz.databinding.ViewEmptyBinding;

public class EmptyView extends FrameLayout {

    /**
     * Set by every constructor path, so the null checks below matter only before inflation has
     * happened.
     */
    private ViewEmptyBinding binding;

    public EmptyView(@NonNull Context context) {
        this(context, null);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding(context);
    }

    private void inflateBinding(Context context) {
        binding = ViewEmptyBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setMsg(String s) {
        if (binding == null) {
            return;
        }
        binding.tvMsg.setText(s);
    }

    /**
     * 设置文字颜色
     */
    public void setMsgColor(@ColorInt int color) {
        if (binding == null) {
            return;
        }
        binding.tvMsg.setTextColor(color);
    }

    /**
     * Resource-id overload of setMsg, which resolves the string through the TextView.
     */
    public void setMsg(@StringRes int resId) {
        if (binding == null) {
            return;
        }
        binding.tvMsg.setText(resId);
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden icon takes up no space in the layout.
     */
    public void setVisibleIcon(boolean visible) {
        if (binding == null) {
            return;
        }
        binding.ivEmpty.setVisibility(visible? VISIBLE : GONE);
    }
}
