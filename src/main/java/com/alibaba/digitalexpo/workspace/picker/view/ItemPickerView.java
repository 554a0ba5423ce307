/*
 * A form row that inflates its picker layout, applies a divider flag, a force-icon flag and a
 * label from XML attributes, and shows a one-line summary of the selected items. Callers hand in a
 * list plus display text through setSelectedData, which stores the list, rewrites the summary text
 * and then notifies the registered ConfirmListener so the owning screen can re-check its state.
 */
package com.alibaba.digitalexpo.workspace.picker.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.event.StringUtils;
import ui.listener.ConfirmListener;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ViewPickerBinding;
import com.alibaba.digitalexpo.workspace.picker.IPickerData;

import java.util.ArrayList;

import app.util.collection.CollectionUtils;

/**
 * 列表条选择控件
 */
public class ItemPickerView extends FrameLayout {
    private String name;
    private ViewPickerBinding binding;
    /**
     * Holds the last list given to setSelectedData, including an empty or null one.
     */
    private ArrayList<? extends IPickerData> selectedData;
    private ConfirmListener onItemChangedListener;

    public ItemPickerView(@NonNull Context context) {
        this(context, null);
    }

    public ItemPickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemPickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        binding = ViewPickerBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            // The attributes are read by position: 0 is divider visibility (shown by default), 1
            // is the force icon (hidden by default), 2 is the row label.
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ItemTextSelectView);
            try {
                boolean isForce = attributes.getBoolean(1, false);
                setForce(isForce);
                String name = attributes.getString(2);
                setName(name);
                boolean dividerLineVisible = attributes.getBoolean(0, true);
                setDividerVisible(dividerLineVisible);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                attributes.recycle();
            }
        }
    }

    public void setSelectedData(ArrayList<? extends IPickerData> data, String name) {
        this.selectedData = data;

        if (binding == null) {
            return;
        }
        // For example, an empty or null list shows the hint text, a list with name "A" shows "A",
        // and a list with an empty name shows the generic selected text.
        if (CollectionUtils.isEmpty(data)) {
            binding.tvSelect.setText(R.string.text_hint_select);
        } else {
            if (StringUtils.isNotEmpty(name)) {
                binding.tvSelect.setText(name);
            } else {
                binding.tvSelect.setText(R.string.text_selected);
            }
        }
        // The listener fires on every call, even when the list is empty, so the owner re-checks
        // after both selecting and clearing.
        if (onItemChangedListener != null) {
            onItemChangedListener.onConfirm();
        }
    }

    public String getName() {
        return name;
    }

    public ArrayList<? extends IPickerData> getSelectedData() {
        return selectedData;
    }

    public void setDividerVisible(boolean visible) {
        if (binding == null) {
            return;
        }
        binding.itemDivider.setVisibility(visible ? View.VISIBLE : GONE);
    }

    public void setForce(boolean isForce) {
        if (binding == null) {
            return;
        }
        binding.ivForce.setVisibility(isForce ? View.VISIBLE : View.GONE);
    }

    public void setName(String name) {
        if (binding == null) {
            return;
        }
        // The name is stored only after the binding check, so getName keeps its old value when
        // there is no binding.
        this.name = name;
        binding.tvItemName.setText(name);
    }

    public void setOnItemChangedListener(ConfirmListener onItemChangedListener) {
        this.onItemChangedListener = onItemChangedListener;
    }

}
