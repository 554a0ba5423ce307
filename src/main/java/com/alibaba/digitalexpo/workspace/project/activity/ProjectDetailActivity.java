/*
 * Shows one project's details and review status, driven by presenter callbacks from the
 * ProjectListView contract. initView starts a loading indicator and wires the edit button and
 * attachment list; the presenter then calls showListProjectInfo, showProductId or onError, and the
 * first and last of these end the loading state. A null project or an error leads to the failure
 * page, titled from the toolbar. A scan tap on an attachment opens it in the PDF page, and the
 * edit button opens the add page in edit mode and closes this screen.
 */
package com.alibaba.digitalexpo.workspace.project.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.util.collection.CollectionUtils;
import app.router.Router;
import app.ui.util.ToastUtil;
import app.project.contract.ProjectContract;
import app.project.page.ProjectDetailPresenter;
import app.util.ExhibitDataCache;
import app.util.SpanUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.biz.activity.ExpoMvpActivity;
import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.common.bean.ConfigItem;
import com.alibaba.digitalexpo.workspace.common.bean.IndustryInfo;
import com.alibaba.digitalexpo.workspace.databinding.ActivityProjectDetailBinding;
import com.alibaba.digitalexpo.workspace.live.bean.MaterialsInfo;
import com.alibaba.digitalexpo.workspace.project.bean.ProjectInfo;
import com.alibaba.digitalexpo.workspace.review.adapter.AttachmentAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/projectDetailActivity")
public class ProjectDetailActivity extends ExpoMvpActivity<ProjectDetailPresenter, ActivityProjectDetailBinding>
        implements ProjectContract.ProjectListView {
    /**
     * Created in initView; showListProjectInfo checks it for null, so data arriving before
     * initView leaves the attachment list hidden.
     */
    private AttachmentAdapter attachmentAdapter;

    /**
     * Fills the page from one ProjectInfo. The review label changes only for PASS, INIT and FAIL;
     * any other status leaves it as it was.
     */
    @Override
    public void showListProjectInfo(ProjectInfo projectInfo) {
        dismissLoading();
        if (projectInfo == null) {
            navigateToFailure();
            return;
        }

        // 仅在非审核中且满足 presenter 条件时显示底部按钮栏
        if (TextUtils.equals(projectInfo.getProjectStatus(), "INIT") || !presenter.isPickerMode()) {
            binding.flBottomBar.setVisibility(View.GONE);
        } else {
            binding.flBottomBar.setVisibility(View.VISIBLE);
        }

        // 通过审核，未审核，审核失败
        if (TextUtils.equals(projectInfo.getProjectStatus(), "PASS")) {
            binding.tvReviewStatus.setText(R.string.text_passed_review);
            binding.tvReviewStatus.setTextColor(ContextCompat.getColor(this, R.color.color_review_pass));
        } else if (TextUtils.equals(projectInfo.getProjectStatus(), "INIT")) {
            binding.tvReviewStatus.setText(R.string.text_reviews);
            binding.tvReviewStatus.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        } else if (TextUtils.equals(projectInfo.getProjectStatus(), "FAIL")) {
            binding.tvReviewStatus.setText(R.string.text_review_failed);
            binding.tvReviewStatus.setTextColor(ContextCompat.getColor(this, R.color.color_review_failed));
        }

        binding.itemProjectName.setContent(projectInfo.getProjectName().getZh());
        binding.itemProjectNameEn.setContent(projectInfo.getProjectName().getEn());
        LanguageModel projectLocale = projectInfo.getProjectLocale();
        binding.itemProjectLocation.setContent(projectLocale == null ? "" : projectLocale.getZh());
        binding.itemProjectLocationEn.setContent(projectLocale == null ? "" : projectLocale.getEn());
        // Type, industry and investment method are stored as codes and turned into display text by
        // ExhibitDataCache; an unknown code yields null and shows as an empty string.
        ConfigItem typeItem = ExhibitDataCache.getInstance().getProjectTypeItem(projectInfo.getProjectType());
        binding.itemProjectType.setContent(typeItem == null ? "" : typeItem.getContent());
        IndustryInfo industry = ExhibitDataCache.getInstance().getIndustry(projectInfo.getIndustry());
        binding.itemIndustry.setContent(industry == null ? "" : industry.getContent());
        ConfigItem investItem = ExhibitDataCache.getInstance().getInvestItem(projectInfo.getInvestmentType());
        binding.itemInvestmentMethod.setContent(investItem == null ? "" : investItem.getContent());
        // 投资总额
        binding.itemTotalAmount.setContent(projectInfo.getTotalAmount());
        // 项目图片
        binding.viewImageSelect.setImages(projectInfo.getProjectPics());
        // 封面视频
        List<String> videoList = new ArrayList<>();
        // setImages takes a list, so the single cover video goes into a one-entry list.
        videoList.add(projectInfo.getCoverVideo());
        binding.viewVideoSelect.setImages(videoList);
        // 项目介绍
        if (projectInfo.getProjectDescription() != null) {
            binding.viewProjectDesc.loadContent(projectInfo.getProjectDescription().getZh());
            binding.viewProjectDescEn.loadContent(projectInfo.getProjectDescription().getEn());
        }

        // 附件列表
        if (attachmentAdapter != null && CollectionUtils.isNotEmpty(projectInfo.getMaterialInfoList())) {
            binding.rvAttachment.setVisibility(View.VISIBLE);
            attachmentAdapter.setNewInstance(projectInfo.getMaterialInfoList());
        } else {
            binding.rvAttachment.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        showLoading();
        binding.btnEdit.setOnClickListener(this::openEditPage);

        // 设置附件扫描相关
        attachmentAdapter = new AttachmentAdapter();
        binding.rvAttachment.setAdapter(attachmentAdapter);
        attachmentAdapter.setOnItemChildClickListener(this::onAttachmentChildClick);
    }

    @Override
    public void showProductId(String rejectReason) {
        showRejectReason(rejectReason);
    }

    /**
     * Combines the rejection-reason label and the reason text through SpanUtils.buildTypefaceSpan
     * with the medium font and the color_black_85 color, then makes the view visible.
     */
    private void showRejectReason(String rejectReason) {
        int colorBlack85 = ContextCompat.getColor(this, R.color.color_black_85);
        Typeface typeface = ResourcesCompat.getFont(this, R.font.ali_medium);
        CharSequence labelText = SpanUtils.buildTypefaceSpan(
                getString(R.string.text_review_reject_reason), rejectReason, typeface, colorBlack85);
        binding.tvRejectReason.setText(labelText);
        binding.tvRejectReason.setVisibility(View.VISIBLE);
    }

    /**
     * Only the tv_scan_attachment child reacts; getItemOrNull yields null for a position outside
     * the list, and openMaterial ignores null.
     */
    private void onAttachmentChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.tv_scan_attachment) {
            MaterialsInfo entity = attachmentAdapter.getItemOrNull(position);
            openMaterial(entity);
        }
    }

    /**
     * Sends the material's name and URL as "title" and "url" to the PDF route.
     */
    private void openMaterial(MaterialsInfo entity) {
        if (entity != null) {
            Bundle bundle = new Bundle();
            bundle.putString("title", entity.getMaterialName());
            bundle.putString("url", entity.getMaterialUrl());
            Router.navigateWithBundle(ProjectDetailActivity.this, "/app/pdfActivity", bundle);
        }
    }

    /**
     * The toast appears only for a non-empty message; the failure page follows in every case.
     */
    @Override
    public void onError(String message) {
        dismissLoading();
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
        navigateToFailure();
    }

    /**
     * Passes the current toolbar title to the failure page under "title".
     */
    private void navigateToFailure() {
        Bundle bundle = new Bundle();
        bundle.putString("title", binding.ctbTitle.getTitle());
        toFailure(bundle);
    }

    /**
     * Sends the presenter's source as "keyProductId" with "keyIsEdit" true to the add page, then
     * finishes so going back from the editor does not return to this screen.
     */
    private void openEditPage(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("keyProductId", presenter.getSource());
        bundle.putBoolean("keyIsEdit", true);
        Router.navigateWithBundle(ProjectDetailActivity.this, "/app/projectAddActivity", bundle);

        // 关闭详情界面
        finish();
    }
}
