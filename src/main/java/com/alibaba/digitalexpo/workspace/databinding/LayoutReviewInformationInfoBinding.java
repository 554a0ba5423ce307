/*
 * Holds typed references to the information review-info section: a cover image, nine text views
 * and a nested attachment section bound through its own class. Instances come only from bind,
 * reached directly with an existing view or through the inflate overloads, which inflate the
 * layout and then call bind. bind looks the views up in a fixed order and stops at the first
 * absent one, throwing with that view's resource name, so a returned binding has every field set.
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
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

/**
 * 资讯-审核信息
 */
public final class LayoutReviewInformationInfoBinding implements ViewBinding {
  /**
   * The section's outer view, cast from the view given to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 封面
   */
  @NonNull
  public final ImageView ivReviewInformationCover;

  /**
   * 附件
   */
  @NonNull
  public final TextView tvReviewInformationAttachment;

  /**
   * 基本内容文案
   */
  @NonNull
  public final TextView tvReviewInformationBasicText;

  /**
   * 封面文案
   */
  @NonNull
  public final TextView tvReviewInformationCoverText;

  /**
   * 语言版本
   */
  @NonNull
  public final TextView tvReviewInformationLanguageVersion;

  /**
   * 投放方式
   */
  @NonNull
  public final TextView tvReviewInformationReleaseMode;

  /**
   * 投放时间
   */
  @NonNull
  public final TextView tvReviewInformationReleaseTime;

  /**
   * 标题
   */
  @NonNull
  public final TextView tvReviewInformationTitle;

  /**
   * 标题文案
   */
  @NonNull
  public final TextView tvReviewInformationTitleText;

  /**
   * 审核信息-附件
   */
  @NonNull
  public final LayoutReviewAttachmentBinding vReviewInformationAttachment;

  /**
   * Private, and each argument has already been checked against null by bind; the attachment text
   * view and the attachment binding are separate views with different IDs.
   */
  private LayoutReviewInformationInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivReviewInformationCover,
      @NonNull TextView tvReviewInformationAttachment,
      @NonNull TextView tvReviewInformationBasicText,
      @NonNull TextView tvReviewInformationCoverText,
      @NonNull TextView tvReviewInformationLanguageVersion,
      @NonNull TextView tvReviewInformationReleaseMode,
      @NonNull TextView tvReviewInformationReleaseTime, @NonNull TextView tvReviewInformationTitle,
      @NonNull TextView tvReviewInformationTitleText,
      @NonNull LayoutReviewAttachmentBinding vReviewInformationAttachment) {
    this.rootView = rootView;
    this.ivReviewInformationCover = ivReviewInformationCover;
    this.tvReviewInformationAttachment = tvReviewInformationAttachment;
    this.tvReviewInformationBasicText = tvReviewInformationBasicText;
    this.tvReviewInformationCoverText = tvReviewInformationCoverText;
    this.tvReviewInformationLanguageVersion = tvReviewInformationLanguageVersion;
    this.tvReviewInformationReleaseMode = tvReviewInformationReleaseMode;
    this.tvReviewInformationReleaseTime = tvReviewInformationReleaseTime;
    this.tvReviewInformationTitle = tvReviewInformationTitle;
    this.tvReviewInformationTitleText = tvReviewInformationTitleText;
    this.vReviewInformationAttachment = vReviewInformationAttachment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewInformationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment, so the returned root
    // carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewInformationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only lets it build layout params, and addView below
    // attaches when asked, throwing NullPointerException if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.layout_review_information_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewInformationInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id and leaves the labeled block on null, so id names the
    // first absent view. For example, if every view up to the release time exists but
    // tv_review_information_title does not, the exception names that title ID, and the views found
    // so far are dropped.
    missingId: {
      id = R.id.iv_review_information_cover;
      // A view under this ID that is not an ImageView throws ClassCastException here rather than
      // the missing-view exception; the TextView casts below behave the same way.
      ImageView ivReviewInformationCover = (ImageView) rootView.findViewById(id);
      if (ivReviewInformationCover == null) {
        break missingId;
      }

      id = R.id.tv_review_information_attachment;
      TextView tvReviewInformationAttachment = (TextView) rootView.findViewById(id);
      if (tvReviewInformationAttachment == null) {
        break missingId;
      }

      id = R.id.tv_review_information_basic_text;
      TextView tvReviewInformationBasicText = (TextView) rootView.findViewById(id);
      if (tvReviewInformationBasicText == null) {
        break missingId;
      }

      id = R.id.tv_review_information_cover_text;
      TextView tvReviewInformationCoverText = (TextView) rootView.findViewById(id);
      if (tvReviewInformationCoverText == null) {
        break missingId;
      }

      id = R.id.tv_review_information_language_version;
      TextView tvReviewInformationLanguageVersion = (TextView) rootView.findViewById(id);
      if (tvReviewInformationLanguageVersion == null) {
        break missingId;
      }

      id = R.id.tv_review_information_release_mode;
      TextView tvReviewInformationReleaseMode = (TextView) rootView.findViewById(id);
      if (tvReviewInformationReleaseMode == null) {
        break missingId;
      }

      id = R.id.tv_review_information_release_time;
      TextView tvReviewInformationReleaseTime = (TextView) rootView.findViewById(id);
      if (tvReviewInformationReleaseTime == null) {
        break missingId;
      }

      id = R.id.tv_review_information_title;
      TextView tvReviewInformationTitle = (TextView) rootView.findViewById(id);
      if (tvReviewInformationTitle == null) {
        break missingId;
      }

      id = R.id.tv_review_information_title_text;
      TextView tvReviewInformationTitleText = (TextView) rootView.findViewById(id);
      if (tvReviewInformationTitleText == null) {
        break missingId;
      }

      // The attachment section is looked up last and wrapped only once found; any failure inside
      // LayoutReviewAttachmentBinding.bind propagates from there instead of reaching the exception
      // below.
      id = R.id.v_review_information_attachment;
      View vReviewInformationAttachment = rootView.findViewById(id);
      if (vReviewInformationAttachment == null) {
        break missingId;
      }
      LayoutReviewAttachmentBinding binding_vReviewInformationAttachment = LayoutReviewAttachmentBinding.bind(vReviewInformationAttachment);

      // The cast of rootView to ConstraintLayout comes only after all ten lookups succeed, so a
      // wrong root type surfaces as ClassCastException only when every view is present.
      return new LayoutReviewInformationInfoBinding((ConstraintLayout) rootView,
          ivReviewInformationCover, tvReviewInformationAttachment, tvReviewInformationBasicText,
          tvReviewInformationCoverText, tvReviewInformationLanguageVersion,
          tvReviewInformationReleaseMode, tvReviewInformationReleaseTime, tvReviewInformationTitle,
          tvReviewInformationTitleText, binding_vReviewInformationAttachment);
    }
    // Reached only through a break; getResourceName turns the int ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
