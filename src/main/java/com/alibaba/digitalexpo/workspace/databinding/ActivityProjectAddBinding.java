/*
 * Gives typed access to the views of the activity_project_add layout, so callers reach them
 * without repeated lookups. Either inflate overload inflates that layout and passes its root to
 * bind. bind looks up the 25 required child views by id in a fixed order and stops at the first
 * one not found, throwing with that id's resource name. When every lookup succeeds, the private
 * constructor stores the root and all children in final fields, so each instance refers to one
 * fixed view tree. getRoot hands that root back to the caller.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.view.ImageSelectView;
import com.alibaba.digitalexpo.workspace.view.ItemInputView;
import com.alibaba.digitalexpo.workspace.view.ItemTextSelectView;
import com.alibaba.digitalexpo.workspace.view.ItemTextSelectorView;
import com.alibaba.digitalexpo.workspace.view.WrapInputView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot without knowing this
 * layout's child fields.
 */
public final class ActivityProjectAddBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so the top element of the layout must be
   * one or that cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is assigned once from a findViewById result that bind has
   * already checked for null, so callers can use it without their own null check.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CommonToolBar ctbTitle;

  @NonNull
  public final FrameLayout flBottomBar;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View itemDivider;

  /**
   * Its type is ItemTextSelectorView, unlike itemIndustry, itemInvestmentMethod and
   * itemProjectType, which are ItemTextSelectView.
   */
  @NonNull
  public final ItemTextSelectorView itemExhibition;

  @NonNull
  public final ItemTextSelectView itemIndustry;

  @NonNull
  public final ItemTextSelectView itemInvestmentMethod;

  @NonNull
  public final ItemInputView itemProjectLocation;

  @NonNull
  public final ItemInputView itemProjectLocationEn;

  @NonNull
  public final ItemInputView itemProjectName;

  @NonNull
  public final ItemInputView itemProjectNameEn;

  @NonNull
  public final ItemTextSelectView itemProjectType;

  @NonNull
  public final ItemInputView itemTotalAmount;

  @NonNull
  public final ImageView ivForce;

  @NonNull
  public final LinearLayout llProjectCover;

  @NonNull
  public final LinearLayout llProjectDetail;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final TextView tvCoverTips;

  @NonNull
  public final TextView tvCoverVideo;

  @NonNull
  public final TextView tvProjectBasic;

  @NonNull
  public final TextView tvProjectDetail;

  @NonNull
  public final ImageSelectView viewImageSelect;

  @NonNull
  public final WrapInputView viewProjectDesc;

  @NonNull
  public final WrapInputView viewProjectDescEn;

  @NonNull
  public final ImageSelectView viewVideoSelect;

  /**
   * Private, so instances come only from bind, which has already rejected null for every argument;
   * the body only copies references.
   */
  private ActivityProjectAddBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSubmit,
      @NonNull CommonToolBar ctbTitle, @NonNull FrameLayout flBottomBar, @NonNull View itemDivider,
      @NonNull ItemTextSelectorView itemExhibition, @NonNull ItemTextSelectView itemIndustry,
      @NonNull ItemTextSelectView itemInvestmentMethod, @NonNull ItemInputView itemProjectLocation,
      @NonNull ItemInputView itemProjectLocationEn, @NonNull ItemInputView itemProjectName,
      @NonNull ItemInputView itemProjectNameEn, @NonNull ItemTextSelectView itemProjectType,
      @NonNull ItemInputView itemTotalAmount, @NonNull ImageView ivForce,
      @NonNull LinearLayout llProjectCover, @NonNull LinearLayout llProjectDetail,
      @NonNull NestedScrollView nsvContainer, @NonNull TextView tvCoverTips,
      @NonNull TextView tvCoverVideo, @NonNull TextView tvProjectBasic,
      @NonNull TextView tvProjectDetail, @NonNull ImageSelectView viewImageSelect,
      @NonNull WrapInputView viewProjectDesc, @NonNull WrapInputView viewProjectDescEn,
      @NonNull ImageSelectView viewVideoSelect) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ctbTitle = ctbTitle;
    this.flBottomBar = flBottomBar;
    this.itemDivider = itemDivider;
    this.itemExhibition = itemExhibition;
    this.itemIndustry = itemIndustry;
    this.itemInvestmentMethod = itemInvestmentMethod;
    this.itemProjectLocation = itemProjectLocation;
    this.itemProjectLocationEn = itemProjectLocationEn;
    this.itemProjectName = itemProjectName;
    this.itemProjectNameEn = itemProjectNameEn;
    this.itemProjectType = itemProjectType;
    this.itemTotalAmount = itemTotalAmount;
    this.ivForce = ivForce;
    this.llProjectCover = llProjectCover;
    this.llProjectDetail = llProjectDetail;
    this.nsvContainer = nsvContainer;
    this.tvCoverTips = tvCoverTips;
    this.tvCoverVideo = tvCoverVideo;
    this.tvProjectBasic = tvProjectBasic;
    this.tvProjectDetail = tvProjectDetail;
    this.viewImageSelect = viewImageSelect;
    this.viewProjectDesc = viewProjectDesc;
    this.viewProjectDescEn = viewProjectDescEn;
    this.viewVideoSelect = viewVideoSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached;
   * the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityProjectAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: the parent still supplies layout params, and inflate then
    // returns the inflated root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_project_add, parent, false);
    // parent is dereferenced here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectAddBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error below.
    int id;
    // For example, if btn_submit and ctb_title are found but fl_bottom_bar is not, the block exits
    // with id = R.id.fl_bottom_bar, and the remaining lookups are never run.
    missingId: {
      id = R.id.btn_submit;
      // findViewById searches rootView and its descendants, and its generic result is cast to the
      // local's type. A view of another class under this id therefore fails with
      // ClassCastException, not with the missing-view error.
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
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
      View itemDivider = rootView.findViewById(id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.item_exhibition;
      ItemTextSelectorView itemExhibition = rootView.findViewById(id);
      if (itemExhibition == null) {
        break missingId;
      }

      id = R.id.item_industry;
      ItemTextSelectView itemIndustry = rootView.findViewById(id);
      if (itemIndustry == null) {
        break missingId;
      }

      id = R.id.item_investment_method;
      ItemTextSelectView itemInvestmentMethod = rootView.findViewById(id);
      if (itemInvestmentMethod == null) {
        break missingId;
      }

      id = R.id.item_project_location;
      ItemInputView itemProjectLocation = rootView.findViewById(id);
      if (itemProjectLocation == null) {
        break missingId;
      }

      id = R.id.item_project_location_en;
      ItemInputView itemProjectLocationEn = rootView.findViewById(id);
      if (itemProjectLocationEn == null) {
        break missingId;
      }

      id = R.id.item_project_name;
      ItemInputView itemProjectName = rootView.findViewById(id);
      if (itemProjectName == null) {
        break missingId;
      }

      id = R.id.item_project_name_en;
      ItemInputView itemProjectNameEn = rootView.findViewById(id);
      if (itemProjectNameEn == null) {
        break missingId;
      }

      id = R.id.item_project_type;
      ItemTextSelectView itemProjectType = rootView.findViewById(id);
      if (itemProjectType == null) {
        break missingId;
      }

      id = R.id.item_total_amount;
      ItemInputView itemTotalAmount = rootView.findViewById(id);
      if (itemTotalAmount == null) {
        break missingId;
      }

      id = R.id.iv_force;
      ImageView ivForce = rootView.findViewById(id);
      if (ivForce == null) {
        break missingId;
      }

      id = R.id.ll_project_cover;
      LinearLayout llProjectCover = rootView.findViewById(id);
      if (llProjectCover == null) {
        break missingId;
      }

      id = R.id.ll_project_detail;
      LinearLayout llProjectDetail = rootView.findViewById(id);
      if (llProjectDetail == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      NestedScrollView nsvContainer = rootView.findViewById(id);
      if (nsvContainer == null) {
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

      id = R.id.tv_project_basic;
      TextView tvProjectBasic = rootView.findViewById(id);
      if (tvProjectBasic == null) {
        break missingId;
      }

      id = R.id.tv_project_detail;
      TextView tvProjectDetail = rootView.findViewById(id);
      if (tvProjectDetail == null) {
        break missingId;
      }

      id = R.id.view_image_select;
      ImageSelectView viewImageSelect = rootView.findViewById(id);
      if (viewImageSelect == null) {
        break missingId;
      }

      id = R.id.view_project_desc;
      WrapInputView viewProjectDesc = rootView.findViewById(id);
      if (viewProjectDesc == null) {
        break missingId;
      }

      id = R.id.view_project_desc_en;
      WrapInputView viewProjectDescEn = rootView.findViewById(id);
      if (viewProjectDescEn == null) {
        break missingId;
      }

      id = R.id.view_video_select;
      ImageSelectView viewVideoSelect = rootView.findViewById(id);
      if (viewVideoSelect == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null.
      return new ActivityProjectAddBinding((ConstraintLayout) rootView, btnSubmit, ctbTitle,
          flBottomBar, itemDivider, itemExhibition, itemIndustry, itemInvestmentMethod,
          itemProjectLocation, itemProjectLocationEn, itemProjectName, itemProjectNameEn,
          itemProjectType, itemTotalAmount, ivForce, llProjectCover, llProjectDetail, nsvContainer,
          tvCoverTips, tvCoverVideo, tvProjectBasic, tvProjectDetail, viewImageSelect,
          viewProjectDesc, viewProjectDescEn, viewVideoSelect);
    }
    // getResourceName returns the full package:type/entry form, so the message names the failing
    // id as declared in resources rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
