/*
 * Renders one row per ExhibitInfo showing its name, its leaf category names joined on one line,
 * its price, its update time and a review-status label. The label's text and color depend on the
 * status code. To build the category line, CategoryFlattener splits the product's category tree
 * into two lists, and only the leaf list is read here.
 */
package com.alibaba.digitalexpo.workspace.exhibit.adapter;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.exhibit.bean.CategoryBean;
import com.alibaba.digitalexpo.workspace.exhibit.bean.ExhibitInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import app.util.CategoryFlattener;
import org.jetbrains.annotations.NotNull;

public class ExhibitAdapter extends BaseQuickAdapter<ExhibitInfo, ExhibitAdapter.ExhibitViewHolder> {

    public ExhibitAdapter() {
        super(R.layout.item_exhibit);
    }

    @Override
    public void convert(@NotNull ExhibitViewHolder helper, ExhibitInfo item) {
        // A null item returns at once and leaves the recycled row showing whatever it was last
        // bound with.
        if (item == null) {
            return;
        }
        // A null name model skips setText, so the row keeps its previous name text.
        if (item.getProductName() != null) {
            helper.setText(R.id.tv_exhibit_name, item.getProductName().get());
        }
        // This empty string also serves below as the price fallback.
        String category = "";
        StringBuilder categoryBuilder = new StringBuilder(category);
        ArrayList<CategoryBean> lastCategories = new ArrayList<>();
        ArrayList<CategoryBean> topCategories = new ArrayList<>();
        // Both lists are created fresh on each bind, so names from another row never carry over;
        // topCategories is filled but never read here.
        CategoryFlattener.flattenCategories(item.getProductCategoryInfoList(), topCategories, lastCategories);
        if (!lastCategories.isEmpty()) {
            for (CategoryBean bean : lastCategories) {
                int index = lastCategories.indexOf(bean);
                categoryBuilder.append(bean.getCategoryName());
                // The separator goes only between names, so leaves "A", "B" and "C" give "A、B、C",
                // and a single leaf gives just its name.
                if (index < lastCategories.size() - 1) {
                    categoryBuilder.append("、");
                }
            }
        }
        helper.setText(R.id.tv_exhibit_category, String.format(getContext().getString(R.string.text_category), TextUtils.isEmpty(categoryBuilder) ? "" : categoryBuilder));
        // A null or empty price is passed to the price format as an empty string.
        helper.setText(R.id.tv_exhibit_price, String.format(getContext().getString(R.string.text_price), !TextUtils.isEmpty(item.getProductPrice()) ? item.getProductPrice() : category));
        helper.setText(R.id.tv_exhibit_update_time, String.format(getContext().getString(R.string.text_update_time_format), item.getModifyTime()));
        // Only FAIL, PASS and INIT set the label; any other status leaves the label text and color
        // as they were.
        if (TextUtils.equals(item.getProductStatus(), "FAIL")) {
            helper.setText(R.id.tv_item_review_status, R.string.text_review_failed);
            helper.setTextColorRes(R.id.tv_item_review_status, R.color.color_review_failed);
        } else if (TextUtils.equals(item.getProductStatus(), "PASS")){
            helper.setText(R.id.tv_item_review_status, R.string.text_passed_review);
            helper.setTextColorRes(R.id.tv_item_review_status, R.color.color_review_pass);
        } else if (TextUtils.equals(item.getProductStatus(), "INIT")) {
            helper.setText(R.id.tv_item_review_status, R.string.text_reviews);
            helper.setTextColorRes(R.id.tv_item_review_status, R.color.theme_color);
        }
    }

    public static class ExhibitViewHolder extends BaseViewHolder {

        public ExhibitViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }
}
