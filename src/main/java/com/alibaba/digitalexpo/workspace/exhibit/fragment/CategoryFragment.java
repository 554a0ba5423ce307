/*
 * Shows one level of a category tree as a list. Items with children go to a listener for
 * drill-down, and leaf items toggle in a multi-select. newInstance packs the list, the earlier
 * selection and an optional selected parent into arguments, and onCreate reads them back. initView
 * then builds the adapter, pre-selects matching ids and wires the reset and submit buttons, both
 * of which report the adapter's selection through CategorySelectListener. Once the view is set up,
 * the passed parent is reported again if it has children in this list.
 */
package com.alibaba.digitalexpo.workspace.exhibit.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.common.log.Logger;
import app.common.thread.MainThreadHandler;

import com.alibaba.digitalexpo.base.ui.BaseFragment;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.FragmentCategoryBinding;
import com.alibaba.digitalexpo.workspace.exhibit.adapter.CategoryAdapter;
import com.alibaba.digitalexpo.workspace.exhibit.bean.CategoryBean;

import java.util.ArrayList;

/**
 * 品类
 */
public class CategoryFragment extends BaseFragment<FragmentCategoryBinding> {

    /**
     * List shown by the adapter; it is read from the arguments in onCreate, so it stays null until
     * then or when no arguments were set.
     */
    private ArrayList<CategoryBean> categories;
    /**
     * Earlier picks; only their categoryId values matter, matched against categories in initView.
     */
    private ArrayList<CategoryBean> selectedCategories;
    private CategoryBean selectedParentCategory;
    private CategoryAdapter adapter;
    private CategorySelectListener selectListener;


    /**
     * The three keys here must match the ones onCreate reads. selectedParent may be null, in which
     * case notifyChildrenParent does nothing.
     */
    public static CategoryFragment newInstance(ArrayList<CategoryBean> category, ArrayList<CategoryBean> selectedCategories, CategoryBean selectedParent) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("keyCategoryList", category);
        args.putParcelableArrayList("keySelectedCategoryList", selectedCategories);
        args.putParcelable("keySelectedCategory", selectedParent);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Every call site checks for null, so without a listener, clicks on branch items and both
     * buttons have no effect beyond the local selection.
     */
    public interface CategorySelectListener {
        void onCategoryWithChildrenClicked(CategoryBean category);
        void onSelectionSubmitted(ArrayList<CategoryBean> selectedList);
        void onParentWithChildrenSelected(CategoryBean parentCategory);
    }

    public void setSelectListener(CategorySelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void initView() {
        adapter = new CategoryAdapter(R.layout.item_category, categories, false);
        // Marks adapter items whose categoryId equals a previously selected one. TextUtils.equals
        // handles null ids, and the inner break stops at the first match, so a selection absent
        // from categories is ignored. Example: selected ids [b] against categories [a, b, c]
        // toggles only b.
        if (selectedCategories != null && !selectedCategories.isEmpty() && categories != null && !categories.isEmpty()) {
            for (CategoryBean selected : selectedCategories) {
                for (CategoryBean category : categories) {
                    if (TextUtils.equals(selected.getCategoryId(), category.getCategoryId())) {
                        adapter.toggleSelection(category);
                        break;
                    }
                }
            }
        }
        binding.rvCategory.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            CategoryBean item = adapter.getItemOrNull(position);
            if (item != null) {
                // A non-empty child list makes this a branch; a null or empty list is treated as a
                // leaf.
                if (item.getChildren() != null && !item.getChildren().isEmpty()) {
                    // 有子集，交由监听者处理
                    if (selectListener != null) {
                        selectListener.onCategoryWithChildrenClicked(item);
                    }
                } else {
                    // 末级，多选切换
                    adapter.toggleSelection(item);
                    updateBottomBar();
                    adapter.notifyItemChanged(position);
                }
            }

        });
        // Reset clears the adapter selection and submits at once, so the listener receives
        // whatever getSelectedCategories returns after clearSelection.
        binding.btnReset.setOnClickListener(v -> {
            adapter.clearSelection();
            if (selectListener != null) {
                selectListener.onSelectionSubmitted(adapter.getSelectedCategories());
            }
        });
        binding.btnSubmit.setOnClickListener(v -> {
            if (selectListener != null) {
                selectListener.onSelectionSubmitted(adapter.getSelectedCategories());
            }
        });
        updateBottomBar();
        // Runs notifyChildrenParent through MainThreadHandler rather than inline; it reads the
        // adapter's data, so the adapter must already exist.
        MainThreadHandler.postToMainDelayed(this::notifyChildrenParent, 0L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            categories = arguments.getParcelableArrayList("keyCategoryList");
            selectedCategories = arguments.getParcelableArrayList("keySelectedCategoryList");
            selectedParentCategory = arguments.getParcelable("keySelectedCategory");
        }
    }

    /**
     * 通知监听者已选父分类的子集
     */
    private void notifyChildrenParent() {
        // 如果有传递的父分类，且其有子分类，通知监听者
        if (selectedParentCategory != null) {
            Logger.log("Category Parent: " + selectedParentCategory.getCategoryName());
            // The loop does not stop at a match, so every item carrying the parent's id and a
            // non-empty child list produces a callback.
            for (CategoryBean item : adapter.getData()) {
                if (TextUtils.equals(selectedParentCategory.getCategoryId(), item.getCategoryId())) {
                    if (item.getChildren() != null && !item.getChildren().isEmpty()) {
                        if (selectListener != null) {
                            selectListener.onParentWithChildrenSelected(item);
                        }
                    }
                }
            }
        }
    }

    private void updateBottomBar() {
        boolean hasLeaf = false;
        // The bar shows if at least one item is a leaf, since only leaves are selectable. Example:
        // [A with children, B without] gives VISIBLE, and all items with children gives GONE.
        // Submit is enabled only while the adapter reports a non-empty selection.
        for (CategoryBean c : categories) {
            if (c.getChildren() == null || c.getChildren().isEmpty()) {
                hasLeaf = true;
                break;
            }
        }
        binding.llBottomBar.setVisibility(hasLeaf ? View.VISIBLE : View.GONE);
        binding.btnSubmit.setEnabled(!adapter.getSelectedCategories().isEmpty());
    }
}
