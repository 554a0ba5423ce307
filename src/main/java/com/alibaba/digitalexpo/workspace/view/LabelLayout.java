/*
 * Shows a list of LabelInfo names as tags that wrap across rows. Construction inflates a layout
 * holding a RecyclerView, gives it a FlexboxLayoutManager and a LabelAdapter, and setContent
 * replaces the adapter's items.
 */
package com.alibaba.digitalexpo.workspace.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ViewLabelLayoutBinding;
import com.alibaba.digitalexpo.workspace.review.bean.LabelInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LabelLayout extends FrameLayout {
    public ViewLabelLayoutBinding binding;
    public LabelAdapter adapter;

    public LabelLayout(@NonNull Context context) {
        this(context, null);
    }

    public LabelLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LabelLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attributeSet){
        binding = ViewLabelLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        setupList();
    }

    private void setupList(){
        adapter = new LabelAdapter();
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        // FlexboxLayoutManager lays items out in rows and wraps them by default, so tags flow onto
        // a new line when the width runs out.
        binding.rvFlowBox.setLayoutManager(flexboxLayoutManager);
        binding.rvFlowBox.setAdapter(adapter);
    }

    /**
     * Replaces the displayed labels with data. Both guards are already satisfied once construction
     * has finished.
     */
    public void setContent(List<LabelInfo> data){
        if(binding == null){
            return;
        }

        if(adapter == null){
            return;
        }

        adapter.setNewInstance(data);
    }

    /**
     * Plain holder type that LabelAdapter is parameterized with.
     */
    public static class LabelViewHolder extends BaseViewHolder {
        public LabelViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

    public static class LabelAdapter extends BaseQuickAdapter<LabelInfo, LabelViewHolder> {

        public LabelAdapter() {
            // The root view of R.layout.item_label must be a TextView, because convert casts
            // itemView to one.
            super(R.layout.item_label);
        }

        @Override
        public void convert(@NotNull LabelViewHolder helper, LabelInfo item) {
            TextView tvLabelName = (TextView)helper.itemView;
            // Each tag shows only the label's name; no other LabelInfo field is bound.
            tvLabelName.setText(item.getName());
        }
    }
}
