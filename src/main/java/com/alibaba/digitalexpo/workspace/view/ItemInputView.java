/*
 * Labeled text input row that inflates its layout into itself, applies XML attributes for the
 * required marker, label, divider and length cap, and reports each text edit to an optional
 * ConfirmListener. The TextWatcher is registered at construction. It is also removed on detach and
 * re-added on attach, so edits made while the view is detached are not reported.
 */
package com.alibaba.digitalexpo.workspace.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ui.listener.ConfirmListener;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ViewItemInputBinding;

/**
 * 功能描述：基本编辑
 */
public class ItemInputView extends FrameLayout {
    /**
     * Only afterTextChanged acts, and it fires for each edit, including text set from code through
     * setContent.
     */
    private final TextWatcher contentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (itemChangedListener != null) {
                itemChangedListener.onConfirm();
            }
        }
    };
    /**
     * Optional; when null, edits are not reported. Each call to setOnItemChangedListener replaces
     * it.
     */
    private ConfirmListener itemChangedListener;
    /**
     * Set once in initAttributes; every setter checks it for null and does nothing when it is
     * absent.
     */
    private ViewItemInputBinding binding;

    public ItemInputView(@NonNull Context context) {
        this(context, null);
    }

    public ItemInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Inflating with attachToRoot true adds the layout as this view's child; it must run
        // before the attribute setters below, which write into the binding's views.
        binding = ViewItemInputBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            // Indices into R.styleable.ItemInputView: 0 divider visibility (default true), 1
            // required marker (default false), 2 max length (default 30), 3 label text (null if
            // unset).
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemInputView);
            try {
                setForce(a.getBoolean(1, false));
                setName(a.getString(3));
                setDividerVisible(a.getBoolean(0, true));
                setMaxLength(a.getInteger(2, 30));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                a.recycle();
            }
        }
        // Registered here so edits are reported even before the first attach; onAttachedToWindow
        // re-adds it after a detach.
        binding.etEdit.addTextChangedListener(contentWatcher);
    }

    public String getContent() {
        if (binding == null) {
            return "";
        }
        // Null and empty text both yield "", so callers never get null.
        return !TextUtils.isEmpty(binding.etEdit.getText()) ? binding.etEdit.getText().toString() : "";
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (binding != null) {
            // Removing first keeps the watcher from being registered twice.
            binding.etEdit.removeTextChangedListener(contentWatcher);
            binding.etEdit.addTextChangedListener(contentWatcher);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (binding != null) {
            // Edits made while detached are not reported until the view is attached again.
            binding.etEdit.removeTextChangedListener(contentWatcher);
        }
        super.onDetachedFromWindow();
    }

    public void setContent(String content) {
        if (binding == null) {
            return;
        }
        // setText passes through contentWatcher while it is registered, so content set here also
        // notifies the listener.
        binding.etEdit.setText(content);
    }

    public void setDividerVisible(boolean isVisible) {
        if (binding == null) {
            return;
        }
        // GONE also removes the divider's space from the layout.
        binding.itemDivider.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setForce(boolean isForce) {
        if (binding == null) {
            return;
        }
        // INVISIBLE keeps the marker's space, so the label does not shift when the flag changes.
        binding.ivForce.setVisibility(isForce ? VISIBLE : INVISIBLE);
    }

    public void setMaxLength(int maxLength) {
        if (binding == null) {
            return;
        }
        // Replaces any existing filters with a single length cap; for example, with the default
        // 30, input past 30 characters is cut off.
        InputFilter.LengthFilter filter = new InputFilter.LengthFilter(maxLength);
        binding.etEdit.setFilters(new InputFilter[]{filter});
    }

    public void setName(String name) {
        if (binding == null) {
            return;
        }
        binding.tvItemName.setText(name);
    }

    public void setOnItemChangedListener(ConfirmListener listener) {
        this.itemChangedListener = listener;
    }
}
