/*
 * Read-only row that shows a label and its value as one styled text in tvItemName, built by
 * SpanUtils.buildLabelSpan with the name and the content in two colors. setName stores the name
 * and shows it with an empty value. setContent reuses the stored name, so a name must be set
 * first, from XML or code, for any content to appear.
 */
package com.alibaba.digitalexpo.workspace.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.util.SpanUtils;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ViewItemRevealBinding;

/**
 * 功能描述：用于展示名称和内容的结果视图
 */
public class ItemRevealView extends FrameLayout {
    private ViewItemRevealBinding binding;
    /**
     * The last label set; setContent rebuilds the combined text from it.
     */
    private String name;

    public ItemRevealView(@NonNull Context context) {
        this(context, null);
    }

    public ItemRevealView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemRevealView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        binding = ViewItemRevealBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            // Indices: 0 divider visibility (default true), 1 required marker (default false), 2
            // label text.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemRevealView);
            try {
                setForce(a.getBoolean(1, false));
                setName(a.getString(2));
                setDividerVisible(a.getBoolean(0, true));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                a.recycle();
            }
        }
    }

    public void setContent(String content) {
        if (binding == null) {
            return;
        }
        // Null content becomes "", so the span is built with an empty value.
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        // With no stored name nothing is written, so the previous text stays and the content is
        // not shown.
        if (!TextUtils.isEmpty(name)) {
            // The name uses color_black_65 and the content uses color_black_85.
            CharSequence nameWithAppend = SpanUtils.buildLabelSpan(name, ContextCompat.getColor(getContext(), R.color.color_black_65), content, ContextCompat.getColor(getContext(), R.color.color_black_85));
            binding.tvItemName.setText(nameWithAppend);
        }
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
        binding.ivForce.setVisibility(isForce ? VISIBLE : INVISIBLE);
    }

    public void setName(String name) {
        if (binding == null) {
            return;
        }
        // Stored even when empty; a later setContent call then leaves the text unchanged.
        this.name = name;
        if (!TextUtils.isEmpty(name)) {
            // Rebuilding with an empty value also clears any content shown earlier, so setContent
            // must be called again after a rename.
            CharSequence nameWithAppend = SpanUtils.buildLabelSpan(this.name, ContextCompat.getColor(getContext(), R.color.color_black_65), "", ContextCompat.getColor(getContext(), R.color.color_black_85));
            binding.tvItemName.setText(nameWithAppend);
        }
    }
}
