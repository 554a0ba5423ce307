/*
 * Shows the details of one approval task and lets the reviewer pass or reject it.
 * DetailContract.MeetingView callbacks drive the screen. showSignature stores the review type and
 * task id, shows the matching section and creates that section's adapters and click handlers. The
 * other show* callbacks then fill that section and set the fields the click handlers read later:
 * coverUrl, videoUrl, externalUrl, meetingVodUrl, applyInfo and the hasMultiple* flags. Editable
 * form rows come from vApproveInputView, and picker results are written back into them. Passing
 * calls presenter.doTask behind a loading dialog, which openTask, exit or onError later closes;
 * rejecting opens the reject-reason route with the current form values.
 */
package com.alibaba.digitalexpo.workspace.review.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.event.StringUtils;
import app.common.RateLimiter;
import app.util.collection.CollectionUtils;
import app.ui.util.ClickUtil;
import app.ui.util.ToastUtil;
import app.review.contract.DetailContract;
import app.review.presenter.FlowReviewPresenter;
import app.util.SpanUtils;
import app.common.ImageLoader;
import app.common.LanguageHelper;
import app.event.EventBusUtils;
import app.session.UserSession;
import app.router.Router;
import app.util.ExhibitDataCache;
import app.util.CategoryFlattener;
import app.common.prefs.PrefsStore;
import app.common.log.Logger;
import app.exhibition.common.ExhibitionTextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.biz.bean.AccountInfo;
import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;
import com.alibaba.digitalexpo.base.biz.dialog.CommonDialog;
import com.alibaba.digitalexpo.base.dialogs.LoadingDialog;
import com.alibaba.digitalexpo.base.ui.BaseMvpActivity;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.common.bean.ConfigItem;
import com.alibaba.digitalexpo.workspace.common.bean.IndustryInfo;
import com.alibaba.digitalexpo.workspace.databinding.ReviewDetailsActivityBinding;
import com.alibaba.digitalexpo.workspace.exhibit.bean.CategoryBean;
import com.alibaba.digitalexpo.workspace.live.bean.LiveDetail;
import com.alibaba.digitalexpo.workspace.live.bean.MaterialsInfo;
import com.alibaba.digitalexpo.workspace.picker.activity.PickerActivity;
import com.alibaba.digitalexpo.workspace.picker.view.ItemPickerView;
import com.alibaba.digitalexpo.workspace.review.adapter.ApproveRecordAdapter;
import com.alibaba.digitalexpo.workspace.review.adapter.AttachmentAdapter;
import com.alibaba.digitalexpo.workspace.review.adapter.ImageAdapter;
import com.alibaba.digitalexpo.workspace.review.adapter.OrganizationAdapter;
import com.alibaba.digitalexpo.workspace.review.bean.AgendaInfo;
import com.alibaba.digitalexpo.workspace.review.bean.ApplyInfo;
import com.alibaba.digitalexpo.workspace.review.bean.ApproveItemInfo;
import com.alibaba.digitalexpo.workspace.review.bean.BoothInfo;
import com.alibaba.digitalexpo.workspace.review.bean.CommonInfo;
import com.alibaba.digitalexpo.workspace.review.bean.ExhibitionAreaInfo;
import com.alibaba.digitalexpo.workspace.review.bean.GuestInfo;
import com.alibaba.digitalexpo.workspace.review.bean.InformationInfo;
import com.alibaba.digitalexpo.workspace.review.bean.LabelInfo;
import com.alibaba.digitalexpo.workspace.review.bean.MeetingConfig;
import com.alibaba.digitalexpo.workspace.review.bean.MeetingInfo;
import com.alibaba.digitalexpo.workspace.review.bean.NodeInfo;
import com.alibaba.digitalexpo.workspace.review.bean.OrganizationInfo;
import com.alibaba.digitalexpo.workspace.view.ApproveView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 审批详情
 */
@Route(path = "/app/reviewDetailsActivity")
public class ReviewDetailsActivity extends BaseMvpActivity<FlowReviewPresenter, ReviewDetailsActivityBinding> implements DetailContract.MeetingView, View.OnClickListener {

    /**
     * 审批记录适配器
     */
    private ApproveRecordAdapter approveRecordAdapter;
    /**
     * 组织信息适配器
     */
    private OrganizationAdapter organizationAdapter;
    /**
     * 附件
     */
    private AttachmentAdapter attachmentAdapter;
    /**
     * 附图
     */
    private ImageAdapter imageAdapter;
    /**
     * 防重复点击控件
     */
    private RateLimiter clickGuard;
    /**
     * 是否有多个展品
     */
    private boolean hasMultipleExhibits = false;
    /**
     * 是否有多个项目
     */
    private boolean hasMultipleProjects = false;
    /**
     * 是否有多个展位
     */
    private boolean hasMultipleBooths = false;
    /**
     * 是否有多个会场
     */
    private boolean hasMultipleVenues;
    /**
     * 审批失败提示
     */
    private CommonDialog commonDialog;
    /**
     * 封面url
     */
    private String coverUrl = "";
    /**
     * 封面视频
     */
    private String videoUrl = "";
    /**
     * 外链
     */
    private String externalUrl = "";
    /**
     * 会议回放视频
     */
    private String meetingVodUrl = "";
    /**
     * 加载弹窗
     */
    private LoadingDialog loadingDialog;
    /**
     * 表单填充数据
     */
    private ArrayList<ApproveItemInfo> approveItems;
    /**
     * 表单适配器
     */
    private ApproveView.ApproveAdapter approveAdapter;

    /**
     * 查看附图数据
     */
    private List<String> coverPictures;
    /**
     * 申请信息（含展品、项目列表）
     */
    private ApplyInfo applyInfo;
    /**
     * 审批类型、任务id
     */
    private String reviewType, reviewBusinessId;
    /**
     * 议程列表
     */
    private List<AgendaInfo> agendaList;
    /**
     * 演讲人列表
     */
    private List<GuestInfo> guestList;
    /**
     * 展区详情
     */
    private ExhibitionAreaInfo exhibitionAreaInfo;
    /**
     * 默认值
     */
    private static final String ZERO_VALUE = "0";

    /**
     * Index of the form row whose picker is open; -1 means no picker has been launched.
     * openApprovePicker sets it and the result callback reads it to find the row. A result does
     * not reset it, so it keeps the last launched position.
     */
    private int pickerPosition = -1;

    /**
     * Registered in a field initializer so the launcher exists before the activity starts, as
     * AndroidX requires for registerForActivityResult. The callback writes the picked keys into
     * the form row at pickerPosition.
     */
    private final ActivityResultLauncher<Intent> pickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only RESULT_OK is handled, so a cancelled picker leaves the row's view and
                    // its stored value as they were.
                    if (result != null && result.getResultCode() == Activity.RESULT_OK) {
                        if (pickerPosition == -1 || approveAdapter == null) {
                            return;
                        }
                        // Fetches the row's v_item_type child view; it is updated only when it
                        // turns out to be an ItemPickerView.
                        View childView = approveAdapter.getViewByPosition(pickerPosition, R.id.v_item_type);
                        Intent data = result.getData();
                        if (data != null) {
                            // These are the same extra keys that openApprovePicker uses to send
                            // the current selection, so a row reopens with what it last stored.
                            ArrayList pickedData = data.getParcelableArrayListExtra("keyPickedData");
                            ArrayList pickedSuperData = data.getParcelableArrayListExtra("keyPickedSuperData");
                            if (childView instanceof ItemPickerView) {
                                ItemPickerView itemPickerView = (ItemPickerView) childView;
                                ApproveItemInfo itemInfo = CollectionUtils.get(approveAdapter.getData(), pickerPosition);
                                if (itemInfo != null) {
                                    // 选择之后不为空
                                    if (CollectionUtils.isNotEmpty(pickedData)) {
                                        // Super-level keys go first and picked keys after them, so
                                        // the stored value keeps a parent-before-child order.
                                        ArrayList combinedKeys = new ArrayList<>();
                                        if (CollectionUtils.isNotEmpty(pickedSuperData)) {
                                            combinedKeys.addAll(pickedSuperData);
                                        }
                                        combinedKeys.addAll(pickedData);
                                        // AREA rows are joined with a comma separator and all
                                        // other rows with an empty one. The same flag later
                                        // decides whether a display label is built.
                                        boolean isAreaType = TextUtils.equals(itemInfo.getPropertyType(), "AREA");
                                        String joinedCodes = ExhibitionTextUtils.joinPickerValues(combinedKeys, isAreaType ? "," : "");
                                        // If the joined codes come out empty, neither the view nor
                                        // the item's propertyValue changes, so the previous
                                        // selection stays in place.
                                        if (StringUtils.isNotEmpty(joinedCodes)) {
                                            if (isAreaType) {
                                                // AREA rows show the picked names joined with "/" as
                                                // their label; other rows pass an empty label and
                                                // leave display to the picker view.
                                                itemPickerView.setSelectedData(combinedKeys, ExhibitionTextUtils.joinPickerNames(combinedKeys, "/"));
                                            } else {
                                                itemPickerView.setSelectedData(combinedKeys, "");
                                            }
                                            itemInfo.setPropertyValue(joinedCodes);
                                        }
                                    } else {
                                        // 选择为空
                                        itemPickerView.setSelectedData(null, "");
                                        // An empty pick clears both the view and the item, so the
                                        // form sees the field as unfilled again.
                                        itemInfo.setPropertyValue("");
                                    }
                                }
                            }
                        }
                    }
                }
            }
    );

    /**
     * Builds the "label: value" text used across every section. It hands the resource label, the
     * value, the ali_medium font and the color_black_85 color to SpanUtils.buildTypefaceSpan.
     */
    private CharSequence buildStyledLabel(@StringRes int labelResId, String value) {
        int color = ContextCompat.getColor(this, R.color.color_black_85);
        Typeface typeface = ResourcesCompat.getFont(this, R.font.ali_medium);
        return SpanUtils.buildTypefaceSpan(getString(labelResId), value, typeface, color);
    }

    /**
     * Returns true when submitting must stop. That happens when form items exist,
     * vApproveInputView reports empty indexes and its tips text is non-empty; the tips are then
     * shown as a toast. With empty indexes but blank tips it returns false, and the caller goes
     * ahead.
     */
    private boolean validateApproveInput() {
        if (CollectionUtils.isNotEmpty(approveItems)
                && CollectionUtils.isNotEmpty(binding.vApproveInputView.getEmptyIndex())) {
            String tips = binding.vApproveInputView.getTips();
            if (StringUtils.isNotEmpty(tips)) {
                ToastUtil.showToast(tips);
                return true;
            }
        }
        return false;
    }

    /**
     * Safe to call when no dialog was ever created; it only dismisses a dialog that is currently
     * showing.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Stops when there is no presenter or the form is incomplete. Otherwise it shows the loading
     * dialog and then sends the form params with the task id. The dialog stays up until openTask,
     * exit or onError closes it.
     */
    private void submitApproval() {
        if (presenter == null || validateApproveInput()) {
            return;
        }
        showLoadingDialog();
        Map<String, String> formParams = binding.vApproveInputView.getFormParams();
        presenter.doTask(reviewBusinessId, "", ZERO_VALUE, formParams);
    }

    @NotNull
    private String buildContinuousStatusKey() {
        // The continuous-review toggle is stored per user. For user id "u1" the key is
        // "continuousStatus_u1"; with no account info the key becomes "continuousStatus_".
        AccountInfo accountInfo = UserSession.getInstance().getAccountInfo();
        String userId = accountInfo != null ? accountInfo.getUserId() : "";
        return "continuousStatus_" + userId;
    }

    private void bindApplyClickListeners() {
        // A single exhibit opens its read-only detail page. Several exhibits open the info list;
        // which case applies comes from hasMultipleExhibits, set in showCommonItems.
        ClickUtil.setDebouncedClickListener(binding.vReviewApply.vApplyExhibits.getRoot(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasMultipleExhibits) {
                    openInfoList("exhibits");
                } else {
                    openExhibitDetail();
                }
            }
        });
        // Like the exhibits row: several projects open the list and one opens the project details.
        // The flag is set in showCommonList.
        ClickUtil.setDebouncedClickListener(binding.vReviewApply.vApplyProject.getRoot(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasMultipleProjects) {
                    openInfoList("project");
                } else {
                    openProjectDetails();
                }
            }
        });
        ClickUtil.setDebouncedClickListener(binding.vReviewApply.vApplyBoothInfo.getRoot(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A booth row with a single area and a single booth category does nothing on
                // click. hasMultipleBooths is set in fillBoothInfo.
                if (hasMultipleBooths) {
                    openInfoList("exhibitionArea");
                }
            }
        });
    }

    private void bindApproveItemClick() {
        // Takes the adapter owned by vApproveInputView; if the view has none yet, no row click is
        // wired.
        approveAdapter = binding.vApproveInputView.getAdapter();
        if (approveAdapter != null) {
            approveAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                    ApproveItemInfo approveItemInfo = approveAdapter.getItemOrNull(position);
                    // Only rows whose item type is 2 open the picker. Other rows ignore clicks
                    // here.
                    if (approveItemInfo != null && approveItemInfo.getItemType() == 2) {
                        openApprovePicker(position, approveItemInfo);
                    }
                }
            });
        }
    }

    private void bindAttachmentClick() {
        attachmentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only the tv_scan_attachment child reacts. A true result from
                // clickGuard.checkObject ends the click early, so clickGuard must already exist
                // from initView.
                int controlId = view.getId();
                if (controlId == R.id.tv_scan_attachment) {
                    if (clickGuard.checkObject(view)) {
                        return;
                    }
                    MaterialsInfo materialsInfo = attachmentAdapter.getItemOrNull(position);
                    if (materialsInfo != null && !StringUtils.isEmpty(materialsInfo.getMaterialUrl())) {
                        String name = materialsInfo.getMaterialName();
                        // An attachment with a URL but no name does nothing, because the file type
                        // is read from the name, not the URL.
                        if (StringUtils.isEmpty(name)) {
                            return;
                        }
                        // The name is lowercased before matching extensions, so "Plan.PDF" becomes
                        // "plan.pdf" and opens the PDF viewer. Names with any other extension are
                        // ignored.
                        name = name.toLowerCase();
                        if (name.endsWith(".pdf")
                        ) {
                            // 打开 Pdf
                            openPdfViewer(materialsInfo);
                        } else if (name.endsWith(".jpg")
                                || name.endsWith(".jpeg")
                                || name.endsWith(".png")) {
                            // An image attachment opens the picture viewer as a one-item list,
                            // with the tapped view as the shared transition element.
                            List<String> images = new ArrayList<>();
                            images.add(materialsInfo.getMaterialUrl());
                            showPictureList(view, images);
                        }
                    }
                }
            }
        });
    }

    private void bindCoverClick() {
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped position indexes coverPictures, which showFiles fills with the same
                // list the adapter shows.
                showPictureViewer(view, position);
            }
        });
    }


    private void bindCoverClicks() {
        // Picks the cover image and cover-video views for the current reviewType, so showSignature
        // must set reviewType first. Information covers have no video, and project and exhibits
        // sections have only a video; for any other type, nothing is bound.
        ImageView ivCover = null;
        ImageView ivCoverVideo = null;
        if (TextUtils.equals(reviewType, "meeting")) {
            ivCover = binding.vReviewMeeting.vReviewMeetingBasic.vMeetingCover.ivReviewCover;
            ivCoverVideo = binding.vReviewMeeting.vReviewMeetingBasic.vMeetingCover.vCoverVideo.ivVideoCover;
        } else if (TextUtils.equals(reviewType, "live")) {
            ivCover = binding.vReviewLive.vReviewLiveInfo.vLiveCover.ivReviewCover;
            ivCoverVideo = binding.vReviewLive.vReviewLiveInfo.vLiveCover.vCoverVideo.ivVideoCover;
        } else if (TextUtils.equals(reviewType, "information")) {
            ivCover = binding.vReviewInformation.vReviewInformationInfo.ivReviewInformationCover;
        } else if (TextUtils.equals(reviewType, "project")) {
            ivCoverVideo = binding.vReviewProject.vReviewProjectInfo.vCoverVideo.ivVideoCover;
        } else if (TextUtils.equals(reviewType, "exhibits")) {
            ivCoverVideo = binding.vReviewExhibits.vReviewExhibitsInfo.vCoverVideo.ivVideoCover;
        }
        if (ivCover != null) {
            ClickUtil.setDebouncedClickListener(ivCover, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // coverUrl is read at click time rather than bind time, so a cover loaded
                    // after binding still opens. An empty URL makes the tap do nothing.
                    if (StringUtils.isNotEmpty(coverUrl)) {
                        List<String> images = new ArrayList<>();
                        images.add(coverUrl);
                        showPictureList(view, images);
                    }
                }
            });
        }
        if (ivCoverVideo != null) {
            ClickUtil.setDebouncedClickListener(ivCoverVideo, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playCoverVideo();
                }
            });
        }
    }

    /**
     * The dialog is dismissed but kept; the next showReviewFailedDialog builds a new one.
     */
    private void dismissDialog() {
        if (commonDialog != null) {
            commonDialog.dismiss();
        }
    }

    private void bindVenueClick() {
        ClickUtil.setDebouncedClickListener(binding.vReviewExhibitionArea.vVenueInfo.getRoot(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // hasMultipleVenues comes from showExhibitionArea; with a single venue, tapping
                // the venue row does nothing.
                if (hasMultipleVenues) {
                    openInfoList("venue");
                }
            }
        });
    }

    private void bindViewerUrlClick() {
        // externalUrl is set by showDetails; the link opens in the web view with an empty title
        // and only when non-empty.
        ClickUtil.setDebouncedClickListener(binding.vReviewExhibits.vReviewExhibitsInfo.tvViewerUrl, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isNotEmpty(externalUrl)) {
                    openWebPage("", externalUrl);
                }
            }
        });
    }

    private void bindMeetingClicks() {
        // The agenda and guest "next" views are hidden by showAgenda and showGuests when there is
        // only one entry, so these clicks only fire when a list exists.
        ClickUtil.setDebouncedClickListener(binding.vReviewMeeting.vReviewMeetingAgenda.tvReviewMeetingAgendaNext, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openInfoList("agenda");
            }
        });
        ClickUtil.setDebouncedClickListener(binding.vReviewMeeting.vReviewMeetingGuest.tvReviewMeetingGuestNext, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openInfoList("guest");
            }
        });
        // The replay cover plays meetingVodUrl, which showMeetingConfig fills only for the
        // "record" meeting type.
        ClickUtil.setDebouncedClickListener(binding.vReviewMeeting.vReviewMeetingConfiguration.vConfigCoverVideo.ivVideoCover, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isNotEmpty(meetingVodUrl)) {
                    openPlayer(meetingVodUrl);
                }
            }
        });
    }

    /**
     * Null-tolerant setVisibility, used so optional sub-views can be toggled without checks at
     * each call.
     */
    private void setViewVisible(View view, int visible) {
        if (view != null) {
            view.setVisibility(visible);
        }
    }

    /**
     * The dialog is built again on each call, so it always shows the latest description.
     */
    private void showReviewFailedDialog(String desc) {
        // Any earlier dialog is dismissed before a new one is built, so two failure dialogs never
        // stack.
        dismissDialog();
        commonDialog = null;
        if (commonDialog == null) {
            commonDialog = CommonDialog.createDescDialog(getString(R.string.text_review_failed_title),
                    desc, getString(R.string.text_i_know),
                    true, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // -1 is DialogInterface.BUTTON_POSITIVE. Only that button closes the
                            // dialog, shows the loading dialog and asks the presenter to refresh
                            // the audit queue with an empty argument.
                            if (which == -1) {
                                dismissDialog();
                                showLoadingDialog();
                                if (presenter != null) {
                                    presenter.refreshAuditQueue("");
                                }
                            }

                        }
                    });
        }
        commonDialog.show(getSupportFragmentManager(), "tipDialog");
    }

    private void initListener() {
        // The three bottom and toggle controls share this activity's onClick, which dispatches on
        // view id.
        binding.ivContinuousReviewStatus.setOnClickListener(this);
        binding.tvReject.setOnClickListener(this);
        binding.tvPass.setOnClickListener(this);

        // Created here so that showNodes has an adapter. showNodes skips the record list while
        // this adapter is null.
        approveRecordAdapter = new ApproveRecordAdapter();
        binding.vApplyApproveRecord.rvApproveRecord.setAdapter(approveRecordAdapter);
    }

    private void fillBoothInfo(ApplyInfo data) {
        // Shows booth info only when the extParam list is non-empty. Only the first area and its
        // first booth category are displayed; any further entries are reached through the list
        // screen.
        ArrayList<ExhibitionAreaInfo> exhibitionAreaInfoList = data.getExtParam();
        int count = CollectionUtils.size(exhibitionAreaInfoList);

        setViewVisible(binding.vReviewApply.vApplyBoothInfo.getRoot(), count > 0 ? View.VISIBLE : View.GONE);
        if (count > 0) {
            ExhibitionAreaInfo areaInfo = CollectionUtils.first(exhibitionAreaInfoList);
            String exhibitionAreaName = "";
            String boothTypeName = "";
            CharSequence boothType = "";
            CharSequence booth = "";
            if (areaInfo != null) {
                int boothCategoryInfoCount = CollectionUtils.size(areaInfo.getBoothCategoryInfo());
                // More than one area, or one area with several booth categories, counts as
                // multiple. Example: one area with two categories gives count 1 and
                // boothCategoryInfoCount 2, so the arrow shows.
                hasMultipleBooths = count > 1 || boothCategoryInfoCount > 1;
                setViewVisible(binding.vReviewApply.vApplyBoothInfo.tvBoothInfoNext, hasMultipleBooths ? View.VISIBLE : View.GONE);

                exhibitionAreaName = ExhibitionTextUtils.getText(areaInfo.getExhibitionAreaName());

                BoothInfo boothInfo = CollectionUtils.first(areaInfo.getBoothCategoryInfo());
                if (boothInfo != null) {
                    boothTypeName = boothInfo.getBoothTypeName();
                    // BARE_LAND quantities get the area label and STANDARD quantities the number
                    // label. Any other booth type leaves the quantity line empty.
                    if (TextUtils.equals(boothInfo.getBoothType(), "BARE_LAND")) {
                        boothType = buildStyledLabel(R.string.text_booth_area, StringUtils.nullToEmpty(boothInfo.getBoothQuantity()));
                    } else if (TextUtils.equals(boothInfo.getBoothType(), "STANDARD")) {
                        boothType = buildStyledLabel(R.string.text_booth_number, StringUtils.nullToEmpty(boothInfo.getBoothQuantity()));
                    }
                    booth = boothType;
                }
            }

            // These are set even when areaInfo is null, in which case the labels show with empty
            // values.
            binding.vReviewApply.vApplyBoothInfo.tvExhibitionAreaText.setText(buildStyledLabel(R.string.text_review_apply_exhibition_area, exhibitionAreaName));
            binding.vReviewApply.vApplyBoothInfo.vBoothInfo.tvBoothTypeText.setText(buildStyledLabel(R.string.text_review_apply_booth_type, boothTypeName));
            binding.vReviewApply.vApplyBoothInfo.vBoothInfo.tvBoothNumberText.setText(booth);
        }
    }

    private void showLoadingDialog() {
        // One LoadingDialog is created lazily and reused by every later call.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    private void setReviewStatusIcon(@DrawableRes int res) {
        // Makes the status badge visible; submitForm hides it first so statuses without an icon
        // show none.
        Drawable drawable = ContextCompat.getDrawable(this, res);
        binding.vReviewStatus.ivReviewStatus.setImageDrawable(drawable);
        binding.vReviewStatus.ivReviewStatus.setVisibility(View.VISIBLE);
    }

    private void openExhibitDetail() {
        if (applyInfo == null) {
            return;
        }
        // Opens only the first exhibit, and passes exhibitDetailEditable as false so the detail
        // page is view-only.
        CommonInfo item = CollectionUtils.first(applyInfo.getExhibitsList());
        if (item != null) {
            // 展品信息只能查看，不能编辑
            Bundle bundle = new Bundle();
            bundle.putString("keyProductId", item.getId());
            bundle.putBoolean("exhibitDetailEditable", false);
            Router.navigateWithBundle(this, "/app/exhibitDetailActivity", bundle);
        }
    }

    private void openInfoList(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("infoListType", type);
        // Picks which list to attach from both reviewType and the requested type. Apply reviews
        // take exhibits, projects or areas from applyInfo. Exhibition-area reviews take venues,
        // and meeting reviews take agenda or guests.
        if (TextUtils.equals(reviewType, "exhibitorGroupApply")
                || TextUtils.equals(reviewType, "exhibitorApply")) {
            //企业或者集团
            if (applyInfo != null) {
                if (TextUtils.equals(type, "exhibits")) {
                    //展品
                    bundle.putParcelableArrayList("infoList", applyInfo.getExhibitsList());
                } else if (TextUtils.equals(type, "project")) {
                    //项目
                    bundle.putParcelableArrayList("infoList", applyInfo.getProjectList());
                } else if (TextUtils.equals(type, "exhibitionArea")) {
                    //展区
                    bundle.putParcelableArrayList("infoList", applyInfo.getExtParam());
                }
            }
        } else if (TextUtils.equals(reviewType, "exhibitionArea")) {
            //展区
            if (exhibitionAreaInfo != null && binding.vReviewExhibitionArea.vVenueInfo.tvNext.getVisibility() == View.VISIBLE) {
                // Venues are attached only while tvNext is visible. showExhibitionArea hides it
                // for a single venue or for a first venue missing its exhibition or creator id.
                bundle.putParcelableArrayList("infoList", (ArrayList<? extends Parcelable>) exhibitionAreaInfo.getExhibitionAreaVenueDos());
            }
        } else if (TextUtils.equals(reviewType, "meeting")) {
            if (TextUtils.equals(type, "agenda")) {
                //议程
                if (CollectionUtils.isNotEmpty(agendaList)
                        && binding.vReviewMeeting.vReviewMeetingAgenda.tvReviewMeetingAgendaNext.getVisibility() == View.VISIBLE) {
                    // agendaList is stored only when there are two or more agenda entries, and the
                    // arrow is checked as well, so a single entry never fills the list.
                    bundle.putParcelableArrayList("infoList", (ArrayList<? extends Parcelable>) agendaList);
                }
            } else if (TextUtils.equals(type, "guest")) {
                //嘉宾
                if (CollectionUtils.isNotEmpty(guestList)
                        && binding.vReviewMeeting.vReviewMeetingGuest.tvReviewMeetingGuestNext.getVisibility() == View.VISIBLE) {
                    bundle.putParcelableArrayList("infoList", (ArrayList<? extends Parcelable>) guestList);
                }
            }
        }
        // The list screen opens even when no "infoList" was put in the bundle; only the
        // "infoListType" extra is always present.
        Router.navigateWithBundle(this, "/app/infoListActivity", bundle);
    }

    private void openPdfViewer(MaterialsInfo materialsInfo) {
        if (materialsInfo != null) {
            Bundle bundle = new Bundle();
            bundle.putString("title", materialsInfo.getMaterialName());
            bundle.putString("url", materialsInfo.getMaterialUrl());
            Router.navigateWithBundle(this, "/app/pdfActivity", bundle);
        }
    }

    private void openApprovePicker(int position, ApproveItemInfo itemInfo) {
        // Remembers the row so the launcher callback can write the result back into the right
        // item.
        pickerPosition = position;
        Intent intent = new Intent();
        String propertyValue = itemInfo.getPropertyValue();
        if (StringUtils.isNotEmpty(propertyValue)) {
            ArrayList<String> pickedSuperData = new ArrayList<>();
            ArrayList<String> pickedData = new ArrayList<>();
            // Splits the stored value into super and picked code lists, which are sent under the
            // same keys the result callback reads, so the picker opens with the current selection.
            ExhibitionTextUtils.splitCodes(propertyValue, pickedSuperData, pickedData);
            if (CollectionUtils.isNotEmpty(pickedSuperData)) {
                intent.putStringArrayListExtra("keyPickedSuperData", pickedSuperData);
            }
            if (CollectionUtils.isNotEmpty(pickedData)) {
                intent.putStringArrayListExtra("keyPickedData", pickedData);
            }
        }
        ApproveItemInfo.PropertyAttr attr = itemInfo.getPropertyAttr();
        if (attr != null) {
            // "multiple" and "tags" set a multi-select picker, and an empty mode sets single
            // select. Other non-empty modes, or a missing attr, leave keySinglePicker unset.
            String mode = attr.getMode();
            if (StringUtils.isNotEmpty(mode)) {
                if (mode.equalsIgnoreCase("multiple")) {
                    intent.putExtra("keySinglePicker", false);
                } else if (mode.equalsIgnoreCase("tags")) {
                    intent.putExtra("keySinglePicker", false);
                }
            } else {
                intent.putExtra("keySinglePicker", true);
            }
        }
        // AREA rows also set keyPickerCountry; the result callback joins their codes with commas
        // and shows names joined by "/".
        if (TextUtils.equals(itemInfo.getPropertyType(), "AREA")) {
            intent.putExtra("keyPickerCountry", true);
        }
        intent.putExtra("keyDataSourceCode", itemInfo.getDataSource());
        intent.putExtra("title", ExhibitionTextUtils.getText(itemInfo.getDisplayName()));
        intent.setClass(this, PickerActivity.class);
        // The launcher result comes back to the callback registered on pickerLauncher.
        if (pickerLauncher != null) {
            pickerLauncher.launch(intent);
        }
    }

    private void showPictureViewer(View view, int index) {
        // Opens the viewer on the whole coverPictures list at the tapped index. The shared-element
        // name is the URL at that index, or "" when the index is past the end; with 3 pictures,
        // index 3 gives "".
        if (CollectionUtils.isNotEmpty(coverPictures)) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("keyStringArray", (ArrayList<String>) coverPictures);
            bundle.putInt("keyIndex", index);
            Router.newRequest("/app/pictureViewerActivity").with(bundle)
                    .withOptionsCompat(ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, coverPictures.size() <= index ? "" : coverPictures.get(index)))
                    .navigation(this);
        }
    }

    private void showPictureList(View view, List<String> images) {
        // Opens the viewer at index 0 with the first URL as the shared transition name. An empty
        // list opens nothing.
        if (CollectionUtils.isNotEmpty(images)) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("keyStringArray", (ArrayList<String>) images);
            bundle.putInt("keyIndex", 0);
            Router.newRequest("/app/pictureViewerActivity").with(bundle)
                    .withOptionsCompat(ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, images.get(0)))
                    .navigation(this);
        }
    }


    private void playCoverVideo() {
        // videoUrl is overwritten by whichever detail callback ran last (project, meeting, live or
        // exhibit).
        if (StringUtils.isNotEmpty(videoUrl)) {
            openPlayer(videoUrl);
        }
    }

    private void openPlayer(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        Router.navigateWithBundle(this, "/app/playerActivity", bundle);
    }

    private void openProjectDetails() {
        // Shows the first project from applyInfo, passing the whole CommonInfo as a Parcelable
        // under "detailsInfo".
        if (applyInfo == null) {
            return;
        }
        CommonInfo item = CollectionUtils.first(applyInfo.getProjectList());
        if (item != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("detailsInfo", item);
            Router.navigateWithBundle(this, "/app/projectDetailsActivity", bundle);
        }
    }

    private void openRejectReason() {
        // The same form check as passing runs first, so an incomplete form cannot be rejected
        // either.
        if (validateApproveInput()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("reviewBusinessId", reviewBusinessId);
        bundle.putString("reviewType", reviewType);
        // The current form values travel with the task id and type, cast to Serializable under
        // "keyDate".
        bundle.putSerializable("keyDate", (Serializable) binding.vApproveInputView.getFormParams());
        Router.navigateWithBundle(this, "/app/rejectReasonActivity", bundle);
    }

    private void openReviewDetails(String taskId) {
        Bundle bundle = new Bundle();
        // Opens this same route for the next task and then posts "eventReviewDetailsClose" on the
        // event bus.
        bundle.putString("reviewBusinessId", taskId);
        Router.navigateWithBundle(this, "/app/reviewDetailsActivity", bundle);
        EventBusUtils.postEvent("eventReviewDetailsClose");
    }

    private void openWebPage(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        Router.navigateWithBundle(this, "/app/webViewActivity", bundle);
    }

    @Override
    public void showOrganizations(List<OrganizationInfo.ItemBean> itemBeans) {
        // The adapter is kept across calls and only its data is replaced; the company block is
        // made visible even for an empty list.
        if (organizationAdapter == null) {
            organizationAdapter = new OrganizationAdapter();
        }
        binding.vReviewApply.vApplyCompany.rvItem.setAdapter(organizationAdapter);
        organizationAdapter.setList(itemBeans);
        setViewVisible(binding.vReviewApply.vApplyCompany.getRoot(), View.VISIBLE);
    }

    @Override
    public void showGuests(List<GuestInfo> guests) {
        if (CollectionUtils.isNotEmpty(guests)) {
            int count = CollectionUtils.size(guests);
            // guestList is kept only when there are two or more guests; with one guest the arrow
            // is hidden and the list screen gets no data.
            if (count > 1) {
                guestList = guests;
            }
            setViewVisible(binding.vReviewMeeting.vReviewMeetingGuest.getRoot(), View.VISIBLE);
            setViewVisible(binding.vReviewMeeting.vReviewMeetingGuest.tvReviewMeetingGuestNext, count > 1 ? View.VISIBLE : View.GONE);
            // Only the first guest is shown in full. Missing fields stay as empty strings so every
            // label still renders.
            GuestInfo guest = CollectionUtils.first(guests);
            String avatar = "";
            String name = "";
            String nameEn = "";
            String title = "";
            String titleEn = "";
            String contactNum = "";
            if (guest != null) {
                avatar = guest.getAvatar();
                LanguageModel guestName = guest.getName();
                name = ExhibitionTextUtils.getZhText(guestName);
                nameEn = ExhibitionTextUtils.getEnText(guestName);
                LanguageModel guestTitle = guest.getTitle();
                title = ExhibitionTextUtils.getZhText(guestTitle);
                titleEn = ExhibitionTextUtils.getEnText(guestTitle);
                contactNum = StringUtils.nullToEmpty(guest.getContactNum());
            }
            ImageLoader.loadUrlWithCurrentDrawable(this, avatar, binding.vReviewMeeting.vReviewMeetingGuest.vMeetingGuest.ivReviewMeetingGuestAvatar);
            binding.vReviewMeeting.vReviewMeetingGuest.vMeetingGuest.tvReviewMeetingGuestName.setText(buildStyledLabel(R.string.text_name, name));
            binding.vReviewMeeting.vReviewMeetingGuest.vMeetingGuest.tvReviewMeetingGuestNameEn.setText(buildStyledLabel(R.string.text_name_en, nameEn));
            binding.vReviewMeeting.vReviewMeetingGuest.vMeetingGuest.tvReviewMeetingGuestTitle.setText(buildStyledLabel(R.string.text_title, title));
            binding.vReviewMeeting.vReviewMeetingGuest.vMeetingGuest.tvReviewMeetingGuestTitleEn.setText(buildStyledLabel(R.string.text_title_en, titleEn));
            binding.vReviewMeeting.vReviewMeetingGuest.vMeetingGuest.tvReviewMeetingGuestContact.setText(buildStyledLabel(R.string.text_contact, contactNum));
        }
    }

    @Override
    public void setButtonsEnabled(boolean hasReject, boolean hasPass) {
        // Buttons are only ever shown here, never hidden. The bottom bar becomes visible even when
        // both flags are false.
        if (hasReject) {
            setViewVisible(binding.tvReject, View.VISIBLE);
        }
        if (hasPass) {
            setViewVisible(binding.tvPass, View.VISIBLE);
        }
        setViewVisible(binding.vBottomButton, View.VISIBLE);
    }

    @Override
    public void showFiles(ArrayList<String> files, String type) {
        // coverPictures is replaced even with an empty or null list. The adapter is updated only
        // for a non-empty list and only if showSignature created one, and type is not used.
        this.coverPictures = files;
        if (imageAdapter != null) {
            if (CollectionUtils.isNotEmpty(files)) {
                imageAdapter.setList(files);
            }
        }
    }

    @Override
    public void showExhibitionArea(ExhibitionAreaInfo data) {
        exhibitionAreaInfo = data;
        // Keeps the area so openInfoList can attach its venues, then fills the name, total area
        // and remarks labels.
        String name = ExhibitionTextUtils.getText(data.getExhibitionAreaName());
        binding.vReviewExhibitionArea.tvReviewExhibitionAreaNameText.setText(buildStyledLabel(R.string.text_exhibition_area_name, name));
        binding.vReviewExhibitionArea.tvReviewExhibitionArea.setText(buildStyledLabel(R.string.text_exhibition_area_unit, StringUtils.nullToEmpty(data.getTotalArea())));
        String remark = StringUtils.nullToEmpty(data.getRemarks());
        binding.vReviewExhibitionArea.tvReviewExhibitionRemarkText.setText(buildStyledLabel(R.string.text_exhibition_area_remark, remark));

        List<ExhibitionAreaInfo.ExhibitionAreaVenueDosBean> venueList = data.getExhibitionAreaVenueDos();
        if (CollectionUtils.isNotEmpty(venueList)) {
            int size = venueList.size();
            // With two or more venues the arrow shows, and a venue-row click opens the list.
            hasMultipleVenues = size > 1;
            binding.vReviewExhibitionArea.vVenueInfo.tvNext.setVisibility(hasMultipleVenues ? View.VISIBLE : View.GONE);
            ExhibitionAreaInfo.ExhibitionAreaVenueDosBean venueBean = venueList.get(0);
            if (venueBean != null) {
                // A first venue missing its exhibition id or creator id hides the arrow even when
                // several venues exist.
                if (StringUtils.isEmpty(venueBean.getExhibitionId()) || StringUtils.isEmpty(venueBean.getCreatorId())) {
                    binding.vReviewExhibitionArea.vVenueInfo.tvNext.setVisibility(View.GONE);
                }
                String venueName = ExhibitionTextUtils.getText(venueBean.getVenuePlaceName());
                binding.vReviewExhibitionArea.vVenueInfo.tvReviewExhibitionVenueText.setText(buildStyledLabel(R.string.text_exhibition_area_venue, venueName));
                String pavilion = ExhibitionTextUtils.getText(venueBean.getHallPlaceName());
                binding.vReviewExhibitionArea.vVenueInfo.tvReviewExhibitionPavilionText.setText(buildStyledLabel(R.string.text_exhibition_area_pavilion, pavilion));
                String hall = ExhibitionTextUtils.getText(venueBean.getRoomPlaceName());
                String area = StringUtils.nullToEmpty(venueBean.getArea());
                binding.vReviewExhibitionArea.vVenueInfo.tvReviewExhibitionHallText.setText(buildStyledLabel(R.string.text_exhibition_area_showroom, hall));
                binding.vReviewExhibitionArea.vVenueInfo.tvReviewExhibitionAreaText.setText(buildStyledLabel(R.string.text_exhibition_area_unit, area));
            }
        }

    }

    @Override
    public void showExhibitionDetail(CommonInfo commonInfo) {
        // Fills the project section. Type, industry and investment method are looked up by code in
        // ExhibitDataCache, and an unknown code gives an empty label.
        LanguageModel name = commonInfo.getName();
        String nameText = ExhibitionTextUtils.getZhText(name);
        String nameEnText = ExhibitionTextUtils.getEnText(name);
        binding.vReviewProject.vReviewProjectBasic.tvProjectName.setText(buildStyledLabel(R.string.text_project_name, nameText));
        binding.vReviewProject.vReviewProjectBasic.tvProjectNameEnglish.setText(buildStyledLabel(R.string.text_project_name_english, nameEnText));
        LanguageModel location = commonInfo.getLocal();
        String locationText = ExhibitionTextUtils.getZhText(location);
        String locationEnText = ExhibitionTextUtils.getEnText(location);
        binding.vReviewProject.vReviewProjectBasic.tvProjectLocation.setText(buildStyledLabel(R.string.text_project_location, locationText));
        binding.vReviewProject.vReviewProjectBasic.tvProjectLocationEnglish.setText(buildStyledLabel(R.string.text_project_location_english, locationEnText));
        ConfigItem configItem = ExhibitDataCache.getInstance().getProjectTypeItem(StringUtils.nullToEmpty(commonInfo.getProjectType()));
        String typeText = configItem == null ? "" : configItem.getContent();
        binding.vReviewProject.vReviewProjectBasic.tvProjectType.setText(buildStyledLabel(R.string.text_project_type, typeText));
        IndustryInfo industryInfo = ExhibitDataCache.getInstance().getIndustry(StringUtils.nullToEmpty(commonInfo.getIndustry()));
        String industryText = industryInfo == null ? "" : industryInfo.getContent();
        binding.vReviewProject.vReviewProjectBasic.tvProjectBelongingIndustry.setText(buildStyledLabel(R.string.text_project_belonging_industry, industryText));
        ConfigItem investConfigItem = ExhibitDataCache.getInstance().getInvestItem(StringUtils.nullToEmpty(commonInfo.getInvestmentType()));
        String investMethodText = investConfigItem == null ? "" : investConfigItem.getContent();
        binding.vReviewProject.vReviewProjectBasic.tvProjectInvestmentMethod.setText(buildStyledLabel(R.string.text_project_investment_method, investMethodText));
        String priceText = StringUtils.nullToEmpty(commonInfo.getPrice());
        binding.vReviewProject.vReviewProjectBasic.tvProjectAmount.setText(buildStyledLabel(R.string.text_project_amount, priceText));
        // The cover video block shows only for a non-empty URL, and the same URL is loaded as the
        // video thumbnail.
        videoUrl = commonInfo.getCoverVideo();
        if (StringUtils.isNotEmpty(videoUrl)) {
            binding.vReviewProject.vReviewProjectInfo.vCoverVideo.getRoot().setVisibility(View.VISIBLE);
            ImageLoader.loadUrlWithCurrentDrawable(this, videoUrl, binding.vReviewProject.vReviewProjectInfo.vCoverVideo.ivVideoCover);
        }
        binding.vReviewProject.vReviewProjectContent.tvContentText.setText(R.string.text_description);

        String desc = ExhibitionTextUtils.getText(commonInfo.getDesc());
        Logger.debug("projectDetails", "desc url ---------- " + desc);
        binding.vReviewProject.vReviewProjectContent.vReviewContent.loadContent(desc);
    }

    @Override
    public void openTask(String taskId) {
        // Called with the next task id: the loading dialog from pass or retry closes, then the
        // next task's details open.
        dismissLoadingDialog();
        openReviewDetails(taskId);
    }

    @Override
    public void showMeeting(MeetingInfo meetingInfo) {
        LanguageModel meetingName = meetingInfo.getTitle();
        String name = ExhibitionTextUtils.getZhText(meetingName);
        String nameEn = ExhibitionTextUtils.getEnText(meetingName);
        binding.vReviewMeeting.vReviewMeetingBasic.tvReviewMeetingName.setText(buildStyledLabel(R.string.text_review_meeting_name, name));
        binding.vReviewMeeting.vReviewMeetingBasic.tvReviewMeetingNameEn.setText(buildStyledLabel(R.string.text_review_meeting_name_en, nameEn));
        // Both times are formatted with ExhibitionTextUtils.formatTime before display.
        String startTime = ExhibitionTextUtils.formatTime(meetingInfo.getPlanStartTime());
        binding.vReviewMeeting.vReviewMeetingBasic.tvReviewMeetingStartTime.setText(buildStyledLabel(R.string.text_review_meeting_start_time, startTime));
        String endTime = ExhibitionTextUtils.formatTime(meetingInfo.getPlanEndTime());
        binding.vReviewMeeting.vReviewMeetingBasic.tvReviewMeetingEndTime.setText(buildStyledLabel(R.string.text_review_meeting_end_time, endTime));
        LanguageModel description = meetingInfo.getDescription();
        String descriptionZh = ExhibitionTextUtils.getZhText(description);
        String descriptionEn = ExhibitionTextUtils.getEnText(description);
        binding.vReviewMeeting.vReviewMeetingBasic.vReviewMeetingDesc.setText(descriptionZh, true);
        binding.vReviewMeeting.vReviewMeetingBasic.vReviewMeetingDescEn.setText(descriptionEn, true);
        LanguageModel location = meetingInfo.getLocation();
        String locationZh = ExhibitionTextUtils.getZhText(location);
        String locationEn = ExhibitionTextUtils.getEnText(location);
        binding.vReviewMeeting.vReviewMeetingBasic.tvReviewMeetingLocation.setText(buildStyledLabel(R.string.text_review_meeting_location, locationZh));
        binding.vReviewMeeting.vReviewMeetingBasic.tvReviewMeetingLocationEn.setText(buildStyledLabel(R.string.text_review_meeting_location_en, locationEn));
        List<LabelInfo> labelInfoList = ExhibitionTextUtils.toLabelInfos(meetingInfo.getTagList());
        if (CollectionUtils.isNotEmpty(labelInfoList)) {
            binding.vReviewMeeting.vReviewMeetingBasic.vReviewMeetingLabel.setContent(labelInfoList);
        }
        // coverUrl is kept for the cover click handler. The cover-video block stays hidden unless
        // the meeting has a video.
        coverUrl = meetingInfo.getCover();
        ImageLoader.loadUrlWithCurrentDrawable(this, coverUrl, binding.vReviewMeeting.vReviewMeetingBasic.vMeetingCover.ivReviewCover);
        videoUrl = meetingInfo.getVideo();
        if (StringUtils.isNotEmpty(videoUrl)) {
            setViewVisible(binding.vReviewMeeting.vReviewMeetingBasic.vMeetingCover.vCoverVideo.getRoot(), View.VISIBLE);
            ImageLoader.loadUrlWithCurrentDrawable(this, videoUrl, binding.vReviewMeeting.vReviewMeetingBasic.vMeetingCover.vCoverVideo.ivVideoCover);
        }
    }

    @Override
    public void showMeetingConfig(MeetingConfig meetingConfig) {
        String sourceText = "";
        boolean isOnline = false;
        boolean isStream = false;
        // The type is lowercased before matching, so "LIVE" matches. "live" shows the anchor line
        // and "record" sets isStream, which loads the replay video; "stream" only sets the source
        // text.
        String type = meetingConfig.getType();
        if (StringUtils.isNotEmpty(type)) {
            type = type.toLowerCase();
            if (TextUtils.equals(type, "live")) {
                sourceText = getString(R.string.text_online_meeting);
                isOnline = true;
            } else if (TextUtils.equals(type, "record")) {
                sourceText = getString(R.string.text_record_meeting);
                isStream = true;
            } else if (TextUtils.equals(type, "stream")) {
                sourceText = getString(R.string.text_stream_meeting);
            }
        }
        binding.vReviewMeeting.vReviewMeetingConfiguration.tvReviewMeetingSource.setText(buildStyledLabel(R.string.text_review_meeting_source, sourceText));

        // Uses the first meeting VOD entry's play URL. With no entry the URL is "", and the replay
        // block is hidden.
        if (isStream) {
            MeetingConfig.MeetingVodBean meetingVodBean = CollectionUtils.first(meetingConfig.getMeetingVod());
            meetingVodUrl = meetingVodBean == null ? "" : meetingVodBean.getPlayURL();

            binding.vReviewMeeting.vReviewMeetingConfiguration.vConfigCoverVideo.tvDetailsCoverVideo.setText(R.string.text_review_meeting_recorded_video);
            setViewVisible(binding.vReviewMeeting.vReviewMeetingConfiguration.vConfigCoverVideo.getRoot(), StringUtils.isNotEmpty(meetingVodUrl) ? View.VISIBLE : View.GONE);

            ImageLoader.loadUrlWithCurrentDrawable(this, meetingVodUrl, binding.vReviewMeeting.vReviewMeetingConfiguration.vConfigCoverVideo.ivVideoCover);
        }

        String anchor = StringUtils.nullToEmpty(meetingConfig.getHostUserName());
        binding.vReviewMeeting.vReviewMeetingConfiguration.tvReviewMeetingAnchor.setText(buildStyledLabel(R.string.text_review_meeting_anchor, anchor));
        setViewVisible(binding.vReviewMeeting.vReviewMeetingConfiguration.tvReviewMeetingAnchor, isOnline ? View.VISIBLE : View.GONE);

        // outward "0" and "1" map to the no and yes texts. Any other value, including null, leaves
        // the audience label empty; reviewable is handled the same way.
        String outward = meetingConfig.getOutward();
        String audienceType = "";
        if (TextUtils.equals(outward, ZERO_VALUE)) {
            audienceType = getString(R.string.text_outward_no);
        } else if (TextUtils.equals(outward, String.valueOf(1))) {
            audienceType = getString(R.string.text_outward_yes);
        }
        binding.vReviewMeeting.vReviewMeetingConfiguration.tvReviewMeetingChooseAudience.setText(buildStyledLabel(R.string.text_review_meeting_choose_audience, audienceType));
        String reminisce = StringUtils.nullToEmpty(meetingConfig.getReviewable());
        String reminisceText = "";
        if (TextUtils.equals(reminisce, String.valueOf(1))) {
            reminisceText = getString(R.string.text_reviewable_yes);
        } else if (TextUtils.equals(reminisce, ZERO_VALUE)) {
            reminisceText = getString(R.string.text_reviewable_no);
        }
        binding.vReviewMeeting.vReviewMeetingConfiguration.tvReviewMeetingReminisceSettings.setText(buildStyledLabel(R.string.text_live_reminisce_settings, reminisceText));
    }

    @Override
    public void showInformation(InformationInfo informationInfo) {
        // The language type is matched case-insensitively: "all", "zh-cn" or "en-us" are replaced
        // by a localized name, and any other non-empty value is shown as-is.
        String languageVersion = StringUtils.nullToEmpty(informationInfo.getLanguageType());
        if (StringUtils.isNotEmpty(languageVersion)) {
            if (languageVersion.equalsIgnoreCase("all")) {
                languageVersion = getString(R.string.text_language_type_all);
            } else if (languageVersion.equalsIgnoreCase("zh-cn")) {
                languageVersion = getString(R.string.text_language_type_zh);
            } else if (languageVersion.equalsIgnoreCase("en-us")) {
                languageVersion = getString(R.string.text_language_type_en);
            }
        }
        binding.vReviewInformation.vReviewInformationInfo.tvReviewInformationLanguageVersion.setText(buildStyledLabel(R.string.text_review_information_language_version, languageVersion));

        String title = StringUtils.nullToEmpty(informationInfo.getTitle());
        binding.vReviewInformation.vReviewInformationInfo.tvReviewInformationTitle.setText(title);
        coverUrl = informationInfo.getCover();
        ImageLoader.loadUrlWithCurrentDrawable(this, coverUrl, binding.vReviewInformation.vReviewInformationInfo.ivReviewInformationCover);

        // "TIMING" shows the formatted scheduled time and "RIGHT_NOW" hides that line. Any other
        // value is shown raw and leaves the time line's visibility unchanged.
        String publishType = StringUtils.nullToEmpty(informationInfo.getPublishType());
        if (TextUtils.equals(publishType, "TIMING")) {
            publishType = getString(R.string.text_publish_type_timing);
            String releaseTime = ExhibitionTextUtils.formatTime(informationInfo.getTimedPublishTime());
            setViewVisible(binding.vReviewInformation.vReviewInformationInfo.tvReviewInformationReleaseTime, View.VISIBLE);
            binding.vReviewInformation.vReviewInformationInfo.tvReviewInformationReleaseTime.setText(buildStyledLabel(R.string.text_review_information_release_time, releaseTime));
        } else if (TextUtils.equals(publishType, "RIGHT_NOW")) {
            publishType = getString(R.string.text_publish_type_right_now);
            setViewVisible(binding.vReviewInformation.vReviewInformationInfo.tvReviewInformationReleaseTime, View.GONE);
        }
        binding.vReviewInformation.vReviewInformationInfo.tvReviewInformationReleaseMode.setText(buildStyledLabel(R.string.text_review_information_release_mode, publishType));
        String content = StringUtils.nullToEmpty(informationInfo.getContent());
        Logger.debug("informationDetails", "desc url ---------- " + content);
        binding.vReviewInformation.vReviewInformationContent.vReviewContent.loadContent(content);
    }

    @Override
    public void showSignature(String type, String businessId, String taskId) {
        // Must arrive before the section callbacks, because it stores the task id used by pass and
        // reject and the type read by bindCoverClicks, openInfoList and showTip.
        this.reviewBusinessId = taskId;
        this.reviewType = type;
        // Row clicks are wired for every type, since the form view is shared by all sections.
        bindApproveItemClick();
        switch (type) {
            case "meeting":
                // Each case creates its attachment adapter before bindAttachmentClick, which
                // registers a listener on that adapter.
                attachmentAdapter = new AttachmentAdapter();
                binding.vReviewMeeting.vReviewMeetingBasic.vReviewMeetingAttachment.rvAttachment.setAdapter(attachmentAdapter);
                bindCoverClicks();
                bindAttachmentClick();
                bindMeetingClicks();
                setViewVisible(binding.vReviewMeeting.getRoot(), View.VISIBLE);
                break;
            case "live":
                attachmentAdapter = new AttachmentAdapter();
                binding.vReviewLive.vReviewLiveInfo.vReviewLiveAttachment.rvAttachment.setAdapter(attachmentAdapter);
                bindCoverClicks();
                bindAttachmentClick();
                setViewVisible(binding.vReviewLive.getRoot(), View.VISIBLE);
                break;
            case "information":
                attachmentAdapter = new AttachmentAdapter();
                binding.vReviewInformation.vReviewInformationInfo.vReviewInformationAttachment.rvAttachment.setAdapter(attachmentAdapter);
                bindCoverClicks();
                bindAttachmentClick();
                // Only the information section passes this activity into vApproveInputView.
                binding.vApproveInputView.setContext(this);
                setViewVisible(binding.vReviewInformation.getRoot(), View.VISIBLE);
                break;
            case "exhibitionArea":
                attachmentAdapter = new AttachmentAdapter();
                binding.vReviewExhibitionArea.vReviewExhibitionAraAttachment.rvAttachment.setAdapter(attachmentAdapter);
                bindAttachmentClick();
                bindVenueClick();
                setViewVisible(binding.vReviewExhibitionArea.getRoot(), View.VISIBLE);
                break;
            case "exhibitorGroupApply":
            case "exhibitorApply":
                attachmentAdapter = new AttachmentAdapter();
                binding.vReviewApply.vApplyInfo.vReviewApplyAttachment.rvAttachment.setAdapter(attachmentAdapter);
                bindApplyClickListeners();
                bindAttachmentClick();
                setViewVisible(binding.vReviewApply.getRoot(), View.VISIBLE);
                break;
            case "exhibits":
                attachmentAdapter = new AttachmentAdapter();
                binding.vReviewExhibits.vReviewExhibitsInfo.vExhibitsApplyAttachment.rvAttachment.setAdapter(attachmentAdapter);
                imageAdapter = new ImageAdapter();
                binding.vReviewExhibits.vReviewExhibitsInfo.rvExhibitsCover.setAdapter(imageAdapter);
                bindCoverClicks();
                bindCoverClick();
                bindAttachmentClick();
                bindViewerUrlClick();
                setViewVisible(binding.vReviewExhibits.getRoot(), View.VISIBLE);
                break;
            case "project":
                attachmentAdapter = new AttachmentAdapter();
                binding.vReviewProject.vReviewProjectInfo.vProjectAttachment.rvAttachment.setAdapter(attachmentAdapter);
                imageAdapter = new ImageAdapter();
                binding.vReviewProject.vReviewProjectInfo.rvProjectCover.setAdapter(imageAdapter);
                bindCoverClicks();
                bindCoverClick();
                bindAttachmentClick();
                setViewVisible(binding.vReviewProject.getRoot(), View.VISIBLE);
                break;
            // The retreat section gets no adapters, so later attachment or file callbacks leave it
            // unchanged.
            case "retreatExhibition":
                setViewVisible(binding.vReviewRetreatExhibition.getRoot(), View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void showCommonList(List<CommonInfo> commonInfoList) {
        if (CollectionUtils.isNotEmpty(commonInfoList)) {
            // Two or more projects show the "next" arrow and hide the single-item "more" icon; one
            // project does the opposite.
            int size = commonInfoList.size();
            hasMultipleProjects = size > 1;
            setViewVisible(binding.vReviewApply.vApplyProject.tvNext, hasMultipleProjects ? View.VISIBLE : View.GONE);
            setViewVisible(binding.vReviewApply.vApplyProject.ivReviewProjectMore, !hasMultipleProjects
                    ? View.VISIBLE : View.GONE);
            CommonInfo commonInfo = CollectionUtils.first(commonInfoList);
            String name = "";
            String typeText = "";
            String industryText = "";
            if (commonInfo != null) {
                name = ExhibitionTextUtils.getText(commonInfo.getName());

                ConfigItem configItem = ExhibitDataCache.getInstance().getProjectTypeItem(StringUtils.nullToEmpty(commonInfo.getProjectType()));
                typeText = configItem == null ? "" : configItem.getContent();

                IndustryInfo industryInfo = ExhibitDataCache.getInstance().getIndustry(StringUtils.nullToEmpty(commonInfo.getIndustry()));
                industryText = industryInfo == null ? "" : industryInfo.getContent();
            }
            binding.vReviewApply.vApplyProject.tvReviewProjectNameText.setText(buildStyledLabel(R.string.text_review_project_name, name));
            binding.vReviewApply.vApplyProject.tvReviewProjectType.setText(buildStyledLabel(R.string.text_project_type, typeText));
            binding.vReviewApply.vApplyProject.tvReviewProjectIndustry.setText(buildStyledLabel(R.string.text_project_belonging_industry, industryText));
            setViewVisible(binding.vReviewApply.vApplyProject.getRoot(), View.VISIBLE);
        }
    }

    @Override
    public void showAgenda(List<AgendaInfo> agendaInfoList) {
        if (CollectionUtils.isNotEmpty(agendaInfoList)) {
            // Like showGuests, the list is kept only for two or more entries, and only the first
            // agenda is shown.
            int count = CollectionUtils.size(agendaInfoList);
            if (count > 1) {
                agendaList = agendaInfoList;
            }
            setViewVisible(binding.vReviewMeeting.vReviewMeetingAgenda.getRoot(), View.VISIBLE);
            setViewVisible(binding.vReviewMeeting.vReviewMeetingAgenda.tvReviewMeetingAgendaNext, count > 1 ? View.VISIBLE : View.GONE);
            AgendaInfo agendaInfo = CollectionUtils.first(agendaInfoList);
            String titleText = "";
            String titleEnText = "";
            String startTimeText = "";
            String endTimeText = "";
            String guests = "";
            String descriptionText = "";
            String descriptionEnText = "";
            if (agendaInfo != null) {
                // Builds the guest line with full-width commas. Example: names "" and "Wang" give
                // "Wang", because no separator is added while the buffer is still empty.
                StringBuilder gusetsTemp = new StringBuilder();
                List<GuestInfo> guestInfoList = agendaInfo.getAgendaGuestList();
                int size = 0;
                if (CollectionUtils.isNotEmpty(guestInfoList)) {
                    size = guestInfoList.size();
                    for (int i = 0; i < size; i++) {
                        GuestInfo guestInfo = CollectionUtils.get(guestInfoList, i);
                        if (guestInfo != null) {
                            LanguageModel name = guestInfo.getName();
                            gusetsTemp.append(name == null ? "" : name.get());
                            // A separator follows every guest but the last index, and only once
                            // some text exists.
                            if (i != size - 1 && gusetsTemp.length() > 0) {
                                gusetsTemp.append("，");
                            }
                        }
                    }
                }
                guests = gusetsTemp.toString();
                startTimeText = ExhibitionTextUtils.formatTime(agendaInfo.getStartTime());
                endTimeText = ExhibitionTextUtils.formatTime(agendaInfo.getEndTime());
                LanguageModel title = agendaInfo.getSubject();
                titleText = ExhibitionTextUtils.getZhText(title);
                titleEnText = ExhibitionTextUtils.getEnText(title);
                LanguageModel description = agendaInfo.getDescription();
                descriptionText = ExhibitionTextUtils.getZhText(description);
                descriptionEnText = ExhibitionTextUtils.getEnText(description);
            }

            binding.vReviewMeeting.vReviewMeetingAgenda.tvReviewMeetingAgendaTitle.setText(buildStyledLabel(R.string.text_review_meeting_agenda_title, titleText));
            binding.vReviewMeeting.vReviewMeetingAgenda.tvReviewMeetingAgendaTitleEn.setText(buildStyledLabel(R.string.text_review_meeting_agenda_title_en, titleEnText));
            binding.vReviewMeeting.vReviewMeetingAgenda.tvReviewMeetingAgendaStartTime.setText(buildStyledLabel(R.string.text_review_meeting_agenda_start_time, startTimeText));
            binding.vReviewMeeting.vReviewMeetingAgenda.tvReviewMeetingAgendaEndTime.setText(buildStyledLabel(R.string.text_review_meeting_agenda_end_time, endTimeText));
            binding.vReviewMeeting.vReviewMeetingAgenda.tvReviewMeetingAgendaGuest.setText(buildStyledLabel(R.string.text_review_meeting_agenda_guest, guests));
            binding.vReviewMeeting.vReviewMeetingAgenda.vReviewMeetingAgendaDesc.setText(descriptionText, true);
            binding.vReviewMeeting.vReviewMeetingAgenda.vReviewMeetingAgendaContentEn.setText(descriptionEnText, true);
        }
    }


    @Override
    public String getResString(int resId) {
        return getString(resId);
    }

    @Override
    public void showEmpty() {
        // Reveals the vContinuousReview block.
        setViewVisible(binding.vContinuousReview, View.VISIBLE);
    }


    @Override
    public void showApplyInfo(ApplyInfo data) {
        // applyInfo is kept for the click handlers and openInfoList.
        applyInfo = data;
        String topicInfoText = ExhibitionTextUtils.getText(data.getTopicInfo());

        String exhibitorIdentityText = "";
        boolean isGroup = false;
        // "EXHIBITOR_GROUP" switches the name, summary, logo, introduction and district labels to
        // group texts and hides nothing else; the industry line is shown only for non-group
        // applicants.
        String exhibitorIdentity = StringUtils.nullToEmpty(data.getAttendIdentity());
        if (TextUtils.equals(exhibitorIdentity, "EXHIBITOR")) {
            exhibitorIdentityText = getString(R.string.text_exhibitor);
        } else if (TextUtils.equals(exhibitorIdentity, "EXHIBITOR_GROUP")) {
            isGroup = true;
            exhibitorIdentityText = getString(R.string.text_exhibitor_group);
        }

        // The ownership line is shown only when the joined exhibitor group names are non-empty.
        String ownershipPavilion = ExhibitionTextUtils.joinExhibitorNames(data.getExhibitorGroupInfoList());

        if (StringUtils.isNotEmpty(ownershipPavilion)) {
            setViewVisible(binding.vReviewApply.vApplyInfo.vReviewApplyOwnershipPavilion, View.VISIBLE);
            CharSequence ownershipSequence = buildStyledLabel(R.string.text_ownership_pavilion, ownershipPavilion);
            binding.vReviewApply.vApplyInfo.vReviewApplyOwnershipPavilion.setText(ownershipSequence, true);
        }

        binding.vReviewApply.vApplyInfo.tvReviewApplyIdentitySelection.setText(buildStyledLabel(R.string.text_identity_selection, exhibitorIdentityText));
        boolean isOnlineOffline = false;
        String exhibitorTypeText = "";
        // Only "ONLINE_OFFLINE" reveals topic, booth, estimate price and attachment parts;
        // "ONLINE" sets just the exhibitor type text.
        String attendType = StringUtils.nullToEmpty(data.getAttendType());
        if (TextUtils.equals(attendType, "ONLINE_OFFLINE")) {
            exhibitorTypeText = getString(R.string.text_online_offline);
            isOnlineOffline = true;
        } else if (TextUtils.equals(attendType, "ONLINE")) {
            exhibitorTypeText = getString(R.string.text_online);
        }

        if (isOnlineOffline) {
            setViewVisible(binding.vReviewApply.vApplyInfo.tvReviewApplyTopicText, View.VISIBLE);
            binding.vReviewApply.vApplyInfo.tvReviewApplyTopicText.setText(buildStyledLabel(R.string.text_review_apply_topic, topicInfoText));
            fillBoothInfo(data);
            binding.vReviewApply.vApplyInfo.tvReviewApplyEstimatePriceText.setText(buildStyledLabel(R.string.text_review_apply_estimate_price, data.getEstimatePrice()));
            setViewVisible(binding.vReviewApply.vApplyInfo.tvReviewApplyEstimatePriceText, View.VISIBLE);
            setViewVisible(binding.vReviewApply.vApplyInfo.tvReviewApplyAttachmentText, View.VISIBLE);
            setViewVisible(binding.vReviewApply.vApplyInfo.vReviewApplyAttachment.getRoot(), View.VISIBLE);
        }
        binding.vReviewApply.vApplyInfo.tvReviewApplyExhibitors.setText(buildStyledLabel(R.string.text_exhibitors, exhibitorTypeText));


        String exhibitorName = "";
        String exhibitorShortName = "";
        String exhibitorLogo = "";
        String exhibitorDescription = "";
        String districtName = "";
        String industryName = "";
        ApplyInfo.ExhibitorInfoBean exhibitorInfoBean = data.getExhibitorInfo();
        if (exhibitorInfoBean != null) {
            exhibitorName = ExhibitionTextUtils.getText(exhibitorInfoBean.getExhibitorName());
            exhibitorShortName = StringUtils.nullToEmpty(exhibitorInfoBean.getExhibitorShortName());
            exhibitorLogo = exhibitorInfoBean.getExhibitorLogo();
            exhibitorDescription = ExhibitionTextUtils.getText(exhibitorInfoBean.getExhibitorDescription());
            districtName = ExhibitionTextUtils.getText(exhibitorInfoBean.getDistrictName());
            industryName = ExhibitionTextUtils.getText(exhibitorInfoBean.getIndustryName());
        }

        binding.vReviewApply.vApplyInfo.tvReviewApplyExhibitorNameText.setText(buildStyledLabel(isGroup
                ? R.string.text_exhibitor_group_name : R.string.text_review_apply_exhibitor_name, exhibitorName));
        binding.vReviewApply.vApplyInfo.tvReviewApplyExhibitorSummaryText.setText(buildStyledLabel(isGroup
                ? R.string.text_exhibitor_group_summary : R.string.text_review_apply_exhibitor_summary, exhibitorShortName));
        binding.vReviewApply.vApplyInfo.tvReviewApplyExhibitorLogoText.setText(isGroup
                ? R.string.text_exhibitor_group_logo : R.string.text_review_apply_exhibitor_logo);
        binding.vReviewApply.vApplyInfo.tvReviewApplyExhibitorIntroductionText.setText(isGroup
                ? R.string.text_exhibitor_group_introduction : R.string.text_review_apply_exhibitor_introduction);
        binding.vReviewApply.vApplyInfo.tvReviewApplyExhibitorDistrict.setText(buildStyledLabel(isGroup
                ? R.string.text_exhibitor_group_district : R.string.text_review_apply_exhibitor_district, districtName));
        binding.vReviewApply.vApplyInfo.tvReviewApplyExhibitorIntroduction.setText(exhibitorDescription);
        if (!isGroup) {
            binding.vReviewApply.vApplyInfo.tvReviewApplyIndustry.setText(buildStyledLabel(R.string.text_project_belonging_industry, industryName));
            setViewVisible(binding.vReviewApply.vApplyInfo.tvReviewApplyIndustry, View.VISIBLE);
        }
        ImageLoader.loadUrlWithCurrentDrawable(this, exhibitorLogo, binding.vReviewApply.vApplyInfo.ivReviewApplyExhibitorLogo);
    }

    @Override
    public void detach() {
        // Resets the click guard and tears down any failure dialog view when the view is detached.
        if (clickGuard != null) {
            clickGuard.reset();
        }
        if (commonDialog != null) {
            commonDialog.onDestroyView();
        }
    }

    @Override
    public void showApplyResult(String ownershipPavilion, String exhibitName, String desc) {
        if (StringUtils.isNotEmpty(ownershipPavilion)) {
            CharSequence ownershipSequence = buildStyledLabel(R.string.text_ownership_pavilion, ownershipPavilion);
            binding.vReviewRetreatExhibition.vReviewRetreatExhibitionOwnershipPavilion.setText(ownershipSequence, true);
            setViewVisible(binding.vReviewRetreatExhibition.vReviewRetreatExhibitionOwnershipPavilion, View.VISIBLE);
        }
        binding.vReviewRetreatExhibition.tvReviewRetreatExhibitionNameText.setText(buildStyledLabel(R.string.text_review_retreat_exhibition_name, exhibitName));
        binding.vReviewRetreatExhibition.tvReviewExhibitionDesc.setText(desc);
    }

    @Override
    public void exit() {
        // Closes a pending loading dialog before finishing, so it does not outlive the activity.
        dismissLoadingDialog();
        finish();
    }

    @Override
    public void showNodes(List<NodeInfo> nodeInfoList) {
        // Drops null nodes and nodes still "AUDITING". The record block appears only when some
        // remain and initListener has created the adapter.
        if (CollectionUtils.isNotEmpty(nodeInfoList)) {
            // 待审排除
            List<NodeInfo> filtedItems = new ArrayList<>();
            for (NodeInfo nodeInfo : nodeInfoList) {
                if (nodeInfo == null) {
                    continue;
                }
                //审核中的节点不显示
                if (TextUtils.equals(nodeInfo.getAuditStatus(), "AUDITING")) {
                    continue;
                }
                filtedItems.add(nodeInfo);
            }
            if (approveRecordAdapter != null && CollectionUtils.isNotEmpty(filtedItems)) {
                setViewVisible(binding.vApplyApproveRecord.getRoot(), View.VISIBLE);
                approveRecordAdapter.setList(filtedItems);
            }
        }
    }

    @Override
    public void showReAuditDialog(String message, String desc) {
        // Only desc reaches the dialog; message is not used.
        showReviewFailedDialog(desc);
    }

    @Override
    public void showTitle(String title) {
        setViewVisible(binding.vReviewStatus.tvOwnerName, View.VISIBLE);
        binding.vReviewStatus.tvOwnerName.setText(buildStyledLabel(R.string.text_owner_title, title));
    }

    @Override
    public void initView(Bundle state) {
        // clickGuard must exist before any click, because onClick and the attachment handler call
        // it without a null check.
        clickGuard = new RateLimiter();
        // A user with no stored value starts with continuous review turned on.
        boolean continuousStatus = PrefsStore.getDefault().getBoolean(buildContinuousStatusKey(), true);
        binding.ivContinuousReviewStatus.setSelected(continuousStatus);
        initListener();
    }

    @Override
    public void submitForm(String reviewTitel, String createTime, String reviewStatus, String failedReson) {
        // The badge is hidden first and then shown only for SUCCESSED and FAILED. AUDITING and
        // unknown statuses keep the await color; unknown ones also get empty text.
        binding.vReviewStatus.tvReviewType.setText(reviewTitel);
        binding.vReviewStatus.tvReviewCreateTime.setText(createTime);

        binding.vReviewStatus.ivReviewStatus.setVisibility(View.GONE);
        int color = ContextCompat.getColor(this, R.color.color_review_await);
        String reviewText = "";
        // The English badge images are used only when LanguageHelper reports exactly "en".
        boolean isEn = TextUtils.equals("en", LanguageHelper.getLanguage());
        if (TextUtils.equals(reviewStatus, "AUDITING")) {
            reviewText = getString(R.string.text_reviews);
        } else if (TextUtils.equals(reviewStatus, "SUCCESSED")) {
            setReviewStatusIcon(isEn ? R.drawable.icon_review_status_pass_en : R.drawable.icon_review_status_pass);
            reviewText = getString(R.string.text_passed_review);
            color = ContextCompat.getColor(this, R.color.color_review_pass);
        } else if (TextUtils.equals(reviewStatus, "FAILED")) {
            setReviewStatusIcon(isEn ? R.drawable.icon_review_status_failed_en : R.drawable.icon_review_status_failed);
            reviewText = getString(R.string.text_review_failed);
            color = ContextCompat.getColor(this, R.color.color_review_failed);
        }
        binding.vReviewStatus.tvReviewStatus.setTextColor(color);
        binding.vReviewStatus.tvReviewStatus.setText(reviewText);
    }

    @Override
    public void showApproveItems(ArrayList<ApproveItemInfo> itemInfoList) {
        // approveItems is what validateApproveInput checks, so storing it here turns the
        // empty-field check on.
        setViewVisible(binding.vApproveInputView, View.VISIBLE);
        this.approveItems = itemInfoList;
        binding.vApproveInputView.setData(itemInfoList);
    }

    @Override
    public void onClick(View view) {
        // A true result from clickGuard.checkObject ends the click early, before any id is
        // dispatched.
        if (clickGuard.checkObject(view)) {
            return;
        }
        int controlId = view.getId();
        if (controlId == R.id.iv_continuous_review_status) {
            // Flips the toggle, then saves the new state asynchronously under the per-user key.
            binding.ivContinuousReviewStatus.setSelected(!binding.ivContinuousReviewStatus.isSelected());
            String key = buildContinuousStatusKey();
            PrefsStore.getDefault().putBooleanAsync(key, binding.ivContinuousReviewStatus.isSelected());
        } else if (controlId == R.id.tv_pass) {
            submitApproval();
        } else if (controlId == R.id.tv_reject) {
            openRejectReason();
        }
    }

    @Override
    public void onError(String error) {
        // The loading dialog is always dismissed on error, but a toast appears only for a
        // non-empty message.
        dismissLoadingDialog();
        if (StringUtils.isNotEmpty(error)) {
            ToastUtil.showToast(error);
        }
    }

    @Override
    public void showLiveDetail(LiveDetail liveDetail) {
        // Chinese and English texts are both taken from the same LanguageModel fields.
        String name = ExhibitionTextUtils.getZhText(liveDetail.getBusinessTitle());
        String nameEn = ExhibitionTextUtils.getEnText(liveDetail.getBusinessTitle());
        binding.vReviewLive.vReviewLiveInfo.tvReviewLiveName.setText(buildStyledLabel(R.string.text_live_name, name));
        binding.vReviewLive.vReviewLiveInfo.tvReviewLiveNameEn.setText(buildStyledLabel(R.string.text_live_name_en, nameEn));
        String anchor = StringUtils.nullToEmpty(liveDetail.getHostUserName());
        binding.vReviewLive.vReviewLiveInfo.tvReviewLiveAnchor.setText(buildStyledLabel(R.string.text_live_anchor, anchor));
        String startTime = ExhibitionTextUtils.formatTime(liveDetail.getPlanStartTime());
        binding.vReviewLive.vReviewLiveInfo.tvReviewLiveStartTime.setText(buildStyledLabel(R.string.text_live_start_time, startTime));
        String endTime = ExhibitionTextUtils.formatTime(liveDetail.getPlanEndTime());
        binding.vReviewLive.vReviewLiveInfo.tvReviewLiveEndTime.setText(buildStyledLabel(R.string.text_live_end_time, endTime));
        String description = ExhibitionTextUtils.getZhText(liveDetail.getBusinessDesc());
        String descriptionEn = ExhibitionTextUtils.getEnText(liveDetail.getBusinessDesc());
        binding.vReviewLive.vReviewLiveInfo.vReviewLiveDesc.setText(description, true);
        binding.vReviewLive.vReviewLiveInfo.vReviewLiveDescEn.setText(descriptionEn, true);

        List<LabelInfo> labelInfoList = ExhibitionTextUtils.toLabelInfos(liveDetail.getTagList());
        if (CollectionUtils.isNotEmpty(labelInfoList)) {
            binding.vReviewLive.vReviewLiveInfo.vReviewLiveLabel.setContent(labelInfoList);
        }

        this.coverUrl = liveDetail.getCoverPic();
        ImageLoader.loadUrlWithCurrentDrawable(this, coverUrl, binding.vReviewLive.vReviewLiveInfo.vLiveCover.ivReviewCover);
        videoUrl = liveDetail.getCoverVideo();
        if (StringUtils.isNotEmpty(videoUrl)) {
            setViewVisible(binding.vReviewLive.vReviewLiveInfo.vLiveCover.vCoverVideo.getRoot(), View.VISIBLE);
            ImageLoader.loadUrlWithCurrentDrawable(this, videoUrl, binding.vReviewLive.vReviewLiveInfo.vLiveCover.vCoverVideo.ivVideoCover);
        }

        String source = StringUtils.nullToEmpty(liveDetail.getSourceName());
        binding.vReviewLive.vReviewLiveConfiguration.tvReviewLiveSource.setText(buildStyledLabel(R.string.text_live_source, source));
        String reminisce = "";
        // reviewable is a nullable Integer, so null is checked before unboxing. Null or any value
        // other than 0 and 1 leaves the label empty.
        Integer reminisceFlag = liveDetail.getReviewable();
        if (reminisceFlag != null && reminisceFlag == 1) {
            reminisce = getString(R.string.text_reviewable_yes);
        } else if (reminisceFlag != null && reminisceFlag == 0) {
            reminisce = getString(R.string.text_reviewable_no);
        }
        binding.vReviewLive.vReviewLiveConfiguration.tvReviewLiveReminisceSettings.setText(buildStyledLabel(R.string.text_live_reminisce_settings, reminisce));
    }

    @Override
    public void showCommonItems(List<CommonInfo> commonInfoList) {
        if (CollectionUtils.isNotEmpty(commonInfoList)) {
            // Two or more exhibits show the "next" arrow and hide the "more" icon; a click then
            // opens the list instead of the first exhibit.
            int size = commonInfoList.size();
            hasMultipleExhibits = size > 1;
            setViewVisible(binding.vReviewApply.vApplyExhibits.tvNext, hasMultipleExhibits ? View.VISIBLE : View.GONE);
            setViewVisible(binding.vReviewApply.vApplyExhibits.ivReviewExhibitsMore, !hasMultipleExhibits
                    ? View.VISIBLE : View.GONE);
            CommonInfo commonInfo = CollectionUtils.first(commonInfoList);
            String exhibitName = "";
            String exhibitPrice = "";
            String exhibitType = "";
            if (commonInfo != null) {
                exhibitName = ExhibitionTextUtils.getText(commonInfo.getName());
                exhibitPrice = StringUtils.nullToEmpty(commonInfo.getPrice());
                ArrayList<CategoryBean> selectedCategoryList = new ArrayList<>();
                ArrayList<CategoryBean> superParentCategoryList = new ArrayList<>();
                // Categories are flattened into super-parent and selected lists, and only the
                // selected names are joined for the type line.
                CategoryFlattener.flattenCategories(commonInfo.getProductCategoryInfoList(), superParentCategoryList, selectedCategoryList);
                exhibitType = ExhibitionTextUtils.joinCategoryNames(selectedCategoryList);
            }
            binding.vReviewApply.vApplyExhibits.tvReviewExhibitsNameText.setText(buildStyledLabel(R.string.text_review_exhibits_name, exhibitName));
            binding.vReviewApply.vApplyExhibits.tvReviewExhibitsTypeText.setText(buildStyledLabel(R.string.text_review_exhibits_type, exhibitType));
            binding.vReviewApply.vApplyExhibits.tvReviewExhibitsPriceText.setText(buildStyledLabel(R.string.text_review_exhibits_price, exhibitPrice));
            setViewVisible(binding.vReviewApply.vApplyExhibits.getRoot(), View.VISIBLE);
        }

    }

    @Override
    public void showDetails(CommonInfo commonInfo) {
        // 展品名称
        LanguageModel name = commonInfo.getName();
        // Fills the exhibit section and sets videoUrl and externalUrl, which the cover-video and
        // link click handlers read.
        String nameText = ExhibitionTextUtils.getZhText(name);
        String nameEnText = ExhibitionTextUtils.getEnText(name);
        binding.vReviewExhibits.vReviewExhibitsInfo.tvExhibitsName.setText(buildStyledLabel(R.string.text_review_exhibits_name, nameText));
        binding.vReviewExhibits.vReviewExhibitsInfo.tvExhibitsNameEnglish.setText(buildStyledLabel(R.string.text_review_exhibits_name_english, nameEnText));
        // 展品分类
        String categoryNamesText = "";
        CommonInfo.CategoryNameListBean categoryNameListBean = commonInfo.getCategoryNameList();
        if (categoryNameListBean != null) {
            List<String> categoryNameList = categoryNameListBean.get();
            if (CollectionUtils.isNotEmpty(categoryNameList)) {
                StringBuilder categoryNamesTemp = new StringBuilder();
                int size = categoryNameList.size();
                // Joins category names with full-width commas. Example: ["A","B","C"] gives
                // "A，B，C", and one name gives just that name.
                for (int i = 0; i < size; i++) {
                    categoryNamesTemp.append(categoryNameList.get(i));
                    if (i != size - 1) {
                        categoryNamesTemp.append("，");
                    }
                }
                categoryNamesText = categoryNamesTemp.toString();
            }
        }
        binding.vReviewExhibits.vReviewExhibitsInfo.tvExhibitsCategory.setText(buildStyledLabel(R.string.text_exhibit_category, categoryNamesText));
        // 展品费用
        String priceText = StringUtils.nullToEmpty(commonInfo.getPrice());
        binding.vReviewExhibits.vReviewExhibitsInfo.tvExhibitsPrice.setText(buildStyledLabel(R.string.text_exhibit_price, priceText));

        // 展品视频
        videoUrl = commonInfo.getCoverVideo();
        Logger.debug("productDetails", "mVideoUrl url ---------- " + videoUrl);
        if (StringUtils.isNotEmpty(videoUrl)) {
            binding.vReviewExhibits.vReviewExhibitsInfo.vCoverVideo.getRoot().setVisibility(View.VISIBLE);
            ImageLoader.loadUrlWithCurrentDrawable(this, videoUrl, binding.vReviewExhibits.vReviewExhibitsInfo.vCoverVideo.ivVideoCover);
        }

        // 展品卖点
        String sellingPointZh = "";
        String sellingPointEn = "";
        // Without extParam, both selling-point labels stay empty and externalUrl keeps its earlier
        // value.
        CommonInfo.ExtParamBean extParamBean = commonInfo.getExtParam();
        if (extParamBean != null) {
            LanguageModel sellingPoint = extParamBean.getSellingPoint();
            sellingPointZh = ExhibitionTextUtils.getZhText(sellingPoint);
            sellingPointEn = ExhibitionTextUtils.getEnText(sellingPoint);
            // 外链
            externalUrl = extParamBean.getExternalLink();
        }

        Logger.debug("productDetails", "mWebUrl url ---------- " + externalUrl);
        // The external link is visible only when a URL exists; bindViewerUrlClick checks the same
        // field again on click.
        setViewVisible(binding.vReviewExhibits.vReviewExhibitsInfo.tvViewerUrl,
                StringUtils.isNotEmpty(externalUrl) ? View.VISIBLE : View.GONE);
        binding.vReviewExhibits.vReviewExhibitsInfo.tvExhibitsSellingPointDesc.setText(buildStyledLabel(R.string.text_exhibits_selling_point_desc, sellingPointZh));
        binding.vReviewExhibits.vReviewExhibitsInfo.tvExhibitsSellingPointDescEnglish.setText(buildStyledLabel(R.string.text_exhibits_selling_point_desc_english, sellingPointEn));

        // 描述
        String desc = ExhibitionTextUtils.getText(commonInfo.getDesc());
        Logger.debug("productDetails", "desc url ---------- " + desc);
        binding.vReviewExhibits.vReviewExhibitsContent.tvContentText.setText(R.string.text_description);
        binding.vReviewExhibits.vReviewExhibitsContent.vReviewContent.loadContent(desc);
    }

    @Override
    public void showMaterialsWithTitle(List<MaterialsInfo> materialsInfoList, String type) {
        // Does nothing until showSignature has created an adapter, and nothing for an empty list.
        if (attachmentAdapter != null) {
            if (CollectionUtils.isNotEmpty(materialsInfoList)) {
                // The apply branch checks the stored reviewType while the other branches check the
                // type argument, so apply sections show attachments whatever type is passed.
                if (TextUtils.equals(type, "exhibitionArea")) {
                    setViewVisible(binding.vReviewExhibitionArea.vReviewExhibitionAraAttachment.getRoot(), View.VISIBLE);
                } else if (TextUtils.equals(reviewType, "exhibitorApply")
                        || TextUtils.equals(reviewType, "exhibitorGroupApply")) {
                    setViewVisible(binding.vReviewApply.vApplyInfo.vReviewApplyAttachment.getRoot(), View.VISIBLE);
                } else if (TextUtils.equals(type, "meeting")) {
                    setViewVisible(binding.vReviewMeeting.vReviewMeetingBasic.vReviewMeetingAttachment.getRoot(), View.VISIBLE);
                } else if (TextUtils.equals(type, "information")) {
                    setViewVisible(binding.vReviewInformation.vReviewInformationInfo.vReviewInformationAttachment.getRoot(), View.VISIBLE);
                } else if (TextUtils.equals(type, "live")) {
                    setViewVisible(binding.vReviewLive.vReviewLiveInfo.vReviewLiveAttachment.getRoot(), View.VISIBLE);
                } else if (TextUtils.equals(type, "project")) {
                    setViewVisible(binding.vReviewProject.vReviewProjectInfo.vProjectAttachment.getRoot(), View.VISIBLE);
                } else if (TextUtils.equals(type, "exhibits")) {
                    setViewVisible(binding.vReviewExhibits.vReviewExhibitsInfo.vExhibitsApplyAttachment.getRoot(), View.VISIBLE);
                }
                attachmentAdapter.setList(materialsInfoList);
            }
        }
    }

    @Override
    public void showTip(String showTip) {
        // For exhibits and project reviews the line is hidden but still updated with the new text.
        if (TextUtils.equals(reviewType, "exhibits")
                || TextUtils.equals(reviewType, "project")) {
            setViewVisible(binding.vReviewStatus.tvRelegationExhibitionText, View.GONE);
        } else {
            setViewVisible(binding.vReviewStatus.tvRelegationExhibitionText, View.VISIBLE);
        }
        CharSequence relegation = buildStyledLabel(R.string.text_relegation_exhibition, showTip);
        binding.vReviewStatus.tvRelegationExhibitionText.setText(relegation);
    }
}
