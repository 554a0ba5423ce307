/*
 * Form for adding or editing a project that acts as the presenter's view: the presenter reads each
 * field through the getters here and answers through onSaveSuccess, showProjectInfo or onError.
 * The presenter's isEdit decides in initView whether the description and exhibition rows show. The
 * required rows report changes to this activity as their ConfirmListener, and onConfirm then works
 * out whether submit is enabled. Type, industry and investment choices come from ExhibitDataCache
 * through single-choice dialogs, while the exhibition comes from the session and can be switched
 * through a screen that returns a result.
 */
package com.alibaba.digitalexpo.workspace.project.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.project.contract.ProjectContract;
import app.project.page.ProjectPresenterImpl;
import app.router.Router;
import app.session.UserSession;
import app.ui.util.ToastUtil;
import app.util.ExhibitDataCache;
import app.util.SpanUtils;
import ui.listener.ConfirmListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.biz.activity.ExpoMvpActivity;
import com.alibaba.digitalexpo.base.biz.bean.ExhibitionInfo;
import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.common.SingleChoiceDialog;
import com.alibaba.digitalexpo.workspace.common.bean.ConfigItem;
import com.alibaba.digitalexpo.workspace.common.bean.IndustryInfo;
import com.alibaba.digitalexpo.workspace.databinding.ActivityProjectAddBinding;
import com.alibaba.digitalexpo.workspace.project.bean.ProjectInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增、编辑项目页Activity
 */
@Route(path = "/app/projectAddActivity")
public class ProjectAddActivity extends ExpoMvpActivity<ProjectPresenterImpl, ActivityProjectAddBinding> implements ProjectContract.ProjectView, ConfirmListener {
    /**
     * The exhibition the new project belongs to; while it is null in add mode, submit stays
     * disabled.
     */
    private ExhibitionInfo exhibition;
    private SingleChoiceDialog<IndustryInfo> industryDialog;
    private SingleChoiceDialog<ConfigItem> investTypeDialog;
    private SingleChoiceDialog<ConfigItem> projectTypeDialog;

    /**
     * 项目类型选择
     *
     * @param view 视图
     */
    private void onProjectTypeClick(View view) {
        if (checkFastClick(view)) {
            return;
        }
        showProjectTypeDialog();
    }

    private void setExhibition(ExhibitionInfo exhibition) {
        this.exhibition = exhibition;
        if (exhibition != null) {
            binding.itemExhibition.setContent(exhibition.getExhibitionName().get());
        }
        // The switch control shows only when the session has several exhibitions, and this runs
        // even when exhibition is null.
        binding.itemExhibition.setSelectVisible(UserSession.getInstance().hasMultipleExhibitions());
    }

    private void onIndustrySelected(IndustryInfo data) {
        binding.itemIndustry.setSelectedData(data);
    }

    /**
     * 行业类型点击
     *
     * @param view 视图
     */
    private void onIndustryClick(View view) {
        if (checkFastClick(view)) {
            return;
        }
        requestIndustries();
    }

    /**
     * 投资方式选择点击
     *
     * @param view 视图
     */
    private void onInvestTypeClick(View view) {
        if (checkFastClick(view)) {
            return;
        }
        showInvestTypeDialog();
    }

    /**
     * Runs as the cache's load callback: it ends the loading that requestIndustries started, then
     * builds a new dialog from the cache's current industry list on every call.
     */
    private void showIndustryDialog(Boolean loaded) {
        dismissLoading();
        industryDialog = SingleChoiceDialog.newInstance(getString(R.string.text_project_industry_select_title),
                ExhibitDataCache.getInstance().getIndustryList(), this::onIndustrySelected);
        industryDialog.showNow(getSupportFragmentManager(), "mChoiceIndustryDialog");
    }

    private void requestIndustries() {
        // Loading is shown before the fetch so it covers the wait; showIndustryDialog dismisses
        // it.
        showLoading();
        ExhibitDataCache.getInstance().loadIndustries(this::showIndustryDialog);
    }

    private void showInvestTypeDialog() {
        // Built once on the first tap with the cache's list at that moment, then reused on later
        // taps; the project type dialog below works the same way.
        if (investTypeDialog == null) {
            investTypeDialog = SingleChoiceDialog.newInstance(getString(R.string.text_project_investment_method_select_title),
                    ExhibitDataCache.getInstance().getInvestList(), this::onInvestTypeSelected);
        }
        investTypeDialog.showNow(getSupportFragmentManager(), "mChoiceInvestTypeDialog");
    }

    private void showProjectTypeDialog() {
        if (projectTypeDialog == null) {
            projectTypeDialog = SingleChoiceDialog.newInstance(getString(R.string.text_project_type_select_title),
                    ExhibitDataCache.getInstance().getProjectTypeList(), this::onProjectTypeSelected);
        }
        projectTypeDialog.showNow(getSupportFragmentManager(), "mChoiceProjectTypeDialog");
    }

    private void initCoverImageTips() {
        // The label in the secondary color, with a trailing space, is followed by the tip in a
        // lighter color, and both are appended into one builder so one TextView shows both colors.
        SpannableString span1 = SpanUtils.createColorSpan(ContextCompat.getColor(context, R.color.text_secondary), getString(R.string.text_cover_image) + " ");
        SpannableString span2 = SpanUtils.createColorSpan(ContextCompat.getColor(context, R.color.color_black_30), getString(R.string.text_project_cover_image_tips));

        SpannableStringBuilder coverTips = new SpannableStringBuilder();
        coverTips.append(span1).append(span2);
        binding.tvCoverTips.setText(coverTips);
    }

    private void onInvestTypeSelected(ConfigItem data) {
        binding.itemInvestmentMethod.setSelectedData(data);
    }

    /**
     * 提交
     *
     * @param view 视图
     */
    private void onSubmitClick(View view) {
        if (checkFastClick(view)) {
            return;
        }
        // Loading is shown only when a presenter exists; onSaveSuccess and onError both dismiss
        // it.
        if (presenter != null) {
            showLoading();
            presenter.saveProject();
        }
    }

    private void initCoverVideoTips() {
        SpannableString span1 = SpanUtils.createColorSpan(ContextCompat.getColor(context, R.color.text_secondary), getString(R.string.text_cover_video) + " ");
        SpannableString span2 = SpanUtils.createColorSpan(ContextCompat.getColor(context, R.color.color_black_30), getString(R.string.text_project_cover_video_tips));

        SpannableStringBuilder coverTips = new SpannableStringBuilder();
        coverTips.append(span1).append(span2);
        binding.tvCoverVideo.setText(coverTips);
    }

    private void initListener() {
        // Only the name, type, industry, investment and image rows register here, which matches
        // the fields onConfirm checks; English name, location, amount, descriptions and video do
        // not change submit readiness.
        binding.itemProjectName.setOnItemChangedListener(this);
        binding.itemProjectType.setOnItemChangedListener(this);
        binding.itemExhibition.setOnItemOperateListener(this::onExhibitionOperate);
        binding.itemProjectType.setOnClickListener(this::onProjectTypeClick);
        binding.itemIndustry.setOnClickListener(this::onIndustryClick);
        binding.itemInvestmentMethod.setOnClickListener(this::onInvestTypeClick);
        binding.itemIndustry.setOnItemChangedListener(this);
        binding.itemInvestmentMethod.setOnItemChangedListener(this);
        binding.viewImageSelect.setOnItemChangedListener(this);
        binding.btnSubmit.setOnClickListener(this::onSubmitClick);
    }

    private void onProjectTypeSelected(ConfigItem data) {
        binding.itemProjectType.setSelectedData(data);
    }

    private void onExhibitionOperate(View itemOperateView) {
        Bundle bundle = new Bundle();
        bundle.putString("exhibitionType", "INQUIRY");
        // Request code 4370 must match the check in onActivityResult, and "INQUIRY" is passed as
        // the exhibitionType.
        Router.navigateForResultWithBundle(this, "/app/switchExhibitionActivity", bundle, 4370);
    }

    @Override
    public void onSaveSuccess() {
        dismissLoading();
        ToastUtil.showToast(getString(R.string.text_submit_success));
        // Closes the form once the save has been confirmed.
        finish();
    }

    @Override
    public String getProjectNameZh() {
        return binding.itemProjectName.getContent();
    }

    @Override
    public String getDescEn() {
        return binding.viewProjectDescEn.getContent();
    }

    @Override
    public String getLocaleZh() {
        return binding.itemProjectLocation.getContent();
    }

    @Override
    public String getInvestmentType() {
        // Gives an empty string when nothing is chosen, otherwise the chosen item's id;
        // getProjectType and getIndustry follow the same rule.
        return binding.itemInvestmentMethod.getSelectedData() == null ? "" : binding.itemInvestmentMethod.getSelectedData().getId();
    }

    @Override
    public void showProjectInfo(ProjectInfo projectInfo) {
        // Ends the loading that initView starts in edit mode, even when projectInfo is null.
        dismissLoading();
        if (projectInfo == null) {
            return;
        }
        LanguageModel languageModel = projectInfo.getProjectName();
        // A missing language model fills both the Chinese and English fields with empty strings.
        binding.itemProjectName.setContent(languageModel == null ? "" : languageModel.getZh());
        binding.itemProjectNameEn.setContent(languageModel == null ? "" : languageModel.getEn());
        languageModel = projectInfo.getProjectLocale();
        binding.itemProjectLocation.setContent(languageModel == null ? "" : languageModel.getZh());
        binding.itemProjectLocationEn.setContent(languageModel == null ? "" : languageModel.getEn());

        // Stored codes are mapped back to the cache's items so the rows hold the same objects the
        // dialogs offer.
        ConfigItem projectType = ExhibitDataCache.getInstance().getProjectTypeItem(projectInfo.getProjectType());
        binding.itemProjectType.setSelectedData(projectType);
        IndustryInfo industryInfo = ExhibitDataCache.getInstance().getIndustry(projectInfo.getIndustry());
        binding.itemIndustry.setSelectedData(industryInfo);
        ConfigItem invest = ExhibitDataCache.getInstance().getInvestItem(projectInfo.getInvestmentType());
        binding.itemInvestmentMethod.setSelectedData(invest);
        binding.itemTotalAmount.setContent(projectInfo.getTotalAmount());
        binding.viewImageSelect.setImages(projectInfo.getProjectPics());

        // The single cover video is wrapped in a one-item list because the video picker takes a
        // list.
        List<String> videos = new ArrayList<>();
        videos.add(projectInfo.getCoverVideo());
        binding.viewVideoSelect.setImages(videos);

        // Re-checks submit readiness once every field above has been filled.
        onConfirm();
    }

    @Override
    public String getLocaleEn() {
        return binding.itemProjectLocationEn.getContent();
    }

    @Override
    public String getProjectType() {
        return binding.itemProjectType.getSelectedData() == null ? "" : binding.itemProjectType.getSelectedData().getId();
    }

    @Override
    public String getProjectNameEn() {
        return binding.itemProjectNameEn.getContent();
    }

    @Override
    public String getDesc() {
        return binding.viewProjectDesc.getContent();
    }

    @Override
    public String getTotalAmount() {
        return binding.itemTotalAmount.getContent();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initCoverImageTips();
        initCoverVideoTips();
        // In edit mode loading stays up until the presenter calls showProjectInfo or onError.
        if (presenter.isEdit()) {
            // 编辑情况，隐藏描述和展会，标题改为编辑
            binding.viewProjectDesc.setVisibility(View.GONE);
            binding.viewProjectDescEn.setVisibility(View.GONE);
            binding.ctbTitle.setTitle(getString(R.string.text_project_edit));
            binding.itemExhibition.setVisibility(View.GONE);
            showLoading();
        } else {
            binding.viewProjectDesc.setVisibility(View.VISIBLE);
            binding.viewProjectDescEn.setVisibility(View.VISIBLE);
            binding.itemExhibition.setVisibility(View.VISIBLE);
            ExhibitionInfo defaultExhibition = UserSession.getInstance().getDefaultExhibitionInfo();
            // Add mode starts from the session's default exhibition.
            setExhibition(defaultExhibition);
        }

        initListener();
        // Sets the initial enabled state of submit once the fields are set up.
        onConfirm();
    }

    @Override
    public String getIndustry() {
        return binding.itemIndustry.getSelectedData() == null ? "" : binding.itemIndustry.getSelectedData().getId();
    }

    @Override
    public List<String> getVideoUrls() {
        return binding.viewVideoSelect.getContent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 4370 reloads the exhibition, taken from the
        // session's current exhibition, and then re-checks submit.
        if (resultCode == RESULT_OK) {
            if (requestCode == 4370) {
                setExhibition(UserSession.getInstance().getCurrentExhibition());
                onConfirm();
            }
        }
    }

    @Override
    public void onError(String errorMsg) {
        dismissLoading();
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil.showToast(errorMsg);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void presenterDetach() {
        // Clears the session's current exhibition, the value onActivityResult reads, before the
        // presenter detaches.
        UserSession.getInstance().setCurrentExhibition(null);
        super.presenterDetach();
    }

    @Override
    public ExhibitionInfo getExhibition() {
        return exhibition;
    }

    @Override
    public List<String> getPictures() {
        return binding.viewImageSelect.getContent();
    }

    @Override
    public void onConfirm() {
        // Items pass only with a non-empty name, a type, an industry, an investment method and at
        // least one picture.
        boolean itemsOk = !TextUtils.isEmpty(binding.itemProjectName.getContent()) && binding.itemProjectType.getSelectedData() != null && binding.itemIndustry.getSelectedData() != null
                && binding.itemInvestmentMethod.getSelectedData() != null
                && binding.viewImageSelect.getContent() != null && !binding.viewImageSelect.getContent().isEmpty();
        // Fails only in add mode with no exhibition; for example, add mode with exhibition null
        // gives false and disables submit whatever the items hold, while edit mode always passes.
        boolean exhibitionOk = !presenter.isEdit() && exhibition == null ? false : true;
        binding.btnSubmit.setEnabled(itemsOk && exhibitionOk);
    }
}
