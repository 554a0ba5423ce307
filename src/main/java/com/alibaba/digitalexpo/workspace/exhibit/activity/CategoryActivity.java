/*
 * Lets the user drill down a category tree one level at a time and returns the chosen categories
 * to the caller. Each level is a CategoryFragment added to one container and tracked in
 * categoryFragments, while categoryAdapter shows a breadcrumb that starts with a root entry made
 * in initView. The presenter delivers the top level through showCategories, and fragment callbacks
 * push deeper levels. The back button pops one level and a breadcrumb click truncates to that
 * level; both keep the fragment list and the adapter items the same length. onSelectionSubmitted
 * packs the selection into the result Intent and finishes.
 */
package com.alibaba.digitalexpo.workspace.exhibit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.log.Logger;
import app.category.contract.CategoryContract;
import app.category.presenter.CategoryPresenterImpl;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.ui.BaseMvpActivity;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ActivityCategoryBinding;
import com.alibaba.digitalexpo.workspace.exhibit.adapter.CategoryAdapter;
import com.alibaba.digitalexpo.workspace.exhibit.bean.CategoryBean;
import com.alibaba.digitalexpo.workspace.exhibit.fragment.CategoryFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/categoryActivity")
public class CategoryActivity extends
    BaseMvpActivity<CategoryPresenterImpl, ActivityCategoryBinding>
    implements CategoryContract.CategoryView,
    CategoryFragment.CategorySelectListener {

    /**
     * Stack of visible levels; index i matches breadcrumb item i, and the last entry is the level
     * currently shown.
     */
    private List<CategoryFragment> categoryFragments = new ArrayList<>();
    private CategoryAdapter categoryAdapter;


    /**
     * Matches by categoryId with TextUtils.equals, so the comparison tolerates null ids. Returns
     * false when there is no presenter or no stored selected parents.
     */
    private boolean containsCategory(CategoryBean categoryBean) {
        if (presenter == null
            || presenter.getSelectedParentCategories() == null
            || presenter.getSelectedParentCategories().isEmpty()) {
            return false;
        }
        for (CategoryBean selectedParentCategory : presenter.getSelectedParentCategories()) {
            if (TextUtils.equals(categoryBean.getCategoryId(),
                selectedParentCategory.getCategoryId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps levels 0..position and drops deeper ones. For example, with 4 fragments and position
     * 1, indices 2 and 3 are removed and index 1 is shown again.
     */
    private void truncateFragments(int position) {
        if (position < 0 || position > categoryFragments.size()) {
            return; // 索引范围校验
        }

        CategoryFragment targetFragment = categoryFragments.get(position);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // 批量操作：先移除后指定索引的所有Fragment
        for (int i = position + 1; i < categoryFragments.size(); i++) {
            Fragment fragment = categoryFragments.get(i);
            transaction.remove(fragment).hide(fragment);
        }
        // commitNow applies the removals synchronously, so they are finished before showFragment
        // commits its own transaction.
        transaction.commitNow();

        // 更新内部集合：仅保留[0, position]范围的Fragment
        List<CategoryFragment> newList = new ArrayList<>();
        for (int i = 0; i <= position; i++) {
            newList.add(categoryFragments.get(i));
        }
        categoryFragments.clear();
        categoryFragments = newList;

        // 显示目标Fragment
        showFragment(targetFragment);
    }

    private void onNavigationClick(View view) {
        popFragment();
    }

    /**
     * Used both for new levels and for re-showing an existing one. The listener is set again on
     * each call so callbacks always reach this activity.
     */
    private void showFragment(CategoryFragment targetFragment) {
        targetFragment.setSelectListener(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();


        // A fragment that is already attached is only shown, which avoids adding it to the
        // container a second time.
        if (!targetFragment.isAdded()) {
            transaction.add(binding.containerCategory.getId(), targetFragment);
        }

        // 显示当前Fragment并提交事务
        transaction.show(targetFragment).commitNow();

        if (!categoryFragments.contains(targetFragment)) {
            categoryFragments.add(targetFragment);
        }
    }

    /**
     * With one level or none left, back closes the screen instead of popping.
     */
    private void popFragment() {
        if (categoryFragments.size() <= 1) {
            finish();
            return;
        }

        // 获取当前显示的Fragment（最后一个元素）
        CategoryFragment currentFragment = categoryFragments.get(categoryFragments.size() - 1);
        FragmentManager fragmentManager = getSupportFragmentManager();

        // 执行事务：移除并隐藏当前Fragment
        fragmentManager.beginTransaction()
            .remove(currentFragment)
            .hide(currentFragment)
            .commitNow();

        // 从集合中移除当前Fragment（直接移除引用）
        categoryFragments.remove(currentFragment);

        // Drops the breadcrumb entry for the popped level, then rebinds the new last entry so its
        // appearance matches being current again.
        categoryAdapter.removeAt(categoryAdapter.getItemCount() - 1);
        categoryAdapter.notifyItemChanged(categoryAdapter.getItemCount() - 1);
    }

    @Override
    public void showCategories(ArrayList<CategoryBean> categories) {
        categoryAdapter.notifyDataSetChanged();
        ArrayList<CategoryBean> selectedParentCategories = presenter.getSelectedParentCategories();
        CategoryBean selectedParent = null;
        if (selectedParentCategories != null && !selectedParentCategories.isEmpty()) {
            for (CategoryBean category : categories) {
                if (containsCategory(category)) {
                    selectedParent = category;
                }
            }
        }
        showFragment(CategoryFragment.newInstance(categories, presenter.getSelectedCategories(),
            selectedParent));

    }

    @Override
    public void onParentWithChildrenSelected(CategoryBean selectedParent) {
        Logger.d("Category Parent onAutoSelected: " + selectedParent.getCategoryName());
        CategoryBean selectedParentCategory = null;
        for (CategoryBean child : selectedParent.getChildren()) {
            if (containsCategory(child)) {
                selectedParentCategory = child;
            }
        }
        showFragment(CategoryFragment.newInstance(selectedParent.getChildren(),
            presenter.getSelectedCategories(), selectedParentCategory));
        categoryAdapter.addData(selectedParent);
        categoryAdapter.notifyDataSetChanged();
    }

    public static CategoryAdapter getCategoryAdapter(CategoryActivity activity) {
        return activity.categoryAdapter;
    }

    public static void truncateFragmentsAt(CategoryActivity activity, int position) {
        activity.truncateFragments(position);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.ctbTitle.setOnNavigationClickListener(this::onNavigationClick);
        binding.btnClose.setOnClickListener(v -> finish());
        CategoryBean rootCategory = new CategoryBean();
        rootCategory.setCategoryNameZh(getString(R.string.text_category_normal));
        ArrayList<CategoryBean> parentCategory = new ArrayList<>();
        parentCategory.add(rootCategory);
        categoryAdapter = new CategoryAdapter(R.layout.item_parent_category, parentCategory, true);
        binding.rvParentCategory.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                int position) {
                // Clicking the last entry, which is the current level, does nothing. Otherwise the
                // fragments are truncated and the breadcrumb is rebuilt with items 0..position.
                // For example, with [root, A, B], clicking 0 leaves [root].
                if (position < getCategoryAdapter(CategoryActivity.this).getItemCount() - 1) {
                    truncateFragmentsAt(CategoryActivity.this, position);
                    ArrayList<CategoryBean> data = new ArrayList<>();
                    for (int i = 0; i <= position; i++) {
                        CategoryBean category = getCategoryAdapter(
                            CategoryActivity.this).getItemOrNull(i);
                        if (category != null) {
                            data.add(category);
                        }
                    }
                    getCategoryAdapter(CategoryActivity.this).setNewInstance(data);
                }
            }
        });
    }


    @Override
    public void onSelectionSubmitted(ArrayList<CategoryBean> selectedCategory) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if (!selectedCategory.isEmpty()) {
            ArrayList<CategoryBean> parentCategory = new ArrayList<>();
            if (!categoryAdapter.getData().isEmpty()) {
                for (int i = 0; i < categoryAdapter.getData().size(); i++) {
                    CategoryBean item = categoryAdapter.getItemOrNull(i);
                    if (item != null && !TextUtils.isEmpty(item.getCategoryId())) {
                        parentCategory.add(item);
                    }
                }
            }
            bundle.putParcelableArrayList("keyParentCategoryList", parentCategory);
        }
        bundle.putParcelableArrayList("keySelectedCategoryList", selectedCategory);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCategoryWithChildrenClicked(CategoryBean category) {
        showFragment(
            CategoryFragment.newInstance(category.getChildren(), presenter.getSelectedCategories(),
                null));
        categoryAdapter.addData(category);
        categoryAdapter.notifyDataSetChanged();
    }

}
