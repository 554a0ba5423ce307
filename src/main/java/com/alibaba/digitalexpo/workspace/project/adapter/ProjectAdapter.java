/*
 * Binds each ProjectInfo into an item_project row: the name comes from getProjectNameLanguage, the
 * type, investment method and industry codes are resolved to text through ExhibitDataCache and
 * inserted into format strings, and the status code picks the review label and its color.
 */
package com.alibaba.digitalexpo.workspace.project.adapter;

import android.text.TextUtils;
import android.view.View;

import app.util.ExhibitDataCache;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.common.bean.ConfigItem;
import com.alibaba.digitalexpo.workspace.common.bean.IndustryInfo;
import com.alibaba.digitalexpo.workspace.project.bean.ProjectInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

/**
 * 项目列表适配器
 */
public class ProjectAdapter extends BaseQuickAdapter<ProjectInfo, ProjectAdapter.ProjectHolder> {

    /**
     * Rows are inflated from R.layout.item_project and held in ProjectHolder.
     */
    public ProjectAdapter() {
        super(R.layout.item_project);
    }

    @Override
    public void convert(@NotNull ProjectHolder helper, ProjectInfo item) {
        // getProjectNameLanguage returns an empty string when the name object is missing, so such
        // a row shows an empty name.
        helper.setText(R.id.tv_name, item.getProjectNameLanguage());
        // 项目类型
        ConfigItem configItem = ExhibitDataCache.getInstance().getProjectTypeItem(item.getProjectType());
        // An unknown type code makes the lookup return null, and the format is then filled with an
        // empty string; the investment and industry lines below follow the same rule.
        helper.setText(R.id.tv_type,
                String.format(getContext().getString(R.string.text_project_type_var), configItem == null ? "" : configItem.getContent()));
        ConfigItem investItem = ExhibitDataCache.getInstance().getInvestItem(item.getInvestmentType());
        helper.setText(R.id.tv_investment_mode,
                String.format(getContext().getString(R.string.text_investment_mode_var), investItem == null ? "" : investItem.getContent()));

        IndustryInfo industry = ExhibitDataCache.getInstance().getIndustry(item.getIndustry());
        helper.setText(R.id.tv_industry,
                String.format(getContext().getString(R.string.text_project_belonging_industry_format), industry != null ? industry.getContent() : ""));
        // modifyTime is inserted exactly as received, with no date parsing.
        helper.setText(R.id.tv_update_time,
                String.format(getContext().getString(R.string.text_update_time_format), item.getModifyTime()));

        // 审核状态
        if (TextUtils.equals(item.getProjectStatus(), "FAIL")) {
            helper.setText(R.id.tv_item_review_status, R.string.text_review_failed);
            helper.setTextColorRes(R.id.tv_item_review_status, R.color.color_review_failed);
        } else if (TextUtils.equals(item.getProjectStatus(), "PASS")) {
            helper.setText(R.id.tv_item_review_status, R.string.text_passed_review);
            helper.setTextColorRes(R.id.tv_item_review_status, R.color.color_review_pass);
        } else if (TextUtils.equals(item.getProjectStatus(), "INIT")) {
            helper.setText(R.id.tv_item_review_status, R.string.text_reviews);
            helper.setTextColorRes(R.id.tv_item_review_status, R.color.theme_color);
        }
    }

    /**
     * Adds nothing to BaseViewHolder; it serves as the holder type parameter of the adapter.
     */
    public static class ProjectHolder extends BaseViewHolder {
        public ProjectHolder(@NotNull View view) {
            super(view);
        }
    }
}
