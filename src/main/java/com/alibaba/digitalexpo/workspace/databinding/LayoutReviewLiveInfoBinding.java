/*
 * Holds typed references to the live-stream review-info section: nine text views, two nested
 * sections (cover and attachment) bound through their own classes, two ExpandableTextView
 * descriptions and a LabelLayout of labels. The inflate overloads inflate the layout detached,
 * optionally add it to a parent, and pass it to bind, which can also be called directly on an
 * existing view. bind looks up all fourteen views in a fixed order, binds each nested section as
 * soon as it is found, and throws a NullPointerException naming the first absent ID. A returned
 * binding therefore has every field set.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.view.ExpandableTextView;
import com.alibaba.digitalexpo.workspace.view.LabelLayout;

/**
 * 直播-审核信息
 */
public final class LayoutReviewLiveInfoBinding implements ViewBinding {
  /**
   * The section root passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 直播主播
   */
  @NonNull
  public final TextView tvReviewLiveAnchor;

  /**
   * 直播附件
   */
  @NonNull
  public final TextView tvReviewLiveAttachment;

  /**
   * 基本内容文案
   */
  @NonNull
  public final TextView tvReviewLiveBasicText;

  /**
   * 直播描述
   */
  @NonNull
  public final TextView tvReviewLiveDesc;

  /**
   * 直播描述（en）
   */
  @NonNull
  public final TextView tvReviewLiveDescEn;

  /**
   * 直播结束时间
   */
  @NonNull
  public final TextView tvReviewLiveEndTime;

  /**
   * 直播名称
   */
  @NonNull
  public final TextView tvReviewLiveName;

  /**
   * 直播名称（en）
   */
  @NonNull
  public final TextView tvReviewLiveNameEn;

  /**
   * 直播开始时间
   */
  @NonNull
  public final TextView tvReviewLiveStartTime;

  /**
   * 封面
   */
  @NonNull
  public final LayoutReviewCoverBinding vLiveCover;

  /**
   * 审核信息-附件
   */
  @NonNull
  public final LayoutReviewAttachmentBinding vReviewLiveAttachment;

  /**
   * 直播描述
   */
  @NonNull
  public final ExpandableTextView vReviewLiveDesc;

  /**
   * 直播描述（en）
   */
  @NonNull
  public final ExpandableTextView vReviewLiveDescEn;

  /**
   * 直播标签
   */
  @NonNull
  public final LabelLayout vReviewLiveLabel;

  /**
   * Private, so all fourteen references come from bind's checked lookups; the description and
   * English description each appear twice, once as a TextView and once as an ExpandableTextView
   * under a different ID.
   */
  private LayoutReviewLiveInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvReviewLiveAnchor, @NonNull TextView tvReviewLiveAttachment,
      @NonNull TextView tvReviewLiveBasicText, @NonNull TextView tvReviewLiveDesc,
      @NonNull TextView tvReviewLiveDescEn, @NonNull TextView tvReviewLiveEndTime,
      @NonNull TextView tvReviewLiveName, @NonNull TextView tvReviewLiveNameEn,
      @NonNull TextView tvReviewLiveStartTime, @NonNull LayoutReviewCoverBinding vLiveCover,
      @NonNull LayoutReviewAttachmentBinding vReviewLiveAttachment,
      @NonNull ExpandableTextView vReviewLiveDesc, @NonNull ExpandableTextView vReviewLiveDescEn,
      @NonNull LabelLayout vReviewLiveLabel) {
    this.rootView = rootView;
    this.tvReviewLiveAnchor = tvReviewLiveAnchor;
    this.tvReviewLiveAttachment = tvReviewLiveAttachment;
    this.tvReviewLiveBasicText = tvReviewLiveBasicText;
    this.tvReviewLiveDesc = tvReviewLiveDesc;
    this.tvReviewLiveDescEn = tvReviewLiveDescEn;
    this.tvReviewLiveEndTime = tvReviewLiveEndTime;
    this.tvReviewLiveName = tvReviewLiveName;
    this.tvReviewLiveNameEn = tvReviewLiveNameEn;
    this.tvReviewLiveStartTime = tvReviewLiveStartTime;
    this.vLiveCover = vLiveCover;
    this.vReviewLiveAttachment = vReviewLiveAttachment;
    this.vReviewLiveDesc = vReviewLiveDesc;
    this.vReviewLiveDescEn = vReviewLiveDescEn;
    this.vReviewLiveLabel = vReviewLiveLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewLiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewLiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params, and addView
    // below attaches when asked, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_review_live_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewLiveInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup and the block is left on the first null, so the message names
    // the first missing view in this order. For example, if all nine text views exist but
    // v_live_cover does not, the cover ID is reported and the later lookups never run.
    missingId: {
      id = R.id.tv_review_live_anchor;
      // A view under this ID of another class throws ClassCastException rather than the
      // missing-view error; the same applies to every typed cast below.
      TextView tvReviewLiveAnchor = (TextView) rootView.findViewById(id);
      if (tvReviewLiveAnchor == null) {
        break missingId;
      }

      id = R.id.tv_review_live_attachment;
      TextView tvReviewLiveAttachment = (TextView) rootView.findViewById(id);
      if (tvReviewLiveAttachment == null) {
        break missingId;
      }

      id = R.id.tv_review_live_basic_text;
      TextView tvReviewLiveBasicText = (TextView) rootView.findViewById(id);
      if (tvReviewLiveBasicText == null) {
        break missingId;
      }

      id = R.id.tv_review_live_desc;
      TextView tvReviewLiveDesc = (TextView) rootView.findViewById(id);
      if (tvReviewLiveDesc == null) {
        break missingId;
      }

      id = R.id.tv_review_live_desc_en;
      TextView tvReviewLiveDescEn = (TextView) rootView.findViewById(id);
      if (tvReviewLiveDescEn == null) {
        break missingId;
      }

      id = R.id.tv_review_live_end_time;
      TextView tvReviewLiveEndTime = (TextView) rootView.findViewById(id);
      if (tvReviewLiveEndTime == null) {
        break missingId;
      }

      id = R.id.tv_review_live_name;
      TextView tvReviewLiveName = (TextView) rootView.findViewById(id);
      if (tvReviewLiveName == null) {
        break missingId;
      }

      id = R.id.tv_review_live_name_en;
      TextView tvReviewLiveNameEn = (TextView) rootView.findViewById(id);
      if (tvReviewLiveNameEn == null) {
        break missingId;
      }

      id = R.id.tv_review_live_start_time;
      TextView tvReviewLiveStartTime = (TextView) rootView.findViewById(id);
      if (tvReviewLiveStartTime == null) {
        break missingId;
      }

      id = R.id.v_live_cover;
      View vLiveCover = rootView.findViewById(id);
      if (vLiveCover == null) {
        break missingId;
      }
      // The cover section is bound before the remaining lookups, so a failure inside
      // LayoutReviewCoverBinding.bind propagates from there even when later views would also be
      // missing.
      LayoutReviewCoverBinding binding_vLiveCover = LayoutReviewCoverBinding.bind(vLiveCover);

      id = R.id.v_review_live_attachment;
      View vReviewLiveAttachment = rootView.findViewById(id);
      if (vReviewLiveAttachment == null) {
        break missingId;
      }
      // Same for the attachment section: its own bind runs before the description and label
      // lookups.
      LayoutReviewAttachmentBinding binding_vReviewLiveAttachment = LayoutReviewAttachmentBinding.bind(vReviewLiveAttachment);

      id = R.id.v_review_live_desc;
      // This cast needs the view under v_review_live_desc to be an ExpandableTextView; it is a
      // separate view from tv_review_live_desc above.
      ExpandableTextView vReviewLiveDesc = (ExpandableTextView) rootView.findViewById(id);
      if (vReviewLiveDesc == null) {
        break missingId;
      }

      id = R.id.v_review_live_desc_en;
      ExpandableTextView vReviewLiveDescEn = (ExpandableTextView) rootView.findViewById(id);
      if (vReviewLiveDescEn == null) {
        break missingId;
      }

      id = R.id.v_review_live_label;
      // The label container is the last lookup, so reaching the constructor call means every ID
      // was found.
      LabelLayout vReviewLiveLabel = (LabelLayout) rootView.findViewById(id);
      if (vReviewLiveLabel == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every lookup succeeds, so a wrong root type
      // shows up as ClassCastException only when all views are present.
      return new LayoutReviewLiveInfoBinding((ConstraintLayout) rootView, tvReviewLiveAnchor,
          tvReviewLiveAttachment, tvReviewLiveBasicText, tvReviewLiveDesc, tvReviewLiveDescEn,
          tvReviewLiveEndTime, tvReviewLiveName, tvReviewLiveNameEn, tvReviewLiveStartTime,
          binding_vLiveCover, binding_vReviewLiveAttachment, vReviewLiveDesc, vReviewLiveDescEn,
          vReviewLiveLabel);
    }
    // Reached only through a break; getResourceName expands id into its package:type/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
