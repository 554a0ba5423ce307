/*
 * Binds the item_approve_record layout: eleven TextViews, a ConstraintLayout Group, an inner
 * ConstraintLayout and a plain View. Callers reach it through inflate or bind. bind looks up all
 * fourteen children before calling the private constructor, so every field is non-null. A missing
 * ID stops the lookup sequence and surfaces as a NullPointerException carrying that ID's resource
 * name.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class ItemApproveRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The approve time, approver, booth price and deposit views each have a partner field with the
   * same name plus a Text suffix; bind requires both members of each pair.
   */
  @NonNull
  public final TextView tvApproveTime;

  @NonNull
  public final TextView tvApproveTimeText;

  @NonNull
  public final TextView tvApprover;

  @NonNull
  public final TextView tvApproverText;

  @NonNull
  public final TextView tvBoothPrice;

  @NonNull
  public final TextView tvBoothPriceText;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvDepositText;

  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final TextView tvReviewItemStatusText;

  @NonNull
  public final TextView tvTitle;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references in the layout, so
   * changing it shows or hides several views at once without touching each field.
   */
  @NonNull
  public final Group vGroupApproveRecord;

  /**
   * Inner ConstraintLayout distinct from rootView; getRoot returns the outer one, not this.
   */
  @NonNull
  public final ConstraintLayout vItem;

  @NonNull
  public final View vUnderline;

  private ItemApproveRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvApproveTime, @NonNull TextView tvApproveTimeText,
      @NonNull TextView tvApprover, @NonNull TextView tvApproverText,
      @NonNull TextView tvBoothPrice, @NonNull TextView tvBoothPriceText,
      @NonNull TextView tvDeposit, @NonNull TextView tvDepositText,
      @NonNull TextView tvRejectReason, @NonNull TextView tvReviewItemStatusText,
      @NonNull TextView tvTitle, @NonNull Group vGroupApproveRecord,
      @NonNull ConstraintLayout vItem, @NonNull View vUnderline) {
    this.rootView = rootView;
    this.tvApproveTime = tvApproveTime;
    this.tvApproveTimeText = tvApproveTimeText;
    this.tvApprover = tvApprover;
    this.tvApproverText = tvApproverText;
    this.tvBoothPrice = tvBoothPrice;
    this.tvBoothPriceText = tvBoothPriceText;
    this.tvDeposit = tvDeposit;
    this.tvDepositText = tvDepositText;
    this.tvRejectReason = tvRejectReason;
    this.tvReviewItemStatusText = tvReviewItemStatusText;
    this.tvTitle = tvTitle;
    this.vGroupApproveRecord = vGroupApproveRecord;
    this.vItem = vItem;
    this.vUnderline = vUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApproveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same inflate-then-bind path as the other bindings: inflation never attaches, and addView below
   * runs only when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ItemApproveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_approve_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs fourteen lookups in declaration order. Each one assigns id first, so when a lookup
   * returns null the break leaves id pointing at that view.
   */
  @NonNull
  public static ItemApproveRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_approve_time;
      TextView tvApproveTime = rootView.findViewById(id);
      if (tvApproveTime == null) {
        break missingId;
      }

      id = R.id.tv_approve_time_text;
      TextView tvApproveTimeText = rootView.findViewById(id);
      if (tvApproveTimeText == null) {
        break missingId;
      }

      id = R.id.tv_approver;
      TextView tvApprover = rootView.findViewById(id);
      if (tvApprover == null) {
        break missingId;
      }

      id = R.id.tv_approver_text;
      TextView tvApproverText = rootView.findViewById(id);
      if (tvApproverText == null) {
        break missingId;
      }

      id = R.id.tv_booth_price;
      TextView tvBoothPrice = rootView.findViewById(id);
      if (tvBoothPrice == null) {
        break missingId;
      }

      id = R.id.tv_booth_price_text;
      TextView tvBoothPriceText = rootView.findViewById(id);
      if (tvBoothPriceText == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      TextView tvDeposit = rootView.findViewById(id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_deposit_text;
      TextView tvDepositText = rootView.findViewById(id);
      if (tvDepositText == null) {
        break missingId;
      }

      id = R.id.tv_reject_reason;
      TextView tvRejectReason = rootView.findViewById(id);
      if (tvRejectReason == null) {
        break missingId;
      }

      id = R.id.tv_review_item_status_text;
      TextView tvReviewItemStatusText = rootView.findViewById(id);
      if (tvReviewItemStatusText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Group is found like any other view because it extends View; a layout that declares another
      // type under this ID fails with ClassCastException at this assignment.
      id = R.id.v_group_approve_record;
      Group vGroupApproveRecord = rootView.findViewById(id);
      if (vGroupApproveRecord == null) {
        break missingId;
      }

      id = R.id.v_item;
      ConstraintLayout vItem = rootView.findViewById(id);
      if (vItem == null) {
        break missingId;
      }

      id = R.id.v_underline;
      View vUnderline = rootView.findViewById(id);
      if (vUnderline == null) {
        break missingId;
      }

      // All fourteen children were found, so the cast of rootView to ConstraintLayout is the last
      // way construction can fail.
      return new ItemApproveRecordBinding((ConstraintLayout) rootView, tvApproveTime,
          tvApproveTimeText, tvApprover, tvApproverText, tvBoothPrice, tvBoothPriceText, tvDeposit,
          tvDepositText, tvRejectReason, tvReviewItemStatusText, tvTitle, vGroupApproveRecord, vItem,
          vUnderline);
    }
    // Example: a layout missing only tv_reject_reason passes the first eight lookups and breaks
    // with id set to R.id.tv_reject_reason, so the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
