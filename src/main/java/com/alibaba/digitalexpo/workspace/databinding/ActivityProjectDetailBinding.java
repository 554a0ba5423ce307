/*
 * Holds typed references to the twenty-eight views with IDs in the activity_project_detail layout,
 * plus its root, so callers use fields instead of searching by ID. Either inflate variant turns
 * the layout into a view tree and passes its root to bind. bind looks up each ID in a fixed order
 * and builds the object only when all of them are found. The first missing ID stops the lookup and
 * raises a NullPointerException naming that resource, so a returned binding never holds a null
 * field. The fields are final and set once, so a binding stays tied to the one view tree it was
 * made from.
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
import com.alibaba.digitalexpo.workspace.view.ItemRevealView;
import com.alibaba.digitalexpo.workspace.view.ItemWebView;

public final class ActivityProjectDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final CommonToolBar ctbTitle;

  @NonNull
  public final FrameLayout flBottomBar;

  /**
   * Typed as plain View because bind looks it up without a cast, so any view class may carry the
   * item_divider ID.
   */
  @NonNull
  public final View itemDivider;

  /**
   * bind casts to ItemRevealView for all eight of these fields, so the layout must use that class
   * or a subclass under each matching ID, or the cast throws ClassCastException.
   */
  @NonNull
  public final ItemRevealView itemIndustry;

  @NonNull
  public final ItemRevealView itemInvestmentMethod;

  @NonNull
  public final ItemRevealView itemProjectLocation;

  @NonNull
  public final ItemRevealView itemProjectLocationEn;

  @NonNull
  public final ItemRevealView itemProjectName;

  @NonNull
  public final ItemRevealView itemProjectNameEn;

  @NonNull
  public final ItemRevealView itemProjectType;

  @NonNull
  public final ItemRevealView itemTotalAmount;

  @NonNull
  public final ImageView ivForce;

  @NonNull
  public final LinearLayout llMaterials;

  @NonNull
  public final LinearLayout llProjectCover;

  @NonNull
  public final RecyclerView rvAttachment;

  @NonNull
  public final TextView tvCoverTips;

  @NonNull
  public final TextView tvCoverVideo;

  @NonNull
  public final TextView tvMaterials;

  @NonNull
  public final TextView tvProjectBasic;

  @NonNull
  public final TextView tvProjectDetail;

  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final TextView tvReviewStatus;

  @NonNull
  public final TextView tvReviewStatusTitle;

  @NonNull
  public final ImageSelectView viewImageSelect;

  @NonNull
  public final ItemWebView viewProjectDesc;

  @NonNull
  public final ItemWebView viewProjectDescEn;

  @NonNull
  public final ImageSelectView viewVideoSelect;

  /**
   * Private so that only bind can create an instance, after every argument has passed its null
   * check. Many parameters share a type (eight ItemRevealView, nine TextView, two ImageSelectView,
   * two ItemWebView), so two of them swapped in the call at the end of bind would still compile;
   * the order must be kept in step by hand.
   */
  private ActivityProjectDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnEdit, @NonNull CommonToolBar ctbTitle,
      @NonNull FrameLayout flBottomBar, @NonNull View itemDivider,
      @NonNull ItemRevealView itemIndustry, @NonNull ItemRevealView itemInvestmentMethod,
      @NonNull ItemRevealView itemProjectLocation, @NonNull ItemRevealView itemProjectLocationEn,
      @NonNull ItemRevealView itemProjectName, @NonNull ItemRevealView itemProjectNameEn,
      @NonNull ItemRevealView itemProjectType, @NonNull ItemRevealView itemTotalAmount,
      @NonNull ImageView ivForce, @NonNull LinearLayout llMaterials,
      @NonNull LinearLayout llProjectCover, @NonNull RecyclerView rvAttachment,
      @NonNull TextView tvCoverTips, @NonNull TextView tvCoverVideo, @NonNull TextView tvMaterials,
      @NonNull TextView tvProjectBasic, @NonNull TextView tvProjectDetail,
      @NonNull TextView tvRejectReason, @NonNull TextView tvReviewStatus,
      @NonNull TextView tvReviewStatusTitle, @NonNull ImageSelectView viewImageSelect,
      @NonNull ItemWebView viewProjectDesc, @NonNull ItemWebView viewProjectDescEn,
      @NonNull ImageSelectView viewVideoSelect) {
    // Plain assignments with no checks; the fields are non-null only because bind tested each
    // value before calling.
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.ctbTitle = ctbTitle;
    this.flBottomBar = flBottomBar;
    this.itemDivider = itemDivider;
    this.itemIndustry = itemIndustry;
    this.itemInvestmentMethod = itemInvestmentMethod;
    this.itemProjectLocation = itemProjectLocation;
    this.itemProjectLocationEn = itemProjectLocationEn;
    this.itemProjectName = itemProjectName;
    this.itemProjectNameEn = itemProjectNameEn;
    this.itemProjectType = itemProjectType;
    this.itemTotalAmount = itemTotalAmount;
    this.ivForce = ivForce;
    this.llMaterials = llMaterials;
    this.llProjectCover = llProjectCover;
    this.rvAttachment = rvAttachment;
    this.tvCoverTips = tvCoverTips;
    this.tvCoverVideo = tvCoverVideo;
    this.tvMaterials = tvMaterials;
    this.tvProjectBasic = tvProjectBasic;
    this.tvProjectDetail = tvProjectDetail;
    this.tvRejectReason = tvRejectReason;
    this.tvReviewStatus = tvReviewStatus;
    this.tvReviewStatusTitle = tvReviewStatusTitle;
    this.viewImageSelect = viewImageSelect;
    this.viewProjectDesc = viewProjectDesc;
    this.viewProjectDescEn = viewProjectDescEn;
    this.viewVideoSelect = viewVideoSelect;
  }

  /**
   * Required by ViewBinding; returns the same root view that bind received, typed as
   * ConstraintLayout because bind casts it to that class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the layout_
   * attributes on the XML root element are dropped.
   */
  @NonNull
  public static ActivityProjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build the root's layout params from the parent's type,
    // but attach is always false. With true, inflate would return parent instead of the new root,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_project_detail, parent, false);
    // When attachToParent is true, parent must be non-null because it is used directly. The view
    // is added only after inflation, so the binding still wraps the new root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a view tree inflated elsewhere. findViewById searches rootView and all its
   * descendants, so each ID only has to be present somewhere under it. rootView itself must be a
   * ConstraintLayout.
   */
  @NonNull
  public static ActivityProjectDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // A failed lookup breaks out of the labelled block and skips the return, so the code after the
    // block runs only on failure, with id still holding the resource that was being searched.
    missingId: {
      // The IDs are checked in alphabetical order of their names. If btn_edit and tv_materials
      // were both absent, only btn_edit would be reported, because the first break ends the
      // search.
      id = R.id.btn_edit;
      // Each cast assumes the view with this ID has the declared class. A view of another class
      // throws ClassCastException here, not the NullPointerException below.
      TextView btnEdit = (TextView) rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.ctb_title;
      CommonToolBar ctbTitle = (CommonToolBar) rootView.findViewById(id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.fl_bottom_bar;
      FrameLayout flBottomBar = (FrameLayout) rootView.findViewById(id);
      if (flBottomBar == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View itemDivider = rootView.findViewById(id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.item_industry;
      ItemRevealView itemIndustry = (ItemRevealView) rootView.findViewById(id);
      if (itemIndustry == null) {
        break missingId;
      }

      id = R.id.item_investment_method;
      ItemRevealView itemInvestmentMethod = (ItemRevealView) rootView.findViewById(id);
      if (itemInvestmentMethod == null) {
        break missingId;
      }

      id = R.id.item_project_location;
      ItemRevealView itemProjectLocation = (ItemRevealView) rootView.findViewById(id);
      if (itemProjectLocation == null) {
        break missingId;
      }

      id = R.id.item_project_location_en;
      ItemRevealView itemProjectLocationEn = (ItemRevealView) rootView.findViewById(id);
      if (itemProjectLocationEn == null) {
        break missingId;
      }

      id = R.id.item_project_name;
      ItemRevealView itemProjectName = (ItemRevealView) rootView.findViewById(id);
      if (itemProjectName == null) {
        break missingId;
      }

      id = R.id.item_project_name_en;
      ItemRevealView itemProjectNameEn = (ItemRevealView) rootView.findViewById(id);
      if (itemProjectNameEn == null) {
        break missingId;
      }

      id = R.id.item_project_type;
      ItemRevealView itemProjectType = (ItemRevealView) rootView.findViewById(id);
      if (itemProjectType == null) {
        break missingId;
      }

      id = R.id.item_total_amount;
      ItemRevealView itemTotalAmount = (ItemRevealView) rootView.findViewById(id);
      if (itemTotalAmount == null) {
        break missingId;
      }

      id = R.id.iv_force;
      ImageView ivForce = (ImageView) rootView.findViewById(id);
      if (ivForce == null) {
        break missingId;
      }

      id = R.id.ll_materials;
      LinearLayout llMaterials = (LinearLayout) rootView.findViewById(id);
      if (llMaterials == null) {
        break missingId;
      }

      id = R.id.ll_project_cover;
      LinearLayout llProjectCover = (LinearLayout) rootView.findViewById(id);
      if (llProjectCover == null) {
        break missingId;
      }

      id = R.id.rv_attachment;
      RecyclerView rvAttachment = (RecyclerView) rootView.findViewById(id);
      if (rvAttachment == null) {
        break missingId;
      }

      id = R.id.tv_cover_tips;
      TextView tvCoverTips = (TextView) rootView.findViewById(id);
      if (tvCoverTips == null) {
        break missingId;
      }

      id = R.id.tv_cover_video;
      TextView tvCoverVideo = (TextView) rootView.findViewById(id);
      if (tvCoverVideo == null) {
        break missingId;
      }

      id = R.id.tv_materials;
      TextView tvMaterials = (TextView) rootView.findViewById(id);
      if (tvMaterials == null) {
        break missingId;
      }

      id = R.id.tv_project_basic;
      TextView tvProjectBasic = (TextView) rootView.findViewById(id);
      if (tvProjectBasic == null) {
        break missingId;
      }

      id = R.id.tv_project_detail;
      TextView tvProjectDetail = (TextView) rootView.findViewById(id);
      if (tvProjectDetail == null) {
        break missingId;
      }

      id = R.id.tv_reject_reason;
      TextView tvRejectReason = (TextView) rootView.findViewById(id);
      if (tvRejectReason == null) {
        break missingId;
      }

      id = R.id.tv_review_status;
      TextView tvReviewStatus = (TextView) rootView.findViewById(id);
      if (tvReviewStatus == null) {
        break missingId;
      }

      id = R.id.tv_review_status_title;
      TextView tvReviewStatusTitle = (TextView) rootView.findViewById(id);
      if (tvReviewStatusTitle == null) {
        break missingId;
      }

      id = R.id.view_image_select;
      ImageSelectView viewImageSelect = (ImageSelectView) rootView.findViewById(id);
      if (viewImageSelect == null) {
        break missingId;
      }

      id = R.id.view_project_desc;
      ItemWebView viewProjectDesc = (ItemWebView) rootView.findViewById(id);
      if (viewProjectDesc == null) {
        break missingId;
      }

      id = R.id.view_project_desc_en;
      ItemWebView viewProjectDescEn = (ItemWebView) rootView.findViewById(id);
      if (viewProjectDescEn == null) {
        break missingId;
      }

      id = R.id.view_video_select;
      ImageSelectView viewVideoSelect = (ImageSelectView) rootView.findViewById(id);
      if (viewVideoSelect == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups have succeeded. The root cast comes last and
      // throws ClassCastException if the layout's outer element is not a ConstraintLayout.
      return new ActivityProjectDetailBinding((ConstraintLayout) rootView, btnEdit, ctbTitle,
          flBottomBar, itemDivider, itemIndustry, itemInvestmentMethod, itemProjectLocation,
          itemProjectLocationEn, itemProjectName, itemProjectNameEn, itemProjectType,
          itemTotalAmount, ivForce, llMaterials, llProjectCover, rvAttachment, tvCoverTips,
          tvCoverVideo, tvMaterials, tvProjectBasic, tvProjectDetail, tvRejectReason,
          tvReviewStatus, tvReviewStatusTitle, viewImageSelect, viewProjectDesc, viewProjectDescEn,
          viewVideoSelect);
    }
    // getResourceName turns the numeric ID into its full package:type/entry form, so a missing
    // btn_edit gives a message ending in ":id/btn_edit" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return type true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
