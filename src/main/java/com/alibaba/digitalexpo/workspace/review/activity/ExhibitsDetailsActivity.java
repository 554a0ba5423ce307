/*
 * Shows the review detail page of one exhibit: names, category, price, cover video, Chinese and
 * English descriptions, a picture strip and an attachment list. initView creates the two adapters
 * and the click guard, wires the listeners, then asks the presenter to fetch data. The
 * DetailContract.InfoView callbacks showDetails, showPictures and showMaterials fill the screen.
 * The fields imageUrls and coverVideoUrl are set by those callbacks and later read by the click
 * handlers, which route through Router to the picture viewer, the video player or a PDF page.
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

import app.event.StringUtils;
import app.common.ImageLoader;
import app.common.RateLimiter;
import app.router.Router;
import app.ui.util.ClickUtil;
import app.review.contract.DetailContract;
import app.review.presenter.InfoDetailPresenter;
import app.util.SpanUtils;
import app.util.collection.CollectionUtils;
import app.exhibition.common.ExhibitionTextUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;
import com.alibaba.digitalexpo.base.ui.BaseMvpActivity;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ExhibitsDetailsActivityBinding;
import com.alibaba.digitalexpo.workspace.live.bean.MaterialsInfo;
import com.alibaba.digitalexpo.workspace.review.adapter.AttachmentAdapter;
import com.alibaba.digitalexpo.workspace.review.adapter.ImageAdapter;
import com.alibaba.digitalexpo.workspace.review.bean.CommonInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/exhibitsDetailsActivity")
public class ExhibitsDetailsActivity extends BaseMvpActivity<InfoDetailPresenter, ExhibitsDetailsActivityBinding> implements DetailContract.InfoView {

    /**
     * This is the same list reference that showPictures hands to imageAdapter; openPictureViewer
     * passes the whole list to the viewer together with the tapped index.
     */
    private ArrayList<String> imageUrls;
    /**
     * Set by showDetails; openVideoPlayer navigates only when it is non-empty.
     */
    private String coverVideoUrl;

    private ImageAdapter imageAdapter;
    private AttachmentAdapter attachmentAdapter;

    /**
     * One guard is shared by all attachment rows and keyed on the tapped view.
     */
    private RateLimiter clickGuard;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The adapters and the guard must exist before initListener registers callbacks on them
        // and before fetchData is triggered.
        imageAdapter = new ImageAdapter();
        attachmentAdapter = new AttachmentAdapter();
        clickGuard = new RateLimiter();

        binding.vExhibitsDetails.rvExhibitsCover.setAdapter(imageAdapter);
        binding.vExhibitsDetails.vExhibitsApplyAttachment.rvAttachment.setAdapter(attachmentAdapter);

        initListener();

        // With no presenter, nothing is fetched and the page keeps its empty layout.
        if (presenter != null) {
            presenter.fetchData();
        }
    }

    private void initListener() {
        // The tapped view becomes the shared-element source for the viewer's transition.
        imageAdapter.setOnItemClickListener((adapter, view, position) -> openPictureViewer(view, position));

        ClickUtil.setDebouncedClickListener(binding.vExhibitsDetails.vCoverVideo.ivVideoCover, v -> openVideoPlayer());

        setupAttachmentClick();
    }

    private void openPictureViewer(View view, int index) {
        // Nothing opens while the picture list is null or empty.
        if (CollectionUtils.isNotEmpty(imageUrls)) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("keyStringArray", imageUrls);
            bundle.putInt("keyIndex", index);
            // The transition name is the URL at the tapped index; if the index is past the end
            // (for example index 3 with 3 URLs), an empty name is used instead of throwing.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this,
                    view,
                    imageUrls.size() > index ? imageUrls.get(index) : ""
            );
            Router.newRequest("/app/pictureViewerActivity").with(bundle).withOptionsCompat(options).navigation(this);
        }
    }

    private void setupAttachmentClick() {
        attachmentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int viewId = view.getId();
                // Only the attachment's view button reacts; taps on other child views in the row
                // are ignored.
                if (viewId == R.id.tv_scan_attachment) {
                    // Ignore rapid repeated clicks on the same view
                    if (clickGuard.checkObject(view)) {
                        return;
                    }
                    // getItemOrNull can yield null for a stale position, and openMaterialPdf
                    // returns early in that case.
                    openMaterialPdf(attachmentAdapter.getItemOrNull(position));
                }
            }
        });
    }

    private void openMaterialPdf(MaterialsInfo materialsInfo) {
        if (materialsInfo == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The PDF page receives the material name as its title and the material URL.
        bundle.putString("title", materialsInfo.getMaterialName());
        bundle.putString("url", materialsInfo.getMaterialUrl());
        Router.navigateWithBundle(this, "/app/pdfActivity", bundle);
    }

    private void openVideoPlayer() {
        if (StringUtils.isNotEmpty(coverVideoUrl)) {
            Bundle bundle = new Bundle();
            bundle.putString("url", coverVideoUrl);
            Router.navigateWithBundle(this, "/app/playerActivity", bundle);
        }
    }

    @Override
    public void showDetails(CommonInfo details) {
        // A missing name, or a missing zh or en part, collapses to an empty string so that each
        // label still shows its prefix; for example, a null English name renders only the
        // English-name label.
        LanguageModel nameData = details.getName();
        String name_zh = "";
        String name_en = "";
        if (nameData != null) {
            name_zh = nameData.getZh();
            name_en = nameData.getEn();
        }
        name_zh = StringUtils.isEmpty(name_zh) ? "" : name_zh;
        name_en = StringUtils.isEmpty(name_en) ? "" : name_en;
        binding.vExhibitsDetails.tvExhibitsName.setText(buildStyledDesc(R.string.text_review_exhibits_name, name_zh));
        binding.vExhibitsDetails.tvExhibitsNameEnglish.setText(buildStyledDesc(R.string.text_review_exhibits_name_english, name_en));
        // The category stays empty unless the wrapper exists and holds at least one name;
        // ExhibitionTextUtils joins the names.
        CommonInfo.CategoryNameListBean list = details.getCategoryNameList();
        String category = "";
        if (list != null) {
            if (CollectionUtils.isNotEmpty(list.get())) {
                category = ExhibitionTextUtils.joinNames(list.get());
            }
        }
        binding.vExhibitsDetails.tvExhibitsCategory.setText(buildStyledDesc(R.string.text_exhibit_category, category));

        String price = details.getPrice();
        price = StringUtils.isEmpty(price) ? "" : price;
        binding.vExhibitsDetails.tvExhibitsPrice.setText(buildStyledDesc(R.string.text_exhibit_price, price));

        // The URL is stored even when empty; the cover block is only made visible for a non-empty
        // URL and is never hidden here, so otherwise its layout visibility applies.
        coverVideoUrl = details.getCoverVideo();
        if (StringUtils.isNotEmpty(coverVideoUrl)) {
            setViewVisible(binding.vExhibitsDetails.vCoverVideo.getRoot(), View.VISIBLE);
            // The cover thumbnail is loaded from the video URL itself.
            ImageLoader.loadUrlWithCurrentDrawable(this, coverVideoUrl, binding.vExhibitsDetails.vCoverVideo.ivVideoCover);
        }

        String content_zh = "";
        String content_en = "";
        // Each description language goes into its own content view, and a missing description
        // loads as empty.
        if (details.getDesc() != null) {
            content_zh = details.getDesc().getZh();
            content_en = details.getDesc().getEn();
        }
        content_zh = StringUtils.isEmpty(content_zh) ? "" : content_zh;
        binding.vExhibitsDetails.vExhibitsContentDetails.loadContent(content_zh);
        content_en = StringUtils.isEmpty(content_en) ? "" : content_en;
        binding.vExhibitsDetails.vExhibitsContentDetailsEnglish.loadContent(content_en);
    }

    @Override
    public void showPictures(ArrayList<String> pictures) {
        // The list is kept for openPictureViewer; the adapter null check covers a call that
        // arrives before initView.
        imageUrls = pictures;
        if (imageAdapter != null) {
            imageAdapter.setList(pictures);
        }
    }

    @Override
    public void showMaterials(List<MaterialsInfo> attachments) {
        // A null or empty list leaves the attachment section in its layout state and leaves the
        // adapter data unchanged.
        if (attachmentAdapter != null && CollectionUtils.isNotEmpty(attachments)) {
            setViewVisible(binding.vExhibitsDetails.vExhibitsApplyAttachment.getRoot(), View.VISIBLE);
            attachmentAdapter.setList(attachments);
        }
    }

    @Override
    public void exit() {
        finish();
    }

    /**
     * Resolves the color and the font on every call, then lets SpanUtils combine the localized
     * prefix with the value.
     */
    private CharSequence buildStyledDesc(@StringRes int prefixRes, String suffix) {
        int color = ContextCompat.getColor(this, R.color.color_black_85);
        Typeface fontType = ResourcesCompat.getFont(this, R.font.ali_medium);
        String prefix = getString(prefixRes);
        return SpanUtils.buildTypefaceSpan(prefix, suffix, fontType, color);
    }

    private void setViewVisible(View view, int visible) {
        // The null check guards against a view missing from the binding.
        if (view != null) {
            view.setVisibility(visible);
        }
    }
}
