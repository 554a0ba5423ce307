/*
 * Binds the item_inquiry layout, a ConstraintLayout root with fifteen required children: a
 * constraint Group, three ImageViews and eleven TextViews, each held in a public final field. The
 * inflate overloads build the tree and pass it to bind. bind looks up every child by ID in
 * declaration order and either constructs the binding with all of them or throws on the first one
 * not found.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

/**
 * 询盘条目
 */
public final class ItemInquiryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Setting this Group's visibility changes the visibility of every view it references in the
   * layout, so those views are shown or hidden together. Which views it references is decided by
   * the layout, not here.
   */
  @NonNull
  public final Group groupInquiryImage;

  /**
   * The three inquiry image views are separate fields indexed 0 to 2 rather than a list, so code
   * filling them has to address each one by name.
   */
  @NonNull
  public final ImageView ivInquiryImage0;

  @NonNull
  public final ImageView ivInquiryImage1;

  @NonNull
  public final ImageView ivInquiryImage2;

  /**
   * Held as a TextView, unlike the ImageView fields above it, and bound to the iv_inquiry_state
   * ID.
   */
  @NonNull
  public final TextView ivInquiryState;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDeliverAddress;

  @NonNull
  public final TextView tvDeliverTime;

  @NonNull
  public final TextView tvImageRemainingAmount;

  @NonNull
  public final TextView tvInquiryCreateTime;

  @NonNull
  public final TextView tvInquiryTitle;

  @NonNull
  public final TextView tvPurchaseCount;

  @NonNull
  public final TextView tvPurchaseType;

  @NonNull
  public final TextView tvReplyState;

  @NonNull
  public final TextView tvReplyStateTitle;

  /**
   * Private, so instances come only from bind. The argument order mirrors the field order and bind
   * passes the views in exactly this order, so adding a child means changing both together.
   */
  private ItemInquiryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupInquiryImage, @NonNull ImageView ivInquiryImage0,
      @NonNull ImageView ivInquiryImage1, @NonNull ImageView ivInquiryImage2,
      @NonNull TextView ivInquiryState, @NonNull TextView tvCategory,
      @NonNull TextView tvDeliverAddress, @NonNull TextView tvDeliverTime,
      @NonNull TextView tvImageRemainingAmount, @NonNull TextView tvInquiryCreateTime,
      @NonNull TextView tvInquiryTitle, @NonNull TextView tvPurchaseCount,
      @NonNull TextView tvPurchaseType, @NonNull TextView tvReplyState,
      @NonNull TextView tvReplyStateTitle) {
    this.rootView = rootView;
    this.groupInquiryImage = groupInquiryImage;
    this.ivInquiryImage0 = ivInquiryImage0;
    this.ivInquiryImage1 = ivInquiryImage1;
    this.ivInquiryImage2 = ivInquiryImage2;
    this.ivInquiryState = ivInquiryState;
    this.tvCategory = tvCategory;
    this.tvDeliverAddress = tvDeliverAddress;
    this.tvDeliverTime = tvDeliverTime;
    this.tvImageRemainingAmount = tvImageRemainingAmount;
    this.tvInquiryCreateTime = tvInquiryCreateTime;
    this.tvInquiryTitle = tvInquiryTitle;
    this.tvPurchaseCount = tvPurchaseCount;
    this.tvPurchaseType = tvPurchaseType;
    this.tvReplyState = tvReplyState;
    this.tvReplyStateTitle = tvReplyStateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater compute layout params from parent
    // while returning the row root itself. The root is added to parent below only on request, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.item_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInquiryBinding bind(@NonNull View rootView) {
    int id;
    // Each of the fifteen lookups first assigns id, so breaking out leaves id holding the ID that
    // was not found. For example, if tv_category is absent, the first five lookups succeed, the
    // sixth breaks, and the message names tv_category.
    missingId: {
      id = R.id.group_inquiry_image;
      Group groupInquiryImage = rootView.findViewById(id);
      if (groupInquiryImage == null) {
        break missingId;
      }

      id = R.id.iv_inquiry_image_0;
      ImageView ivInquiryImage0 = rootView.findViewById(id);
      if (ivInquiryImage0 == null) {
        break missingId;
      }

      id = R.id.iv_inquiry_image_1;
      ImageView ivInquiryImage1 = rootView.findViewById(id);
      if (ivInquiryImage1 == null) {
        break missingId;
      }

      id = R.id.iv_inquiry_image_2;
      ImageView ivInquiryImage2 = rootView.findViewById(id);
      if (ivInquiryImage2 == null) {
        break missingId;
      }

      id = R.id.iv_inquiry_state;
      TextView ivInquiryState = rootView.findViewById(id);
      if (ivInquiryState == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_deliver_address;
      TextView tvDeliverAddress = rootView.findViewById(id);
      if (tvDeliverAddress == null) {
        break missingId;
      }

      id = R.id.tv_deliver_time;
      TextView tvDeliverTime = rootView.findViewById(id);
      if (tvDeliverTime == null) {
        break missingId;
      }

      id = R.id.tv_image_remaining_amount;
      TextView tvImageRemainingAmount = rootView.findViewById(id);
      if (tvImageRemainingAmount == null) {
        break missingId;
      }

      id = R.id.tv_inquiry_create_time;
      TextView tvInquiryCreateTime = rootView.findViewById(id);
      if (tvInquiryCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_inquiry_title;
      TextView tvInquiryTitle = rootView.findViewById(id);
      if (tvInquiryTitle == null) {
        break missingId;
      }

      id = R.id.tv_purchase_count;
      TextView tvPurchaseCount = rootView.findViewById(id);
      if (tvPurchaseCount == null) {
        break missingId;
      }

      id = R.id.tv_purchase_type;
      TextView tvPurchaseType = rootView.findViewById(id);
      if (tvPurchaseType == null) {
        break missingId;
      }

      id = R.id.tv_reply_state;
      TextView tvReplyState = rootView.findViewById(id);
      if (tvReplyState == null) {
        break missingId;
      }

      id = R.id.tv_reply_state_title;
      TextView tvReplyStateTitle = rootView.findViewById(id);
      if (tvReplyStateTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The cast assumes the layout root
      // is a ConstraintLayout and throws ClassCastException otherwise.
      return new ItemInquiryBinding((ConstraintLayout) rootView, groupInquiryImage, ivInquiryImage0,
          ivInquiryImage1, ivInquiryImage2, ivInquiryState, tvCategory, tvDeliverAddress,
          tvDeliverTime, tvImageRemainingAmount, tvInquiryCreateTime, tvInquiryTitle,
          tvPurchaseCount, tvPurchaseType, tvReplyState, tvReplyStateTitle);
    }
    // getResourceName converts the failing integer ID into its package:type/entry name, so the
    // message identifies the layout child by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
