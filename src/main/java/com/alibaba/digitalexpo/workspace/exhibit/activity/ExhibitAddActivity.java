/*
 * A form screen that creates or edits an exhibit. In initView, presenter.isDetailLoaded() selects
 * edit mode, which hides the owner/detail fields and the exhibition picker and waits for
 * showExhibitInfo to fill the form. Otherwise the screen starts in create mode with the session's
 * default exhibition. The item views call onConfirm when they change, and onConfirm recomputes
 * whether submit is enabled. Submit validates the external link and hands off to the presenter,
 * which reads the form through the getters and reports back through onSaveSuccess or onError. The
 * category and exhibition pickers are opened for a result and handled in onActivityResult.
 */
package com.alibaba.digitalexpo.workspace.exhibit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.session.UserSession;
import app.router.Router;
import app.ui.util.ToastUtil;
import app.category.contract.ExhibitContract;
import app.category.presenter.ProductEditPresenter;
import app.util.SpanUtils;
import ui.listener.ConfirmListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.biz.activity.ExpoMvpActivity;
import com.alibaba.digitalexpo.base.biz.bean.ExhibitionInfo;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ActivityExhibitAddBinding;
import com.alibaba.digitalexpo.workspace.exhibit.bean.CategoryBean;
import com.alibaba.digitalexpo.workspace.exhibit.bean.ExhibitExtParam;
import com.alibaba.digitalexpo.workspace.exhibit.bean.ExhibitInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增/编辑商品
 */
@Route(path = "/app/exhibitAddActivity")
public class ExhibitAddActivity extends
    ExpoMvpActivity<ProductEditPresenter, ActivityExhibitAddBinding>
    implements ExhibitContract.ExhibitDetailView, ConfirmListener {
    /**
     * May be null. In create mode, onConfirm keeps submit disabled until it is set.
     */
    private ExhibitionInfo exhibition;

    /**
     * A loading indicator is shown before the presenter call. onSaveSuccess and onError are where
     * it is dismissed.
     */
    private void onSubmitClick(View v) {
        if (checkFastClick(v)) {
            return;
        }
        if (presenter != null && validateExternalLink()) {
            showLoading();
            presenter.loadDetail();
        }

    }

    /**
     * Passes the current selection so the picker can pre-select it. The result returns under
     * request code 4369.
     */
    private void onCategoryClick(View v) {
        if (checkFastClick(v)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("keySelectedCategoryList",
            binding.itemExhibitCategory.getCategories());
        bundle.putParcelableArrayList("keySelectedParentCategoryList",
            binding.itemExhibitCategory.getParentCategories());
        Router.navigateForResultWithBundle(this, "/app/categoryActivity", bundle,
            4369);
    }

    /**
     * Combines two colored spans: the label plus a trailing space in the secondary color, then the
     * tip text in a lighter color.
     */
    private void setCoverImageTips() {
        SpannableString colorSpanNormal = SpanUtils.createColorSpan(
            ContextCompat.getColor(context, R.color.text_secondary),
            getString(R.string.text_cover_image) + " ");
        SpannableString colorSpanShallow = SpanUtils.createColorSpan(
            ContextCompat.getColor(context, R.color.color_black_30),
            getString(R.string.text_cover_image_tips));
        SpannableStringBuilder colorBuilder = new SpannableStringBuilder();
        colorBuilder.append(colorSpanNormal).append(colorSpanShallow);
        binding.tvCoverTips.setText(colorBuilder);
    }

    /**
     * The picker stays visible only when the session reports more than one exhibition. A null
     * value clears the field but does not change the displayed name.
     */
    private void setExhibition(ExhibitionInfo exhibition) {
        this.exhibition = exhibition;
        if (exhibition != null) {
            binding.itemExhibition.setContent(exhibition.getExhibitionName().get());
        }
        binding.itemExhibition.setSelectVisible(
            UserSession.getInstance().hasMultipleExhibitions());
    }

    private void setCoverVideoTips() {
        SpannableString colorSpanNormal = SpanUtils.createColorSpan(
            ContextCompat.getColor(context, R.color.text_secondary),
            getString(R.string.text_cover_video) + " ");
        SpannableString colorSpanShallow = SpanUtils.createColorSpan(
            ContextCompat.getColor(context, R.color.color_black_30),
            getString(R.string.text_cover_video_tips));
        SpannableStringBuilder colorBuilder = new SpannableStringBuilder();
        colorBuilder.append(colorSpanNormal).append(colorSpanShallow);
        binding.tvCoverVideo.setText(colorBuilder);
    }

    private void initListener() {
        binding.itemExhibitName.setOnItemChangedListener(this);
        binding.itemExhibitCategory.setOnItemChangedListener(this);
        binding.viewImageSelect.setOnItemChangedListener(this);
        binding.itemExhibition.setOnItemOperateListener(this::onExhibitionOperate);
        binding.btnSubmit.setOnClickListener(this::onSubmitClick);
    }

    /**
     * Opens the exhibition switcher for request code 4370. The result is read from UserSession,
     * not from the returned Intent.
     */
    private void onExhibitionOperate(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("exhibitionType", "INQUIRY");
        Router.navigateForResultWithBundle(this, "/app/switchExhibitionActivity", bundle,
            4370);
    }

    @Override
    public void onSaveSuccess() {
        dismissLoading();
        ToastUtil.showToast(getString(R.string.text_submit_success));
        finish();
    }

    @Override
    public String getExhibitTitle() {
        return binding.itemExhibitName.getContent();
    }

    @Override
    public List<CategoryBean> getCategories() {
        return binding.itemExhibitCategory.getCategories();
    }

    @Override
    public String getCoverImage() {
        // Returns the view that showExhibitInfo fills with the English selling point.
        return binding.viewExhibitDescEn.getContent();
    }

    @Override
    public String getContactName() {
        // Returns the external-link field, the same text that validateExternalLink checks.
        return binding.viewExternalLink.getContent();
    }

    @Override
    public String getContactPhone() {
        return binding.viewEditDetailEn.getContent();
    }

    @Override
    public String getDesc() {
        return binding.viewExhibitDesc.getContent();
    }

    @Override
    public void showExhibitInfo(ExhibitInfo exhibitInfo) {
        dismissLoading();
        if (exhibitInfo == null) {
            return;
        }
        binding.itemExhibitName.setContent(exhibitInfo.getProductNameZH());
        ArrayList<CategoryBean> parentCategories = new ArrayList<>();
        ArrayList<CategoryBean> categories = new ArrayList<>();
        ExhibitInfo.findLastCategories(exhibitInfo.getProductCategoryInfoList(),
            parentCategories, categories);
        binding.itemExhibitCategory.setParentCategories(parentCategories);
        binding.itemExhibitCategory.setCategories(categories);
        binding.itemExhibitNameEn.setContent(exhibitInfo.getProductNameEN());
        binding.itemExhibitPrice.setContent(exhibitInfo.getProductPrice());
        binding.viewImageSelect.setImages(exhibitInfo.getProductPics());

        List<String> coverVideo = new ArrayList<>();
        coverVideo.add(exhibitInfo.getCoverVideo());
        binding.viewVideoSelect.setImages(coverVideo);
        ExhibitExtParam extParam = exhibitInfo.getExtParam();

        if (extParam != null) {
            if (extParam.getSellingPoint() != null) {
                binding.viewExhibitDesc.setContent(extParam.getSellingPoint().getZh());
                binding.viewExhibitDescEn.setContent(extParam.getSellingPoint().getEn());
            }
            binding.viewExternalLink.setContent(extParam.getExternalLink());
        }
        onConfirm();

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setCoverImageTips();
        setCoverVideoTips();
        if (presenter.isDetailLoaded()) {
            binding.viewEditDetail.setVisibility(View.GONE);
            binding.viewEditDetailEn.setVisibility(View.GONE);
            binding.ctbTitle.setTitle(getString(R.string.text_exhibit_edit));
            binding.itemExhibition.setVisibility(View.GONE);
            showLoading();
        } else {
            binding.viewEditDetail.setVisibility(View.VISIBLE);
            binding.viewEditDetailEn.setVisibility(View.VISIBLE);
            binding.itemExhibition.setVisibility(View.VISIBLE);
            setExhibition(UserSession.getInstance().getDefaultExhibitionInfo());
        }
        binding.itemExhibitCategory.setOnClickListener(this::onCategoryClick);
        initListener();
        onConfirm();
    }

    /**
     * An empty link passes. Otherwise it must fully match: an optional lowercase scheme with
     * "://", one host label, one of the three listed site names, any single character, "com", and
     * an optional path with no whitespace. For example, "a.jd.com" fails and shows a toast.
     */
    public boolean validateExternalLink() {
        if (!TextUtils.isEmpty(binding.viewExternalLink.getContent())) {
            String regex = "^([a-z]+:\\/\\/)?([\\w-]+)\\.(tmall|taobao|1688).com(\\/(\\S)+)?$";
            if (!binding.viewExternalLink.getContent().matches(regex)) {
                ToastUtil.showToast(getString(R.string.text_external_line_error));
                return false;
            }
        }
        return true;
    }

    @Override
    public List<String> getImageUrls() {
        // Returns the video selector's content.
        return binding.viewVideoSelect.getContent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4369: // 选择分类
                    // 获取Intent中的Bundle
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        ArrayList<CategoryBean> selectCategories = bundle.getParcelableArrayList(
                            "keySelectedCategoryList");
                        ArrayList<CategoryBean> selectParentCategories = bundle.getParcelableArrayList(
                            "keyParentCategoryList");
                        binding.itemExhibitCategory.setParentCategories(selectParentCategories);
                        binding.itemExhibitCategory.setCategories(selectCategories);
                    }
                    break;
                case 4370: // 切换展会
                    setExhibition(UserSession.getInstance().getCurrentExhibition());
                    onConfirm();
                    break;
            }

        }
    }

    @Override
    public void onError(String message) {
        dismissLoading();
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void presenterDetach() {
        UserSession.getInstance().setCurrentExhibition(null);
        super.presenterDetach();
    }

    @Override
    public List<CategoryBean> getParentCategories() {
        return binding.itemExhibitCategory.getParentCategories();
    }

    @Override
    public String getExhibitOwner() {
        return binding.viewEditDetail.getContent();
    }

    @Override
    public ExhibitionInfo getExhibitionInfo() {
        return exhibition;
    }

    @Override
    public List<String> getTags() {
        // Returns the image selector's content, the same list that onConfirm requires to be
        // non-empty.
        return binding.viewImageSelect.getContent();
    }

    @Override
    public String getExhibitUrl() {
        // Returns the English-name field.
        return binding.itemExhibitNameEn.getContent();
    }

    @Override
    public void onConfirm() {
        boolean isSaveEnabled = !TextUtils.isEmpty(binding.itemExhibitName.getContent())
            && binding.itemExhibitCategory.getCategories() != null
            && !binding.itemExhibitCategory.getCategories().isEmpty()
            && (binding.viewImageSelect.getContent() != null
            && !binding.viewImageSelect.getContent().isEmpty());
        isSaveEnabled = isSaveEnabled
            && (presenter.isDetailLoaded() || exhibition != null);
        binding.btnSubmit.setEnabled(isSaveEnabled);
    }

    @Override
    public String getExhibitStatus() {
        // Returns the price field.
        return binding.itemExhibitPrice.getContent();
    }
}
