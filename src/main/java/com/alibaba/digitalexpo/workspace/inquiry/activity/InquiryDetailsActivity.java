package com.alibaba.digitalexpo.workspace.inquiry.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.event.StringUtils;
import app.inquiry.contract.InquiryContract;
import app.inquiry.presenter.InquiryDetailPresenter;
import app.inquiry.unit.UnitLabels;
import app.router.Router;
import app.ui.util.ClickUtil;
import app.util.SpanUtils;
import app.util.collection.CollectionUtils;
import app.util.time.DateUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.biz.activity.ExpoMvpActivity;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.InquiryDetailsActivityBinding;
import com.alibaba.digitalexpo.workspace.inquiry.adapter.InquiryReplyInfoAdapter;
import com.alibaba.digitalexpo.workspace.inquiry.bean.InquiryDetailsInfo;
import com.alibaba.digitalexpo.workspace.inquiry.bean.RecordsBean;
import com.alibaba.digitalexpo.workspace.review.adapter.ImageAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Inquiry details page.
 * <p>
 * Displays inquiry basic information, category names, uploaded images and all reply records.
 * </p>
 */
@Route(path = "/app/inquiryDetailsActivity")
public class InquiryDetailsActivity
        extends ExpoMvpActivity<InquiryDetailPresenter, InquiryDetailsActivityBinding>
        implements InquiryContract.DetailView {

    /**
     * Adapter used to render inquiry image gallery.
     */
    private ImageAdapter imageAdapter;

    /**
     * Adapter used to render all inquiry reply records.
     */
    private InquiryReplyInfoAdapter replyAdapter;

    /**
     * Image URL list for preview page.
     */
    private List<String> imageUrls;

    /**
     * Inquiry id.
     */
    private String targetId;

    /**
     * Exhibition id of the inquiry.
     */
    private String exhibitionId;

    /**
     * Reply result launcher callback.
     * When reply submit succeeds, details are reloaded automatically.
     */
    private final ActivityResultLauncher<Intent> replyLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Any other result code leaves the shown details unchanged.
                if (result.getResultCode() == RESULT_OK) {
                    loadDetails();
                }
            }
    );

    /**
     * Navigates to reply editor page, passing inquiry id and exhibition id as extras.
     */
    private void openReplyPage() {
        Intent intent = new Intent();
        // Both ids come from showInquiryTarget and are null until it has been called.
        intent.putExtra("targetId", targetId);
        intent.putExtra("exhibitionId", exhibitionId);
        intent.setClass(this, InquiryReplyActivity.class);
        replyLauncher.launch(intent);
    }

    /**
     * Loads inquiry detail data from presenter.
     * <p>
     * Called on first page load and after reply submission succeeds.
     */
    private void loadDetails() {
        if (presenter != null) {
            // Skipped while no presenter is attached; the id passed is whatever showInquiryTarget
            // last stored.
            presenter.loadInquiry(targetId);
        }
    }

    /**
     * Opens image preview page with shared-element transition.
     *
     * @param view       clicked image view
     * @param position   clicked image position
     */
    private void openImagePreview(@NonNull View view, int position) {
        // No images means no previewer is opened.
        if (!CollectionUtils.isNotEmpty(imageUrls)) {
            return;
        }
        if (replyAdapter != null) {
            replyAdapter.notifyDataSetChanged();
        }
        Bundle bundle = new Bundle();
        // The cast requires imageUrls to be an ArrayList; any other List type fails here with
        // ClassCastException.
        bundle.putStringArrayList("keyStringArray", (ArrayList<String>) imageUrls);
        bundle.putInt("keyIndex", position);

        // The shared-element name is the URL at the clicked position, or an empty string when the
        // position is past the end of the list.
        Router.newRequest("/app/pictureViewerActivity")
                .with(bundle)
                .withOptionsCompat(ActivityOptionsCompat
                        .makeSceneTransitionAnimation(this, view,
                                imageUrls.size() <= position ? "" : imageUrls.get(position))
                ).navigation(this);
    }

    /**
     * Binds static actions:
     * <ul>
     *     <li>Click one image to open previewer.</li>
     *     <li>Click submit to open reply editor.</li>
     * </ul>
     */
    private void initListener() {
        imageAdapter.setOnItemClickListener((adapter, view, position) -> openImagePreview(view, position));
        ClickUtil.setDebouncedClickListener(binding.tvSubmit, view -> openReplyPage());
    }

    /**
     * Builds styled「label + value」text.
     *
     * @param labelRes label string resource
     * @param content  value content
     * @return styled {@link CharSequence}
     */
    private CharSequence buildDescText(@StringRes int labelRes, String content) {
        int boldColor = ContextCompat.getColor(this, R.color.color_black_85);
        Typeface boldFont = ResourcesCompat.getFont(this, R.font.ali_medium);
        return SpanUtils.buildTypefaceSpan(getString(labelRes), content, boldFont, boldColor);
    }

    /**
     * Renders inquiry image list.
     *
     * @param list inquiry image url list
     */
    @Override
    public void showImages(List<String> list) {
        // Kept even while imageAdapter is null, so the previewer reads the same list later.
        imageUrls = list;
        if (imageAdapter != null) {
            imageAdapter.setList(list);
        }
    }

    /**
     * Receives the inquiry id and exhibition id.
     *
     * @param id           inquiry id
     * @param exhibitionId exhibition id
     */
    @Override
    public void showInquiryTarget(String id, String exhibitionId) {
        this.targetId = id;
        this.exhibitionId = exhibitionId;
    }

    /**
     * Renders all reply records under reply card area.
     *
     * @param list reply record list
     */
    @Override
    public void showReplies(List<RecordsBean> list) {
        // A null or empty list leaves the reply area's visibility and rows as they were; this
        // method never hides it.
        if (CollectionUtils.isNotEmpty(list)) {
            binding.vReplyContent.setVisibility(View.VISIBLE);
            if (replyAdapter != null) {
                replyAdapter.setList(list);
            }
        }
    }

    @Override
    public void exit() {
        finish();
    }

    /**
     * Initializes page controls and loads details.
     *
     * @param savedInstanceState activity restoration state
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // Adapters are created before loadDetails so the list callbacks have adapters to fill.
        imageAdapter = new ImageAdapter();
        binding.rvInquiryImage.setAdapter(imageAdapter);
        replyAdapter = new InquiryReplyInfoAdapter();
        binding.rvReplyContent.setAdapter(replyAdapter);
        initListener();

        loadDetails();
    }

    /**
     * Renders inquiry basic information and category names.
     *
     * @param details inquiry details model
     */
    @Override
    public void showDetail(InquiryDetailsInfo details) {
        // Submit button only visible for effective inquiries.
        binding.tvSubmit.setVisibility(TextUtils.equals(details.getInquiryState(), "EFFECTIVE") ? View.VISIBLE : View.GONE);
        // Basic fields.
        String inquiryTitle = details.getInquiryTitle();
        // A missing title still shows the label with an empty value; later fields follow the same
        // rule.
        inquiryTitle = StringUtils.isEmpty(inquiryTitle) ? "" : inquiryTitle;
        binding.tvInquiryTitle.setText(buildDescText(R.string.text_inquiry_title, inquiryTitle));

        List<String> inquiryCategory = details.getInquiryCategory();
        // Categories are joined with the ideographic comma.
        StringBuilder contentSB = new StringBuilder();
        // Example: [A, B, C] gives "A、B、C"; one item gets no separator, and a null or empty list
        // leaves only the label.
        if (CollectionUtils.isNotEmpty(inquiryCategory)) {
            int size = inquiryCategory.size();
            for (int i = 0; i < size; i++) {
                String label = CollectionUtils.get(inquiryCategory, i);
                contentSB.append(label);
                if (i != size - 1) {
                    contentSB.append("\u3001");
                }
            }
        }
        binding.vInquiryCategory.setText(buildDescText(R.string.text_inquiry_category, contentSB.toString()));
        String purchaseAmount = details.getPurchaseAmount();
        String unitLabel = UnitLabels.getUnitLabel(this, details.getPurchaseAmountUnit());
        // Amount and unit label are joined with no space between them.
        binding.tvInquiryNum.setText(buildDescText(R.string.text_inquiry_num, purchaseAmount + unitLabel));

        String purchaseType = details.getPurchaseType();
        purchaseType = StringUtils.isEmpty(purchaseType) ? "" : purchaseType;
        // Only SINGLE and LONG map to labels; any other value, null included, shows an empty
        // value.
        if (TextUtils.equals(purchaseType, "SINGLE")) {
            purchaseType = getString(R.string.text_single);
        } else if (TextUtils.equals(purchaseType, "LONG")) {
            purchaseType = getString(R.string.text_long);
        } else {
            purchaseType = "";
        }

        binding.tvInquiryType.setText(buildDescText(R.string.text_inquiry_type, purchaseType));

        String purchaseMoney = details.getPurchaseMoney();
        purchaseMoney = StringUtils.isEmpty(purchaseMoney) ? "" : purchaseMoney;
        // The text_amount_unit suffix is appended only when a money value is present.
        if (StringUtils.isEmpty(purchaseMoney)) {
            binding.tvInquiryAmount.setText(buildDescText(R.string.text_inquiry_amount, ""));
        } else {
            binding.tvInquiryAmount.setText(buildDescText(R.string.text_inquiry_amount, purchaseMoney + getString(R.string.text_amount_unit)));
        }

        String expectTime = details.getExpectTime();
        // The date is read as yyyy-MM-dd and redisplayed as yyyy.MM.dd in the default locale; an
        // empty value skips parsing.
        expectTime = StringUtils.isNotEmpty(expectTime) ? DateUtils.formatDate(DateUtils.parseDate(expectTime, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())), new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())) : "";
        // Turns a null or empty formatter result into an empty string.
        expectTime = StringUtils.isEmpty(expectTime) ? "" : expectTime;

        binding.tvInquiryExpectedDeliveryTime.setText(buildDescText(R.string.text_inquiry_expected_delivery_time, expectTime));

        String expectAddress = details.getExpectAddress();
        expectAddress = StringUtils.isEmpty(expectAddress) ? "" : expectAddress;

        binding.tvInquiryExpectedDeliveryLocation.setText(buildDescText(R.string.text_inquiry_expected_delivery_location, expectAddress));

        String inquirer = details.getCreatorName();
        String inquireTime = details.getCreateTime();
        // Create time goes through parseDateTime and is shown to the minute as yyyy.MM.dd HH:mm.
        inquireTime = StringUtils.isNotEmpty(inquireTime) ? DateUtils.formatDate(DateUtils.parseDateTime(inquireTime), new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())) : "";

        inquirer = StringUtils.isEmpty(inquirer) ? "" : inquirer;
        inquireTime = StringUtils.isEmpty(inquireTime) ? "" : inquireTime;
        // Name and time are separated by one space, so with both missing the value is a single
        // space.
        binding.tvInquirer.setText(buildDescText(R.string.text_inquirer, inquirer + " " + inquireTime));

        String content = details.getInquiryContent();
        content = StringUtils.isEmpty(content) ? "" : content;

        binding.vInquiryContent.setText(buildDescText(R.string.text_inquiry_content, content));

    }
}
