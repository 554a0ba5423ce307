/*
 * Shows one project's details for review. initView creates the cover-image and attachment
 * adapters, attaches them to their lists, wires the click handlers and then asks the presenter to
 * fetch data. The MaterialView callbacks fill the page: showDetails sets the labelled text rows,
 * the cover video and the description, showMaterials fills the attachment section, and
 * showPictures fills the cover images. The cover video URL and image list are kept in fields so
 * that later taps can open the player or the picture viewer. Attachment taps go to a PDF viewer or
 * the picture viewer, chosen by file extension.
 */
package com.alibaba.digitalexpo.workspace.review.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.common.ImageLoader;
import app.common.RateLimiter;
import app.util.collection.CollectionUtils;
import app.common.log.Logger;
import app.router.Router;
import app.ui.util.ClickUtil;
import app.event.StringUtils;
import app.exhibition.common.ExhibitionTextUtils;
import app.review.contract.DetailContract;
import app.review.presenter.MaterialDetailPresenter;
import app.util.SpanUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;
import com.alibaba.digitalexpo.base.ui.BaseMvpActivity;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ProjectDetailsActivityBinding;
import com.alibaba.digitalexpo.workspace.live.bean.MaterialsInfo;
import com.alibaba.digitalexpo.workspace.review.adapter.AttachmentAdapter;
import com.alibaba.digitalexpo.workspace.review.adapter.ImageAdapter;
import com.alibaba.digitalexpo.workspace.review.bean.CommonInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/projectDetailsActivity")
public class ProjectDetailsActivity extends BaseMvpActivity<MaterialDetailPresenter, ProjectDetailsActivityBinding>
        implements DetailContract.MaterialView {

    /**
     * Gets its data in showPictures; an item tap opens the preview at that item's position.
     */
    private ImageAdapter coverImageAdapter;
    private AttachmentAdapter attachmentAdapter;
    /**
     * Set by showDetails and read by playCoverVideo, so the video tap works only after details
     * have arrived.
     */
    private String coverVideoUrl;
    /**
     * Used only by attachment taps, to drop a tap when checkObject returns true for the tapped
     * view.
     */
    private RateLimiter clickThrottle;
    /**
     * Kept from showPictures so that openImagePreview can pass the whole list to the viewer.
     */
    private List<String> imageUrls;

    @Override
    public void exit() {
       finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Adapters and the throttle are created before initListener because it registers listeners
        // on both adapters; changing this order would give a NullPointerException.
        coverImageAdapter = new ImageAdapter();
        attachmentAdapter = new AttachmentAdapter();
        clickThrottle = new RateLimiter();
        binding.vProjectInfo.rvProjectCover.setAdapter(coverImageAdapter);
        binding.vProjectInfo.vProjectAttachment.rvAttachment.setAdapter(attachmentAdapter);
        initListener();
        if (presenter != null) {
            // Called last, so any data that comes back finds the adapters and listeners already in
            // place.
            presenter.fetchData();
        }
    }

    @Override
    public void showDetails(CommonInfo entity) {
        // Each row falls back to "" when its source object is null or its value is empty, so the
        // label is still shown with no value.
        LanguageModel name = entity.getName();
        String nameZh = "";
        String nameEn = "";
        if (name != null) {
            nameZh = name.getZh();
            nameEn = name.getEn();
        }
        if (StringUtils.isEmpty(nameZh)) {
            nameZh = "";
        }
        if (StringUtils.isEmpty(nameEn)) {
            nameEn = "";
        }
        binding.vProjectBasic.tvProjectName.setText(buildLabelText(R.string.text_project_name, nameZh));
        binding.vProjectBasic.tvProjectNameEnglish.setText(buildLabelText(R.string.text_project_name_english, nameEn));
        LanguageModel local = entity.getLocal();
        String localZh = "";
        String localEn = "";
        if (local != null) {
            localZh = local.getZh();
            localEn = local.getEn();
        }
        if (StringUtils.isEmpty(localZh)) {
            localZh = "";
        }
        if (StringUtils.isEmpty(localEn)) {
            localEn = "";
        }
        binding.vProjectBasic.tvProjectLocation.setText(buildLabelText(R.string.text_project_location, localZh));
        binding.vProjectBasic.tvProjectLocationEnglish.setText(buildLabelText(R.string.text_project_location_english, localEn));
        // The raw type code goes to ExhibitionTextUtils only when it is non-empty; an empty code
        // shows as an empty value.
        String projectTypeValue = entity.getProjectType();
        if (StringUtils.isEmpty(projectTypeValue)) {
            projectTypeValue = "";
        } else {
            projectTypeValue = ExhibitionTextUtils.getProjectTypeText(this, projectTypeValue);
        }
        binding.vProjectBasic.tvProjectType.setText(buildLabelText(R.string.text_project_type, projectTypeValue));
        String industryNameValue = "";
        if (entity.getIndustryName() != null) {
            industryNameValue = entity.getIndustryName().get();
        }
        if (StringUtils.isEmpty(industryNameValue)) {
            industryNameValue = "";
        }
        binding.vProjectBasic.tvProjectBelongingIndustry.setText(buildLabelText(R.string.text_project_belonging_industry, industryNameValue));
        String investmentValue = entity.getInvestmentType();
        if (StringUtils.isEmpty(investmentValue)) {
            investmentValue = "";
        } else {
            investmentValue = ExhibitionTextUtils.getInvestmentTypeText(this, investmentValue);
        }
        binding.vProjectBasic.tvProjectInvestmentMethod.setText(buildLabelText(R.string.text_project_investment_method, investmentValue));
        String priceValue = entity.getPrice();
        if (StringUtils.isEmpty(priceValue)) {
            priceValue = "";
        }
        binding.vProjectBasic.tvProjectAmount.setText(buildLabelText(R.string.text_project_amount, priceValue));
        // The video block is made visible only when a URL is present; the thumbnail comes from the
        // same URL.
        coverVideoUrl = entity.getCoverVideo();
        if (StringUtils.isNotEmpty(coverVideoUrl)) {
            binding.vProjectInfo.vCoverVideo.getRoot().setVisibility(View.VISIBLE);
            ImageLoader.loadVideoThumbnail(this, coverVideoUrl, binding.vProjectInfo.vCoverVideo.ivVideoCover);
        }
        String descStr= "";
        if(entity.getDesc()!=null) {
            descStr = entity.getDesc().get();
        }
        if(StringUtils.isEmpty(descStr)) {
            descStr = "";
        }
        Logger.log("projectDetails", "desc url ---------- " + descStr);
        binding.vDesc.loadContent(descStr);
    }

    @Override
    public void showMaterials(List<MaterialsInfo> projectResources) {
        // A null or empty list returns early, so the attachment section stays in whatever
        // visibility it already has.
        if (attachmentAdapter == null || !CollectionUtils.isNotEmpty(projectResources)) {
            return;
        }
        setViewVisibility(binding.vProjectInfo.vProjectAttachment.getRoot(), View.VISIBLE);
        attachmentAdapter.setList(projectResources);
    }

    @Override
    public void showPictures(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        if (coverImageAdapter != null) {
            // The list is stored even when the adapter is null, so previews can still use it.
            coverImageAdapter.setList(imageUrls);
        }
    }

    /**
     * Pairs a label string with its value through SpanUtils, using the medium font and the
     * black-85 color; both are resolved again on each call.
     */
    private CharSequence buildLabelText(@StringRes int label, String value) {
        int lineColor = ContextCompat.getColor(this, R.color.color_black_85);
        Typeface semiBold = ResourcesCompat.getFont(this, R.font.ali_medium);
        return SpanUtils.buildTypefaceSpan(getString(label), value, semiBold, lineColor);
    }

    private void initListener() {
        coverImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                openImagePreview(view, position);
            }
        });

        ClickUtil.setDebouncedClickListener(binding.vProjectInfo.vCoverVideo.ivVideoCover, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playCoverVideo();
            }
        });
        setAttachmentClickListener();
    }

    private void setAttachmentClickListener() {
        attachmentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only taps on the scan button are handled; other child views of an item are
                // ignored.
                if (view.getId() == R.id.tv_scan_attachment) {
                    if (clickThrottle.checkObject(view)) {
                        return;
                    }
                    MaterialsInfo info = attachmentAdapter.getItemOrNull(position);
                    // An item needs both a URL and a name; an empty name stops the handler even
                    // when a URL exists.
                    if(info == null || StringUtils.isEmpty(info.getMaterialUrl())) {
                        return;
                    }
                    String name = info.getMaterialName();
                    if(StringUtils.isEmpty(name)) {
                        return;
                    }
                    // The extension check ignores case: "Plan.PDF" becomes "plan.pdf" and opens
                    // the PDF viewer, "photo.JPEG" opens the picture viewer, and "notes.docx"
                    // matches neither branch, so nothing happens.
                    name = name.toLowerCase();
                    if(name.endsWith(".pdf")) {
                        openPdfViewer(info);
                    } else if(name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                        // The image attachment goes to the viewer as a one-item list, so it shares
                        // the viewer path with the cover images.
                        List<String> pictures = new ArrayList<>();
                        pictures.add(info.getMaterialUrl());
                        showPictureViewer(view, pictures);
                    }
                }
            }
        });
    }

    private void openPdfViewer(MaterialsInfo info) {
        if(info == null) return ;
        Bundle bundle = new Bundle();
        // The PDF route gets the attachment name as "title" and its link as "url".
        bundle.putString("title", info.getMaterialName());
        bundle.putString("url", info.getMaterialUrl());
        Router.navigateWithBundle(this, "/app/pdfActivity",bundle);
    }

    private void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }


    private void playCoverVideo() {
        // The player opens only when showDetails stored a non-empty URL.
        if (StringUtils.isNotEmpty(coverVideoUrl)) {
            Bundle bundle = new Bundle();
            bundle.putString("url", coverVideoUrl);
            Router.navigateWithBundle(this, "/app/playerActivity", bundle);
        }
    }

    private void showPictureViewer(View view, List<String> pictureList) {
        // The shared-element transition is named after the first URL and the viewer starts at
        // index 0, which fits the single-item lists built by the attachment handler.
        if(!CollectionUtils.isNotEmpty(pictureList)) return ;
        //查看图片
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("keyStringArray", (ArrayList<String>) pictureList);
        bundle.putInt("keyIndex", 0);
        Router.newRequest( "/app/pictureViewerActivity")
                .with(bundle)
                .withOptionsCompat(ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, pictureList.get(0)))
                .navigation(this);
    }

    private void openImagePreview(View view, int startIndex) {
        // Does nothing until showPictures has supplied a non-empty list.
        if (!CollectionUtils.isNotEmpty(imageUrls)) {
            return;
        }
        /*
         * 预览图片
         */
        Bundle bundle = new Bundle();
        // The full list is sent with the tapped position, so the viewer can page through all cover
        // images.
        bundle.putStringArrayList("keyStringArray", (ArrayList<String>) imageUrls);
        bundle.putInt("keyIndex", startIndex);
        Router.newRequest("/app/pictureViewerActivity")
                .with(bundle)
                .withOptionsCompat(ActivityOptionsCompat.makeSceneTransitionAnimation(
                        ProjectDetailsActivity.this, view, imageUrls.size() <= startIndex ? "" : imageUrls.get(startIndex)))
                .navigation(this);
    }

}
