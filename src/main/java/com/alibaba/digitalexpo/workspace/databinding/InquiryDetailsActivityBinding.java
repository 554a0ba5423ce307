/*
 * Holds typed references to the views of the inquiry_details_activity layout, so callers can reach
 * them without repeated lookups. A caller can inflate the layout through either inflate method or
 * pass an already inflated root to bind. Both paths end in bind, which finds all eighteen child
 * views by ID and hands them to the private constructor. A binding never holds a null view,
 * because bind throws before constructing if any ID is absent.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.view.ExpandableTextView;

public final class InquiryDetailsActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; it is the same view that bind casts
   * from its argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvInquiryImage;

  @NonNull
  public final RecyclerView rvReplyContent;

  @NonNull
  public final TextView tvInquirer;

  @NonNull
  public final TextView tvInquiryAmount;

  @NonNull
  public final TextView tvInquiryExpectedDeliveryLocation;

  @NonNull
  public final TextView tvInquiryExpectedDeliveryTime;

  @NonNull
  public final TextView tvInquiryImage;

  @NonNull
  public final TextView tvInquiryInfo;

  @NonNull
  public final TextView tvInquiryNum;

  @NonNull
  public final TextView tvInquiryTitle;

  @NonNull
  public final TextView tvInquiryType;

  @NonNull
  public final TextView tvReplyContentDesc;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Both ExpandableTextView fields use the custom type, so a layout that declares a different view
   * type under these IDs fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ExpandableTextView vInquiryCategory;

  @NonNull
  public final ExpandableTextView vInquiryContent;

  @NonNull
  public final ConstraintLayout vInquiryInfo;

  @NonNull
  public final ConstraintLayout vReplyContent;

  @NonNull
  public final CommonToolBar vTitle;

  /**
   * Private, so a binding can only be obtained through bind, which has already checked every
   * argument for null.
   */
  private InquiryDetailsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvInquiryImage, @NonNull RecyclerView rvReplyContent,
      @NonNull TextView tvInquirer, @NonNull TextView tvInquiryAmount,
      @NonNull TextView tvInquiryExpectedDeliveryLocation,
      @NonNull TextView tvInquiryExpectedDeliveryTime, @NonNull TextView tvInquiryImage,
      @NonNull TextView tvInquiryInfo, @NonNull TextView tvInquiryNum,
      @NonNull TextView tvInquiryTitle, @NonNull TextView tvInquiryType,
      @NonNull TextView tvReplyContentDesc, @NonNull TextView tvSubmit,
      @NonNull ExpandableTextView vInquiryCategory, @NonNull ExpandableTextView vInquiryContent,
      @NonNull ConstraintLayout vInquiryInfo, @NonNull ConstraintLayout vReplyContent,
      @NonNull CommonToolBar vTitle) {
    this.rootView = rootView;
    this.rvInquiryImage = rvInquiryImage;
    this.rvReplyContent = rvReplyContent;
    this.tvInquirer = tvInquirer;
    this.tvInquiryAmount = tvInquiryAmount;
    this.tvInquiryExpectedDeliveryLocation = tvInquiryExpectedDeliveryLocation;
    this.tvInquiryExpectedDeliveryTime = tvInquiryExpectedDeliveryTime;
    this.tvInquiryImage = tvInquiryImage;
    this.tvInquiryInfo = tvInquiryInfo;
    this.tvInquiryNum = tvInquiryNum;
    this.tvInquiryTitle = tvInquiryTitle;
    this.tvInquiryType = tvInquiryType;
    this.tvReplyContentDesc = tvReplyContentDesc;
    this.tvSubmit = tvSubmit;
    this.vInquiryCategory = vInquiryCategory;
    this.vInquiryContent = vInquiryContent;
    this.vInquiryInfo = vInquiryInfo;
    this.vReplyContent = vReplyContent;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the XML root's layout_ attributes are not turned into
   * LayoutParams and the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static InquiryDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InquiryDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so parent only supplies LayoutParams and the call returns the
    // layout's own root. Inflating with true would return the parent instead, and bind would then
    // receive the wrong view.
    View root = inflater.inflate(R.layout.inquiry_details_activity, parent, false);
    // With attachToParent true and a null parent, this addView call throws NullPointerException,
    // so a parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and builds the binding only if all are found;
   * findViewById searches rootView and its descendants, so the IDs may sit at any depth.
   */
  @NonNull
  public static InquiryDetailsActivityBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    // Labeled block used as a single failure exit: any missing view breaks out to the throw below
    // instead of repeating the error code at each lookup.
    missingId: {
      id = R.id.rv_inquiry_image;
      RecyclerView rvInquiryImage = rootView.findViewById(id);
      if (rvInquiryImage == null) {
        break missingId;
      }

      id = R.id.rv_reply_content;
      RecyclerView rvReplyContent = rootView.findViewById(id);
      if (rvReplyContent == null) {
        break missingId;
      }

      // Example: if the layout lacks tv_inquirer, both RecyclerView lookups succeed, id is set to
      // R.id.tv_inquirer, the null check breaks, and the exception message names that resource.
      id = R.id.tv_inquirer;
      TextView tvInquirer = rootView.findViewById(id);
      if (tvInquirer == null) {
        break missingId;
      }

      id = R.id.tv_inquiry_amount;
      TextView tvInquiryAmount = rootView.findViewById(id);
      if (tvInquiryAmount == null) {
        break missingId;
      }

      id = R.id.tv_inquiry_expected_delivery_location;
      TextView tvInquiryExpectedDeliveryLocation = rootView.findViewById(id);
      if (tvInquiryExpectedDeliveryLocation == null) {
        break missingId;
      }

      id = R.id.tv_inquiry_expected_delivery_time;
      TextView tvInquiryExpectedDeliveryTime = rootView.findViewById(id);
      if (tvInquiryExpectedDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_inquiry_image;
      TextView tvInquiryImage = rootView.findViewById(id);
      if (tvInquiryImage == null) {
        break missingId;
      }

      id = R.id.tv_inquiry_info;
      TextView tvInquiryInfo = rootView.findViewById(id);
      if (tvInquiryInfo == null) {
        break missingId;
      }

      id = R.id.tv_inquiry_num;
      TextView tvInquiryNum = rootView.findViewById(id);
      if (tvInquiryNum == null) {
        break missingId;
      }

      id = R.id.tv_inquiry_title;
      TextView tvInquiryTitle = rootView.findViewById(id);
      if (tvInquiryTitle == null) {
        break missingId;
      }

      id = R.id.tv_inquiry_type;
      TextView tvInquiryType = rootView.findViewById(id);
      if (tvInquiryType == null) {
        break missingId;
      }

      id = R.id.tv_reply_content_desc;
      TextView tvReplyContentDesc = rootView.findViewById(id);
      if (tvReplyContentDesc == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.v_inquiry_category;
      ExpandableTextView vInquiryCategory = rootView.findViewById(id);
      if (vInquiryCategory == null) {
        break missingId;
      }

      id = R.id.v_inquiry_content;
      ExpandableTextView vInquiryContent = rootView.findViewById(id);
      if (vInquiryContent == null) {
        break missingId;
      }

      id = R.id.v_inquiry_info;
      ConstraintLayout vInquiryInfo = rootView.findViewById(id);
      if (vInquiryInfo == null) {
        break missingId;
      }

      id = R.id.v_reply_content;
      ConstraintLayout vReplyContent = rootView.findViewById(id);
      if (vReplyContent == null) {
        break missingId;
      }

      id = R.id.v_title;
      CommonToolBar vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of another type raises
      // ClassCastException here even when every child was found.
      return new InquiryDetailsActivityBinding((ConstraintLayout) rootView, rvInquiryImage,
          rvReplyContent, tvInquirer, tvInquiryAmount, tvInquiryExpectedDeliveryLocation,
          tvInquiryExpectedDeliveryTime, tvInquiryImage, tvInquiryInfo, tvInquiryNum,
          tvInquiryTitle, tvInquiryType, tvReplyContentDesc, tvSubmit, vInquiryCategory,
          vInquiryContent, vInquiryInfo, vReplyContent, vTitle);
    }
    // Reached only through a break; the numeric ID is turned into its full package:type/entry
    // resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
