/*
 * Wraps an input field with a name label, a required-marker icon and an optional character
 * counter. Attributes read in the constructor set the marker, name, length cap, width-to-height
 * ratio and hint. A shared TextWatcher refreshes the counter on every edit when a positive
 * maxLength is set, then notifies the registered ConfirmListener. The watcher is added at
 * construction, removed on detach and re-added on attach. getContent reads the text back as a
 * plain string.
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
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintSet;

import ui.listener.ConfirmListener;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ViewWrapInputBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WrapInputView extends FrameLayout {

    private ViewWrapInputBinding binding;
    /**
     * Zero means no limit and no counter updates; it only becomes positive through setMaxLength
     * with a positive value.
     */
    private int maxLength = 0;
    private ConfirmListener onItemChangedListener;

    public WrapInputView(@NonNull Context context) {
        this(context, null);
    }

    public WrapInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrapInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * init View
     *
     * @param context context
     * @param attrs   attrs
     */
    private void initView(Context context, AttributeSet attrs) {
        // The binding must exist before attributes are applied, since every setter writes into its
        // views.
        binding = ViewWrapInputBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            TypedArray typedArray = null;
            try {
                typedArray = context.obtainStyledAttributes(attrs, R.styleable.WrapInputView);
                setForce(typedArray.getBoolean(3, false));
                setName(typedArray.getString(5));
                setMaxLength(typedArray.getInteger(4, 0));
                String ratio = typedArray.getString(0);
                // An empty or missing ratio leaves the layout's own sizing untouched.
                if (!TextUtils.isEmpty(ratio)) {
                    setRatio(ratio);
                }
                setHint(typedArray.getString(1));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (typedArray != null) {
                    typedArray.recycle();
                }
            }
        }
        // Added here so edits update the counter and notify the listener even before the view is
        // attached to a window.
        binding.etContent.addTextChangedListener(textWatcher);


    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (null != binding) {
            // Remove before add so the watcher, already added in initView, is never registered
            // twice.
            binding.etContent.removeTextChangedListener(textWatcher);
            binding.etContent.addTextChangedListener(textWatcher);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (null != binding) {
            binding.etContent.removeTextChangedListener(textWatcher);
        }
        super.onDetachedFromWindow();
    }

    public void setContent(String content) {
        ViewWrapInputBinding tempBind = binding;
        if (tempBind == null) {
            return;
        }
        tempBind.etContent.setText(content);
    }

    public void setForce(boolean isForce) {
        ViewWrapInputBinding tempBind = binding;
        if (tempBind == null) {
            return;
        }
        // INVISIBLE rather than GONE keeps the icon's space in the layout.
        tempBind.ivForce.setVisibility(isForce ? VISIBLE : INVISIBLE);
    }

    public String getContent() {
        ViewWrapInputBinding tempBind = binding;
        if (tempBind == null) {
            return "";
        }
        // Returns an empty string, never null, when the field is empty or the view has no binding.
        return !TextUtils.isEmpty(tempBind.etContent.getText()) ? tempBind.etContent.getText().toString() : "";
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // With no positive limit the counter text is left as it is.
            if (maxLength > 0) {
                if (TextUtils.isEmpty(s)) {
                    // Empty text shows 0 against the limit; otherwise the current length is used,
                    // so with a limit of 50 and 12 characters the format receives 12 and 50.
                    binding.tvInputCount.setText(String.format(getResString(R.string.text_single_number_format), 0, maxLength));
                } else {
                    binding.tvInputCount.setText(String.format(getResString(R.string.text_single_number_format), s.length(), maxLength));
                }
            }
            // The listener fires on every change, including text set through setContent, after the
            // counter has been updated.
            if (onItemChangedListener != null) {
                onItemChangedListener.onConfirm();
            }
        }
    };

    public void setHint(String inputHint) {
        ViewWrapInputBinding tempBind = binding;
        if (tempBind == null) {
            return;
        }
        tempBind.etContent.setHint(inputHint);
    }


    public void setMaxLength(int maxLength) {
        ViewWrapInputBinding tempBind = binding;
        if (tempBind == null) {
            return;
        }
        // A non-positive value hides the counter and keeps any earlier limit and filter in place.
        if (maxLength <= 0) {
            tempBind.tvInputCount.setVisibility(GONE);
            return;
        }
        this.maxLength = maxLength;
        // The LengthFilter blocks input past the limit, so typing cannot push the counter beyond
        // maxLength.
        addInputFilter(new InputFilter.LengthFilter(maxLength));
        // Resets the counter to zero regardless of any text already in the field.
        tempBind.tvInputCount.setText(String.format(getResString(R.string.text_single_number_format), 0, maxLength));
    }

    public void setName(String name) {
        ViewWrapInputBinding tempBind = binding;
        if (tempBind == null) {
            return;
        }
        tempBind.tvItemName.setText(name);
    }

    public void setOnItemChangedListener(ConfirmListener onItemChangedListener) {
        this.onItemChangedListener = onItemChangedListener;
    }

    /**
     * set the width:height of content edit
     *
     * @param ratio width:height ratio
     */
    public void setRatio(String ratio) {
        if (null != binding && !TextUtils.isEmpty(ratio)) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(binding.getRoot());
            // The ratio uses ConstraintLayout's dimension ratio format, for example "16:9",
            // applied to the input field inside the root ConstraintLayout; the root's current
            // constraints are cloned first so only the ratio changes.
            constraintSet.setDimensionRatio(binding.etContent.getId(), ratio);
            constraintSet.applyTo(binding.getRoot());
        }
    }

    private void addInputFilter(InputFilter inputFilter) {
        ViewWrapInputBinding tempBind = binding;
        if (tempBind == null) {
            return;
        }
        // Existing filters are copied into a list so the new one is appended after them without
        // dropping any.
        InputFilter[] inputFilters = tempBind.etContent.getFilters();
        List<InputFilter> list = new ArrayList<>();
        if (inputFilters != null && inputFilters.length > 0) {
            list.addAll(Arrays.asList(inputFilters));
        }
        list.add(inputFilter);
        InputFilter[] inputFiltersResult = new InputFilter[list.size()];
        list.toArray(inputFiltersResult);
        tempBind.etContent.setFilters(inputFiltersResult);

    }

    private String getResString(@StringRes int resId) {
        return getContext().getString(resId);
    }
}
