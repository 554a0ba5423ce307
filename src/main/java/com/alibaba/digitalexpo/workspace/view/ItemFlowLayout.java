/*
 * A FrameLayout that shows a header (a name, a marker icon and a divider) above a wrapping list of
 * category names laid out by FlexboxLayoutManager. The constructor inflates the binding, applies
 * the styled attributes through the public setters and then attaches the adapter. Each of those
 * setters returns early while the binding is null. setContent replaces the items shown.
 */
package com.alibaba.digitalexpo.workspace.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ViewFlowLayoutBinding;
import com.alibaba.digitalexpo.workspace.exhibit.bean.CategoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ItemFlowLayout extends FrameLayout {

    private ViewFlowLayoutBinding binding;
    private FlowItemAdapter adapter;

    public ItemFlowLayout(@NonNull Context context) {
        this(context, null);
    }


    public ItemFlowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemFlowLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initFlowBox() {
        adapter = new FlowItemAdapter();
        final FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());

        binding.flowBox.setLayoutManager(layoutManager);
        binding.flowBox.setAdapter(adapter);
    }

    /**
     * The view is inflated before attributes are read, so the setters find the binding. Indices
     * are read as: 1 is the marker icon visibility, 2 is the name and 0 is the divider visibility,
     * which defaults to shown. The adapter is attached last, so setContent only works once
     * construction has finished.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        binding = ViewFlowLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemFlowLayout);
            try {
                setForce(typedArray.getBoolean(1, false));
                setName(typedArray.getString(2));
                setDividerVisible(typedArray.getBoolean(0, true));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                typedArray.recycle();
            }
        }
        initFlowBox();
    }

    /**
     * The list is handed to the adapter as its data, and calls made before the adapter exists are
     * ignored.
     */
    public void setContent(List<CategoryBean> content) {
        if (binding == null || adapter == null) return;
        adapter.setNewInstance(content);
    }

    public void setDividerVisible(boolean visible) {
        if (binding == null) return;
        binding.itemDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setForce(boolean force) {
        if (binding == null) return;
        // INVISIBLE rather than GONE keeps the icon's space, so the name does not shift when the
        // icon is hidden.
        binding.ivForce.setVisibility(force ? View.VISIBLE : View.INVISIBLE);
    }

    public void setName(String name) {
        if (binding == null) return;
        binding.tvItemName.setText(name);
    }

    public static class FlowItemViewHolder extends BaseViewHolder {

        /**
         * Instantiates a new view holder.
         *
         * @param view the view
         */
        public FlowItemViewHolder(@NotNull View view) {
            super(view);
        }
    }

    /**
     * The root view of item_text is cast straight to TextView, so that layout's root must be a
     * TextView.
     */
    public static class FlowItemAdapter extends BaseQuickAdapter<CategoryBean, FlowItemViewHolder> {

        public FlowItemAdapter() {
            super(R.layout.item_text);
        }

        @Override
        public void convert(@NotNull FlowItemViewHolder holder, CategoryBean item) {
            ((TextView) holder.itemView).setText(item.getCategoryName());
        }
    }
}
