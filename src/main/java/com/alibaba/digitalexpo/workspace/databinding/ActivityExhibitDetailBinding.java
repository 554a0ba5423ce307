/*
 * Binds the activity_exhibit_detail layout to typed fields through the same inflate-then-bind path
 * as ActivityExhibitAddBinding. inflate builds the tree from the layout resource, bind checks 27
 * child ids one after another, and the private constructor stores the root plus every found view.
 * Beside ids also used by the add binding, this tree binds a RecyclerView and two ItemWebView
 * fields. Several shared id names map to different view classes here than in the add binding.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.view.ImageSelectView;
import com.alibaba.digitalexpo.workspace.view.ItemFlowLayout;
import com.alibaba.digitalexpo.workspace.view.ItemRevealView;
import com.alibaba.digitalexpo.workspace.view.ItemWebView;
import com.alibaba.digitalexpo.workspace.view.WrapRevealView;

/**
 * Holds final references only; bind is the sole way to an instance, so a caller cannot get one
 * with a view left unset.
 */
public final class ActivityExhibitDetailBinding implements ViewBinding {
  /**
   * Private root, cast from the View given to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final CommonToolBar ctbTitle;

  @NonNull
  public final FrameLayout flBottomBar;

  @NonNull
  public final View itemDivider;

  /**
   * Typed ItemFlowLayout here, while the add binding types the same id name as ItemSelectorView.
   * Each binding fixes the expected type for its own layout, so a mismatch shows up only as a
   * ClassCastException in bind.
   */
  @NonNull
  public final ItemFlowLayout itemExhibitCategory;

  /**
   * The name and price ids bind to ItemRevealView here, where the add binding uses ItemInputView.
   */
  @NonNull
  public final ItemRevealView itemExhibitName;

  @NonNull
  public final ItemRevealView itemExhibitNameEn;

  @NonNull
  public final ItemRevealView itemExhibitPrice;

  @NonNull
  public final ImageView ivForce;

  @NonNull
  public final LinearLayout llExhibitCover;

  @NonNull
  public final LinearLayout llMaterials;

  /**
   * This class only finds the RecyclerView; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvAttachment;

  @NonNull
  public final TextView tvCoverTips;

  @NonNull
  public final TextView tvCoverVideo;

  @NonNull
  public final TextView tvExhibitBasic;

  @NonNull
  public final TextView tvExhibitDetail;

  @NonNull
  public final TextView tvMaterials;

  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final TextView tvReviewStatus;

  @NonNull
  public final TextView tvReviewStatusTitle;

  @NonNull
  public final WrapRevealView viewExhibitDesc;

  @NonNull
  public final WrapRevealView viewExhibitDescEn;

  @NonNull
  public final WrapRevealView viewExternalLink;

  @NonNull
  public final ImageSelectView viewImageSelect;

  /**
   * The two ItemWebView fields sit under view_reveal_detail and view_reveal_detail_en, which are
   * looked up in that order just before view_video_select.
   */
  @NonNull
  public final ItemWebView viewRevealDetail;

  @NonNull
  public final ItemWebView viewRevealDetailEn;

  @NonNull
  public final ImageSelectView viewVideoSelect;

  /**
   * Takes 28 references, root first, in the order bind passes them. Swapping two arguments of the
   * same type, such as two of the nine TextViews, would still compile, so the order here and in
   * bind must change together.
   */
  private ActivityExhibitDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnEdit, @NonNull CommonToolBar ctbTitle,
      @NonNull FrameLayout flBottomBar, @NonNull View itemDivider,
      @NonNull ItemFlowLayout itemExhibitCategory, @NonNull ItemRevealView itemExhibitName,
      @NonNull ItemRevealView itemExhibitNameEn, @NonNull ItemRevealView itemExhibitPrice,
      @NonNull ImageView ivForce, @NonNull LinearLayout llExhibitCover,
      @NonNull LinearLayout llMaterials, @NonNull RecyclerView rvAttachment,
      @NonNull TextView tvCoverTips, @NonNull TextView tvCoverVideo,
      @NonNull TextView tvExhibitBasic, @NonNull TextView tvExhibitDetail,
      @NonNull TextView tvMaterials, @NonNull TextView tvRejectReason,
      @NonNull TextView tvReviewStatus, @NonNull TextView tvReviewStatusTitle,
      @NonNull WrapRevealView viewExhibitDesc, @NonNull WrapRevealView viewExhibitDescEn,
      @NonNull WrapRevealView viewExternalLink, @NonNull ImageSelectView viewImageSelect,
      @NonNull ItemWebView viewRevealDetail, @NonNull ItemWebView viewRevealDetailEn,
      @NonNull ImageSelectView viewVideoSelect) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.ctbTitle = ctbTitle;
    this.flBottomBar = flBottomBar;
    this.itemDivider = itemDivider;
    this.itemExhibitCategory = itemExhibitCategory;
    this.itemExhibitName = itemExhibitName;
    this.itemExhibitNameEn = itemExhibitNameEn;
    this.itemExhibitPrice = itemExhibitPrice;
    this.ivForce = ivForce;
    this.llExhibitCover = llExhibitCover;
    this.llMaterials = llMaterials;
    this.rvAttachment = rvAttachment;
    this.tvCoverTips = tvCoverTips;
    this.tvCoverVideo = tvCoverVideo;
    this.tvExhibitBasic = tvExhibitBasic;
    this.tvExhibitDetail = tvExhibitDetail;
    this.tvMaterials = tvMaterials;
    this.tvRejectReason = tvRejectReason;
    this.tvReviewStatus = tvReviewStatus;
    this.tvReviewStatusTitle = tvReviewStatusTitle;
    this.viewExhibitDesc = viewExhibitDesc;
    this.viewExhibitDescEn = viewExhibitDescEn;
    this.viewExternalLink = viewExternalLink;
    this.viewImageSelect = viewImageSelect;
    this.viewRevealDetail = viewRevealDetail;
    this.viewRevealDetailEn = viewRevealDetailEn;
    this.viewVideoSelect = viewVideoSelect;
  }

  /**
   * Gives back the root passed to bind; the other fields all come from lookups under it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so nothing is attached and no container-specific layout params are
   * generated for the root.
   */
  @NonNull
  public static ActivityExhibitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, addView dereferences the parent, so a null parent fails with
   * NullPointerException; with false, parent may be null.
   */
  @NonNull
  public static ActivityExhibitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself here; the explicit addView below is the only attach, and
    // it happens before bind checks the ids.
    View root = inflater.inflate(R.layout.activity_exhibit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first of the 27 ids that has no view and throws. Example: with only rv_attachment
   * and tv_materials absent, the lookups end at rv_attachment, the 12th, and tv_materials, the
   * 17th, is never tried.
   */
  @NonNull
  public static ActivityExhibitDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every null result breaks out of this block with id left at the failed lookup; the block
    // never completes normally, because a full pass returns from inside it.
    missingId: {
      id = R.id.btn_edit;
      // The lookup's generic result is assigned straight to TextView, so a view of a different
      // class under btn_edit throws ClassCastException instead of counting as missing.
      TextView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.ctb_title;
      CommonToolBar ctbTitle = rootView.findViewById(id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.fl_bottom_bar;
      FrameLayout flBottomBar = rootView.findViewById(id);
      if (flBottomBar == null) {
        break missingId;
      }

      id = R.id.item_divider;
      // Any View subclass satisfies this lookup, so only absence can make it fail.
      View itemDivider = rootView.findViewById(id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.item_exhibit_category;
      ItemFlowLayout itemExhibitCategory = rootView.findViewById(id);
      if (itemExhibitCategory == null) {
        break missingId;
      }

      id = R.id.item_exhibit_name;
      ItemRevealView itemExhibitName = rootView.findViewById(id);
      if (itemExhibitName == null) {
        break missingId;
      }

      id = R.id.item_exhibit_name_en;
      ItemRevealView itemExhibitNameEn = rootView.findViewById(id);
      if (itemExhibitNameEn == null) {
        break missingId;
      }

      id = R.id.item_exhibit_price;
      ItemRevealView itemExhibitPrice = rootView.findViewById(id);
      if (itemExhibitPrice == null) {
        break missingId;
      }

      id = R.id.iv_force;
      ImageView ivForce = rootView.findViewById(id);
      if (ivForce == null) {
        break missingId;
      }

      id = R.id.ll_exhibit_cover;
      LinearLayout llExhibitCover = rootView.findViewById(id);
      if (llExhibitCover == null) {
        break missingId;
      }

      id = R.id.ll_materials;
      LinearLayout llMaterials = rootView.findViewById(id);
      if (llMaterials == null) {
        break missingId;
      }

      id = R.id.rv_attachment;
      RecyclerView rvAttachment = rootView.findViewById(id);
      if (rvAttachment == null) {
        break missingId;
      }

      id = R.id.tv_cover_tips;
      TextView tvCoverTips = rootView.findViewById(id);
      if (tvCoverTips == null) {
        break missingId;
      }

      id = R.id.tv_cover_video;
      TextView tvCoverVideo = rootView.findViewById(id);
      if (tvCoverVideo == null) {
        break missingId;
      }

      id = R.id.tv_exhibit_basic;
      TextView tvExhibitBasic = rootView.findViewById(id);
      if (tvExhibitBasic == null) {
        break missingId;
      }

      id = R.id.tv_exhibit_detail;
      TextView tvExhibitDetail = rootView.findViewById(id);
      if (tvExhibitDetail == null) {
        break missingId;
      }

      id = R.id.tv_materials;
      TextView tvMaterials = rootView.findViewById(id);
      if (tvMaterials == null) {
        break missingId;
      }

      id = R.id.tv_reject_reason;
      TextView tvRejectReason = rootView.findViewById(id);
      if (tvRejectReason == null) {
        break missingId;
      }

      id = R.id.tv_review_status;
      TextView tvReviewStatus = rootView.findViewById(id);
      if (tvReviewStatus == null) {
        break missingId;
      }

      id = R.id.tv_review_status_title;
      TextView tvReviewStatusTitle = rootView.findViewById(id);
      if (tvReviewStatusTitle == null) {
        break missingId;
      }

      id = R.id.view_exhibit_desc;
      WrapRevealView viewExhibitDesc = rootView.findViewById(id);
      if (viewExhibitDesc == null) {
        break missingId;
      }

      id = R.id.view_exhibit_desc_en;
      WrapRevealView viewExhibitDescEn = rootView.findViewById(id);
      if (viewExhibitDescEn == null) {
        break missingId;
      }

      id = R.id.view_external_link;
      WrapRevealView viewExternalLink = rootView.findViewById(id);
      if (viewExternalLink == null) {
        break missingId;
      }

      id = R.id.view_image_select;
      ImageSelectView viewImageSelect = rootView.findViewById(id);
      if (viewImageSelect == null) {
        break missingId;
      }

      id = R.id.view_reveal_detail;
      ItemWebView viewRevealDetail = rootView.findViewById(id);
      if (viewRevealDetail == null) {
        break missingId;
      }

      id = R.id.view_reveal_detail_en;
      ItemWebView viewRevealDetailEn = rootView.findViewById(id);
      if (viewRevealDetailEn == null) {
        break missingId;
      }

      id = R.id.view_video_select;
      ImageSelectView viewVideoSelect = rootView.findViewById(id);
      if (viewVideoSelect == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a ConstraintLayout; otherwise
      // ClassCastException is thrown after all 27 lookups succeed.
      return new ActivityExhibitDetailBinding((ConstraintLayout) rootView, btnEdit, ctbTitle,
          flBottomBar, itemDivider, itemExhibitCategory, itemExhibitName, itemExhibitNameEn,
          itemExhibitPrice, ivForce, llExhibitCover, llMaterials, rvAttachment, tvCoverTips,
          tvCoverVideo, tvExhibitBasic, tvExhibitDetail, tvMaterials, tvRejectReason,
          tvReviewStatus, tvReviewStatusTitle, viewExhibitDesc, viewExhibitDescEn, viewExternalLink,
          viewImageSelect, viewRevealDetail, viewRevealDetailEn, viewVideoSelect);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // names the absent view instead of a raw integer, and Resources throws NotFoundException if it
    // does not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
