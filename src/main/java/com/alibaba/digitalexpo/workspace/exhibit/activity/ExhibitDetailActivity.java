/*
 * Shows one exhibit's details as loaded by the presenter, and from there opens the edit screen, an
 * attachment's PDF or a failure page. initView shows a loading dialog and wires the edit button
 * and the attachment list. The presenter then answers through showExhibitInfo or onError, and both
 * dismiss the dialog first. A null exhibit or an error replaces this screen with the failure page
 * and finishes it. The product status string sets the review label and whether the bottom bar
 * shows, while a rejection reason arrives separately through showToast.
 */
package com.alibaba.digitalexpo.workspace.exhibit.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.util.collection.CollectionUtils;
import app.router.Router;
import app.ui.util.ToastUtil;
import app.category.contract.ExhibitContract;
import app.category.presenter.ProductDetailPresenter;
import app.util.SpanUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.dialogs.LoadingDialog;
import com.alibaba.digitalexpo.base.ui.BaseMvpActivity;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ActivityExhibitDetailBinding;
import com.alibaba.digitalexpo.workspace.exhibit.bean.CategoryBean;
import com.alibaba.digitalexpo.workspace.exhibit.bean.ExhibitExtParam;
import com.alibaba.digitalexpo.workspace.exhibit.bean.ExhibitInfo;
import com.alibaba.digitalexpo.workspace.live.bean.MaterialsInfo;
import com.alibaba.digitalexpo.workspace.review.adapter.AttachmentAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/exhibitDetailActivity")
public class ExhibitDetailActivity extends BaseMvpActivity<ProductDetailPresenter, ActivityExhibitDetailBinding> implements ExhibitContract.ExhibitView {
    /**
     * Created in initView; showExhibitInfo still null-checks it before filling in attachments.
     */
    private AttachmentAdapter attachmentAdapter;
    /**
     * Created lazily on the first showLoading and reused after that, so repeated calls show the
     * same dialog instead of stacking new ones.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The dialog stays up until showExhibitInfo or onError dismisses it.
        showLoading();
        binding.btnEdit.setOnClickListener(this::onEditClick);
        //构造附件列表
        attachmentAdapter = new AttachmentAdapter();
        binding.rvAttachment.setAdapter(attachmentAdapter);
        attachmentAdapter.setOnItemChildClickListener(this::onAttachmentChildClick);
    }

    @Override
    public void showExhibitInfo(ExhibitInfo exhibitInfo) {
        //产品详情
        dismissLoading();
        // A null result is handled like a load failure: the failure page replaces this screen and
        // nothing below runs.
        if (exhibitInfo == null) {
            openFailurePage();
            return;
        }
        // The bar is hidden when status is INIT or when presenter.hasMore() is false, and shown
        // otherwise.
        if (TextUtils.equals(exhibitInfo.getProductStatus(), "INIT") || (!presenter.hasMore())) {
            binding.flBottomBar.setVisibility(View.GONE);
        } else {
            binding.flBottomBar.setVisibility(View.VISIBLE);
        }
        //审核状态
        if (TextUtils.equals(exhibitInfo.getProductStatus(), "PASS")) {
            binding.tvReviewStatus.setText(R.string.text_passed_review);
            binding.tvReviewStatus.setTextColor(ContextCompat.getColor(this, R.color.color_review_pass));
        } else if (TextUtils.equals(exhibitInfo.getProductStatus(), "INIT")) {
            binding.tvReviewStatus.setText(R.string.text_reviews);
            binding.tvReviewStatus.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        } else if (TextUtils.equals(exhibitInfo.getProductStatus(), "FAIL")) {
            binding.tvReviewStatus.setText(R.string.text_review_failed);
            binding.tvReviewStatus.setTextColor(ContextCompat.getColor(this, R.color.color_review_failed));
            presenter.loadExhibit();
        }
        //名称
        binding.itemExhibitName.setContent(exhibitInfo.getProductNameZH());
        ArrayList<CategoryBean> firstCategories = new ArrayList<>();
        ArrayList<CategoryBean> lastCategories = new ArrayList<>();
        // findLastCategories fills the two lists passed to it; only lastCategories is displayed,
        // and firstCategories is not read again.
        ExhibitInfo.findLastCategories(exhibitInfo.getProductCategoryInfoList(), firstCategories, lastCategories);
        //产品分类
        binding.itemExhibitCategory.setContent(lastCategories);
        //name-en
        binding.itemExhibitNameEn.setContent(exhibitInfo.getProductNameEN());
        //price
        binding.itemExhibitPrice.setContent(exhibitInfo.getProductPrice());
        //产品图片
        binding.viewImageSelect.setImages(exhibitInfo.getProductPics());
        //视频
        List<String> videos = new ArrayList<>();
        // The cover video is added whatever getCoverVideo returns, so the video view always
        // receives a one-element list.
        videos.add(exhibitInfo.getCoverVideo());
        binding.viewVideoSelect.setImages(videos);
        //扩展信息
        ExhibitExtParam extParam = exhibitInfo.getExtParam();
        // Without ext params, the selling point and external link views are left untouched.
        if (extParam != null) {
            //产品卖点
            if (extParam.getSellingPoint() != null) {
                binding.viewExhibitDesc.setContent(extParam.getSellingPoint().getZh());
                binding.viewExhibitDescEn.setContent(extParam.getSellingPoint().getEn());
            }
            //外部链接
            binding.viewExternalLink.setContent(extParam.getExternalLink());
        }
        //详情信息
        if (exhibitInfo.getProductDescription() != null) {
            binding.viewRevealDetail.loadContent(exhibitInfo.getProductDescription().getZh());
            binding.viewRevealDetailEn.loadContent(exhibitInfo.getProductDescription().getEn());
        }
        //附件
        if (attachmentAdapter != null && CollectionUtils.isNotEmpty(exhibitInfo.getMaterialInfoList())) {
            binding.rvAttachment.setVisibility(View.VISIBLE);
            attachmentAdapter.setNewInstance(exhibitInfo.getMaterialInfoList());
        } else {
            binding.rvAttachment.setVisibility(View.GONE);
        }

    }

    /**
     * Text from the presenter through this callback becomes the rejection reason label, not a
     * toast.
     */
    @Override
    public void showToast(String reason) {
        //驳回理由
        applyRejectReason(reason);
    }

    @Override
    public void onError(String msg) {
        // A non-empty message is toasted, then the failure page replaces this screen exactly as
        // for a null exhibit.
        dismissLoading();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
        openFailurePage();
    }

    private void applyRejectReason(String reason) {
        int typeFaceColor = ContextCompat.getColor(this, R.color.color_black_85);
        Typeface typeface = ResourcesCompat.getFont(this, R.font.ali_medium);
        // SpanUtils joins the localized reject-reason prefix with the reason text, using the
        // medium font and the 85% black colour loaded just above.
        CharSequence rejectReason = SpanUtils.buildTypefaceSpan(getString(R.string.text_review_reject_reason),
                reason, typeface, typeFaceColor);
        binding.tvRejectReason.setText(rejectReason);
        binding.tvRejectReason.setVisibility(View.VISIBLE);
    }
    //打开pdf
    private void openMaterial(MaterialsInfo materialsInfo) {
        // A tap on a position with no item yields null and is ignored.
        if (materialsInfo != null) {
            Bundle bundle = new Bundle();
            bundle.putString("title", materialsInfo.getMaterialName());
            bundle.putString("url", materialsInfo.getMaterialUrl());
            Router.navigateWithBundle(this, "/app/pdfActivity", bundle);
        }
    }
    //打开异常
    private void openFailurePage() {
        //获取详情失败
        Bundle bundle = new Bundle();
        // Passes this screen's title on to the failure page.
        bundle.putString("title", binding.ctbTitle.getTitle());
        Router.navigateWithBundle(this, "/expo_base/failureActivity", bundle);
        // Finishing here means Back from the failure page does not return to an empty detail
        // screen.
        finish();
    }
    //编辑
    private void onEditClick(View view) {
        Bundle bundle = new Bundle();
        // Reopens the add screen in edit mode for the same product id; this screen finishes, so it
        // is built anew on its next visit.
        bundle.putString("keyProductId", presenter.getExhibitId());
        bundle.putBoolean("keyIsEdit", true);
        Router.navigateWithBundle(this, "/app/exhibitAddActivity", bundle);
        finish();
    }

    private void onAttachmentChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the scan button inside an attachment row opens the file; taps on other child views
        // do nothing.
        if (view.getId() == R.id.tv_scan_attachment) {
            //查看pdf
            MaterialsInfo materialsInfo = attachmentAdapter.getItemOrNull(position);
            openMaterial(materialsInfo);
        }
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    private void dismissLoading() {
        // Returns quietly when showLoading was never called.
        if (loadingDialog == null) {
            return;
        }
        loadingDialog.dismiss();
    }
}
