/*
 * Category picker row that shows the chosen CategoryBean items in a RecyclerView and lets the user
 * remove one by tapping it and confirming in a CommonDialog. Construction inflates the layout,
 * applies the XML attributes, and then builds the list and its adapter. setCategories replaces the
 * list contents, and both a replacement and a confirmed deletion call the optional
 * ConfirmListener. getCategories reads back the adapter's current data, while parentCategories is
 * only stored for callers.
 */
package com.alibaba.digitalexpo.workspace.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import ui.listener.ConfirmListener;

import app.util.system.DisplayUtils;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.alibaba.digitalexpo.base.biz.dialog.CommonDialog;
import com.alibaba.digitalexpo.base.decoration.SpaceItemDecoration;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ViewItemSelectorBinding;
import com.alibaba.digitalexpo.workspace.exhibit.bean.CategoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 功能描述：分类选择
 */
public class ItemSelectorView extends FrameLayout {
    private ViewItemSelectorBinding binding;
    private ConfirmListener itemChangedListener;
    /**
     * Held for callers only; no method in this class reads it.
     */
    private ArrayList<CategoryBean> parentCategories;
    /**
     * Created on the first delete request and reused afterwards.
     */
    private CommonDialog confirmDialog;
    /**
     * Created in initRecyclerView; getCategories reads its data list.
     */
    private SelectedCategoryAdapter adapter;

    public ItemSelectorView(@NonNull Context context) {
        this(context, null);
    }

    public ItemSelectorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemSelectorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initRecyclerView() {
        // The decoration gets 10dp, converted to pixels for the device density, as its first and
        // third arguments, and 0 for the rest.
        binding.rvSelected.addItemDecoration(
                new SpaceItemDecoration(
                        DisplayUtils.dp2px(getContext(), 10.0F),
                        0,
                        DisplayUtils.dp2px(getContext(), 10.0F),
                        0,
                        0
                )
        );
        adapter = new SelectedCategoryAdapter();
        binding.rvSelected.setAdapter(adapter);
        // Tapping an item opens a confirmation first instead of deleting it at once.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                showDeleteConfirmDialog(position);
            }
        });
        // Runs during construction, when itemChangedListener is still null, so nothing is notified
        // here.
        notifyItemChanged();
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        binding = ViewItemSelectorBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            // Indices: 0 divider visibility (default true), 1 required marker (default false), 2
            // label text.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemSelectorView);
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
        // Runs even when attrs is null, so a view created in code also gets its adapter.
        initRecyclerView();
    }

    private void notifyItemChanged() {
        if (itemChangedListener != null) {
            itemChangedListener.onConfirm();
        }
    }

    public ArrayList<CategoryBean> getCategories() {
        if (binding != null && adapter != null) {
            // Returns the adapter's data list; without a binding or adapter, a new empty list is
            // returned.
            return (ArrayList<CategoryBean>) adapter.getData();
        }
        return new ArrayList<>();
    }

    public ArrayList<CategoryBean> getParentCategories() {
        return parentCategories;
    }

    public void setCategories(List<CategoryBean> categories) {
        if (binding != null && adapter != null) {
            // setNewInstance swaps in the whole list, and the listener then gets a single
            // notification.
            adapter.setNewInstance(categories);
            notifyItemChanged();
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
        binding.tvItemName.setText(name);
    }

    public void setOnItemChangedListener(ConfirmListener listener) {
        this.itemChangedListener = listener;
    }

    public void setParentCategories(ArrayList<CategoryBean> parentCategories) {
        this.parentCategories = parentCategories;
    }

    /**************************************************** 内部构建类 ***********************************************/

    public static class SelectedCategoryAdapter extends BaseQuickAdapter<CategoryBean, SelectedCategoryHolder> {
        /**
         * Each row inflates item_exhibit_category_selected.
         */
        public SelectedCategoryAdapter() {
            super(R.layout.item_exhibit_category_selected);
        }

        @Override
        public void convert(@NotNull SelectedCategoryHolder holder, CategoryBean item) {
            // Each row shows only the category name.
            holder.setText(R.id.tv_category_name, item.getCategoryName());
        }
    }

    public static class SelectedCategoryHolder extends BaseViewHolder {
        public SelectedCategoryHolder(@NotNull View view) {
            super(view);
        }
    }

    public void showDeleteConfirmDialog(final int position) {
        if (confirmDialog == null) {
            // Built once with only the confirmation message; later requests reuse the same dialog.
            confirmDialog = CommonDialog.createDialog(getContext().getString(R.string.text_confirm_delete_category), null, null, null);
        }
        // Replaced on every request, so the captured position is the item tapped most recently.
        confirmDialog.setClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button removes the item; other buttons do nothing here.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (adapter != null) {
                        // For example, tapping position 2 of [A, B, C] and confirming leaves [A,
                        // B]; the listener is notified after the dialog is dismissed.
                        adapter.removeAt(position);
                    }
                    confirmDialog.dismiss();
                    notifyItemChanged();
                }
            }
        });
        // The dialog is shown through the activity's support FragmentManager under a fixed tag, so
        // the view's context must be a FragmentActivity.
        FragmentManager fragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();
        confirmDialog.show(fragmentManager, "ConfirmDeleteCategory");
    }
}
