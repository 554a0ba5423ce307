/*
 * Row that shows a label and the content text of one selected IChoiceData item. setSelectedData
 * stores the choice, shows its content and notifies the optional ConfirmListener. getSelectedData
 * and getName return the values set last. XML attributes set the required marker, label and
 * divider during construction.
 */
package com.alibaba.digitalexpo.workspace.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ui.listener.ConfirmListener;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.common.contract.IChoiceData;
import com.alibaba.digitalexpo.workspace.databinding.ItemTextSelectBinding;

/**
 * 功能描述：用于展示选择结果的文本选择项
 */
public class ItemTextSelectView extends FrameLayout {

    private ItemTextSelectBinding binding;
    /**
     * The last choice passed to setSelectedData; null when cleared or never set.
     */
    private IChoiceData selectedData;
    private ConfirmListener itemChangedListener;
    /**
     * Kept for getName; updated only when the binding exists.
     */
    private String name;

    public ItemTextSelectView(@NonNull Context context) {
        this(context, null);
    }

    public ItemTextSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemTextSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        binding = ItemTextSelectBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            // Indices: 0 divider visibility (default true), 1 required marker (default false), 2
            // label text.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemTextSelectView);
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

    public String getName() {
        return name;
    }

    public IChoiceData getSelectedData() {
        return selectedData;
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
        this.name = name;
        binding.tvItemName.setText(name);
    }

    public void setOnItemChangedListener(ConfirmListener listener) {
        this.itemChangedListener = listener;
    }

    public void setSelectedData(IChoiceData selectedData) {
        // Stored before the binding check, so getSelectedData reflects this call even if the view
        // cannot show it.
        this.selectedData = selectedData;
        if (binding == null) {
            return;
        }
        // Null clears the shown text to "".
        binding.tvSelected.setText(selectedData == null ? "" : selectedData.getContent());

        // Notifies on every call, including null and unchanged values.
        if (itemChangedListener != null) {
            itemChangedListener.onConfirm();
        }
    }
}
