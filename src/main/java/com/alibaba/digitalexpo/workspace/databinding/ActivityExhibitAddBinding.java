/*
 * Binds the activity_exhibit_add layout to typed fields. inflate builds the view tree from that
 * layout resource and hands it to bind. bind looks up each of 24 required child ids and passes the
 * found views, with the root, to the private constructor. Callers then read views from the public
 * fields and get the tree through getRoot. If bind cannot find an id, it throws a
 * NullPointerException naming that id, so a returned binding never holds a null view.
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
import com.alibaba.digitalexpo.workspace.view.ItemSelectorView;
import com.alibaba.digitalexpo.workspace.view.ItemTextSelectorView;
import com.alibaba.digitalexpo.workspace.view.WrapInputView;

/**
 * Immutable holder: every field is final and set once in the constructor, and instances come only
 * from bind, either directly or through inflate.
 */
public final class ActivityExhibitAddBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts whatever view it
   * receives to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CommonToolBar ctbTitle;

  @NonNull
  public final FrameLayout flBottomBar;

  /**
   * Declared as plain View, so bind accepts whatever view class carries item_divider in the
   * layout.
   */
  @NonNull
  public final View itemDivider;

  @NonNull
  public final ItemSelectorView itemExhibitCategory;

  @NonNull
  public final ItemInputView itemExhibitName;

  @NonNull
  public final ItemInputView itemExhibitNameEn;

  @NonNull
  public final ItemInputView itemExhibitPrice;

  @NonNull
  public final ItemTextSelectorView itemExhibition;

  @NonNull
  public final ImageView ivForce;

  @NonNull
  public final LinearLayout llExhibitCover;

  @NonNull
  public final LinearLayout llExhibitDetail;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final TextView tvCoverTips;

  @NonNull
  public final TextView tvCoverVideo;

  @NonNull
  public final TextView tvExhibitBasic;

  @NonNull
  public final TextView tvExhibitDetail;

  @NonNull
  public final WrapInputView viewEditDetail;

  @NonNull
  public final WrapInputView viewEditDetailEn;

  @NonNull
  public final WrapInputView viewExhibitDesc;

  @NonNull
  public final WrapInputView viewExhibitDescEn;

  @NonNull
  public final WrapInputView viewExternalLink;

  @NonNull
  public final ImageSelectView viewImageSelect;

  @NonNull
  public final ImageSelectView viewVideoSelect;

  /**
   * Private so that the lookups in bind cannot be bypassed; it stores the 25 references as given,
   * in parameter order, without checking them.
   */
  private ActivityExhibitAddBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSubmit,
      @NonNull CommonToolBar ctbTitle, @NonNull FrameLayout flBottomBar, @NonNull View itemDivider,
      @NonNull ItemSelectorView itemExhibitCategory, @NonNull ItemInputView itemExhibitName,
      @NonNull ItemInputView itemExhibitNameEn, @NonNull ItemInputView itemExhibitPrice,
      @NonNull ItemTextSelectorView itemExhibition, @NonNull ImageView ivForce,
      @NonNull LinearLayout llExhibitCover, @NonNull LinearLayout llExhibitDetail,
      @NonNull NestedScrollView nsvContainer, @NonNull TextView tvCoverTips,
      @NonNull TextView tvCoverVideo, @NonNull TextView tvExhibitBasic,
      @NonNull TextView tvExhibitDetail, @NonNull WrapInputView viewEditDetail,
      @NonNull WrapInputView viewEditDetailEn, @NonNull WrapInputView viewExhibitDesc,
      @NonNull WrapInputView viewExhibitDescEn, @NonNull WrapInputView viewExternalLink,
      @NonNull ImageSelectView viewImageSelect, @NonNull ImageSelectView viewVideoSelect) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ctbTitle = ctbTitle;
    this.flBottomBar = flBottomBar;
    this.itemDivider = itemDivider;
    this.itemExhibitCategory = itemExhibitCategory;
    this.itemExhibitName = itemExhibitName;
    this.itemExhibitNameEn = itemExhibitNameEn;
    this.itemExhibitPrice = itemExhibitPrice;
    this.itemExhibition = itemExhibition;
    this.ivForce = ivForce;
    this.llExhibitCover = llExhibitCover;
    this.llExhibitDetail = llExhibitDetail;
    this.nsvContainer = nsvContainer;
    this.tvCoverTips = tvCoverTips;
    this.tvCoverVideo = tvCoverVideo;
    this.tvExhibitBasic = tvExhibitBasic;
    this.tvExhibitDetail = tvExhibitDetail;
    this.viewEditDetail = viewEditDetail;
    this.viewEditDetailEn = viewEditDetailEn;
    this.viewExhibitDesc = viewExhibitDesc;
    this.viewExhibitDescEn = viewExhibitDescEn;
    this.viewExternalLink = viewExternalLink;
    this.viewImageSelect = viewImageSelect;
    this.viewVideoSelect = viewVideoSelect;
  }

  /**
   * Returns the view bind received, typed as ConstraintLayout; every public field was found by
   * searching under it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's XML layout params are not
   * generated for any container.
   */
  @NonNull
  public static ActivityExhibitAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Shared by both inflate overloads. When attachToParent is true the parent must be non-null,
   * since parent.addView runs on it directly and a null parent throws a NullPointerException
   * there.
   */
  @NonNull
  public static ActivityExhibitAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to that
    // parent, while the attach decision is left to the next step, so the root is added at most
    // once.
    View root = inflater.inflate(R.layout.activity_exhibit_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup throws with the root already attached to
    // parent.
    return bind(root);
  }

  /**
   * Looks up the 24 child ids in a fixed order and returns a binding only when every one is found;
   * otherwise it throws for the first absent id. Example: if tv_cover_tips and view_video_select
   * are both absent, the lookups stop at tv_cover_tips, the 14th, and only that id is reported.
   */
  @NonNull
  public static ActivityExhibitAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block stands in for nested ifs: each failed lookup breaks out with id still set
    // to the id just tried, and only a full pass reaches the return inside it.
    missingId: {
      id = R.id.btn_submit;
      // findViewById searches rootView and its descendants and yields the first match. The result
      // is assigned to the declared type without a check, so a view of another class under this id
      // throws ClassCastException instead of being reported as missing.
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

      id = R.id.item_exhibit_category;
      ItemSelectorView itemExhibitCategory = rootView.findViewById(id);
      if (itemExhibitCategory == null) {
        break missingId;
      }

      id = R.id.item_exhibit_name;
      ItemInputView itemExhibitName = rootView.findViewById(id);
      if (itemExhibitName == null) {
        break missingId;
      }

      id = R.id.item_exhibit_name_en;
      ItemInputView itemExhibitNameEn = rootView.findViewById(id);
      if (itemExhibitNameEn == null) {
        break missingId;
      }

      id = R.id.item_exhibit_price;
      ItemInputView itemExhibitPrice = rootView.findViewById(id);
      if (itemExhibitPrice == null) {
        break missingId;
      }

      id = R.id.item_exhibition;
      ItemTextSelectorView itemExhibition = rootView.findViewById(id);
      if (itemExhibition == null) {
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

      id = R.id.ll_exhibit_detail;
      LinearLayout llExhibitDetail = rootView.findViewById(id);
      if (llExhibitDetail == null) {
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

      id = R.id.view_edit_detail;
      WrapInputView viewEditDetail = rootView.findViewById(id);
      if (viewEditDetail == null) {
        break missingId;
      }

      id = R.id.view_edit_detail_en;
      WrapInputView viewEditDetailEn = rootView.findViewById(id);
      if (viewEditDetailEn == null) {
        break missingId;
      }

      id = R.id.view_exhibit_desc;
      WrapInputView viewExhibitDesc = rootView.findViewById(id);
      if (viewExhibitDesc == null) {
        break missingId;
      }

      id = R.id.view_exhibit_desc_en;
      WrapInputView viewExhibitDescEn = rootView.findViewById(id);
      if (viewExhibitDescEn == null) {
        break missingId;
      }

      id = R.id.view_external_link;
      WrapInputView viewExternalLink = rootView.findViewById(id);
      if (viewExternalLink == null) {
        break missingId;
      }

      id = R.id.view_image_select;
      ImageSelectView viewImageSelect = rootView.findViewById(id);
      if (viewImageSelect == null) {
        break missingId;
      }

      id = R.id.view_video_select;
      ImageSelectView viewVideoSelect = rootView.findViewById(id);
      if (viewVideoSelect == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all children were found.
      return new ActivityExhibitAddBinding((ConstraintLayout) rootView, btnSubmit, ctbTitle,
          flBottomBar, itemDivider, itemExhibitCategory, itemExhibitName, itemExhibitNameEn,
          itemExhibitPrice, itemExhibition, ivForce, llExhibitCover, llExhibitDetail, nsvContainer,
          tvCoverTips, tvCoverVideo, tvExhibitBasic, tvExhibitDetail, viewEditDetail,
          viewEditDetailEn, viewExhibitDesc, viewExhibitDescEn, viewExternalLink, viewImageSelect,
          viewVideoSelect);
    }
    // Runs only after a break, since a full pass returns inside the block; the numeric id is
    // turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
