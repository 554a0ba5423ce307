/*
 * Binds the layout_review_apply_info section: fourteen plain widgets (one ImageView and thirteen
 * TextViews), a nested attachment section wrapped in LayoutReviewAttachmentBinding, and an
 * ExpandableTextView, all under a ConstraintLayout root. bind performs sixteen lookups in the
 * order the fields are declared. At the first ID that is absent it leaves the labeled block and
 * throws with that ID's resource name. The attachment section is bound in the middle of this
 * sequence, before the last lookup. LayoutReviewApplyBinding calls this bind directly on its
 * v_apply_info child.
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
import com.alibaba.digitalexpo.workspace.view.ExpandableTextView;

/**
 * Instances are built only by bind, through the private constructor, so an existing instance has
 * every field set to a view that was found.
 */
public final class LayoutReviewApplyInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReviewApplyExhibitorLogo;

  @NonNull
  public final TextView tvReviewApplyAttachmentText;

  @NonNull
  public final TextView tvReviewApplyEstimatePriceText;

  @NonNull
  public final TextView tvReviewApplyExhibitorDistrict;

  @NonNull
  public final TextView tvReviewApplyExhibitorIntroduction;

  @NonNull
  public final TextView tvReviewApplyExhibitorIntroductionText;

  @NonNull
  public final TextView tvReviewApplyExhibitorLogoText;

  @NonNull
  public final TextView tvReviewApplyExhibitorNameText;

  @NonNull
  public final TextView tvReviewApplyExhibitorSummaryText;

  @NonNull
  public final TextView tvReviewApplyExhibitors;

  @NonNull
  public final TextView tvReviewApplyIdentitySelection;

  @NonNull
  public final TextView tvReviewApplyIndustry;

  @NonNull
  public final TextView tvReviewApplyInfoText;

  @NonNull
  public final TextView tvReviewApplyTopicText;

  /**
   * Holds the attachment section's own binding rather than its root view; that section's root and
   * widgets are reached through this object.
   */
  @NonNull
  public final LayoutReviewAttachmentBinding vReviewApplyAttachment;

  /**
   * Typed as the custom ExpandableTextView, so callers use its own methods without a cast.
   */
  @NonNull
  public final ExpandableTextView vReviewApplyOwnershipPavilion;

  /**
   * The argument order follows both the field order and the lookup order in bind. Most arguments
   * are TextViews, so swapping two of them would still compile but would tie widgets to the wrong
   * fields.
   */
  private LayoutReviewApplyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivReviewApplyExhibitorLogo,
      @NonNull TextView tvReviewApplyAttachmentText,
      @NonNull TextView tvReviewApplyEstimatePriceText,
      @NonNull TextView tvReviewApplyExhibitorDistrict,
      @NonNull TextView tvReviewApplyExhibitorIntroduction,
      @NonNull TextView tvReviewApplyExhibitorIntroductionText,
      @NonNull TextView tvReviewApplyExhibitorLogoText,
      @NonNull TextView tvReviewApplyExhibitorNameText,
      @NonNull TextView tvReviewApplyExhibitorSummaryText,
      @NonNull TextView tvReviewApplyExhibitors,
      @NonNull TextView tvReviewApplyIdentitySelection,
      @NonNull TextView tvReviewApplyIndustry, @NonNull TextView tvReviewApplyInfoText,
      @NonNull TextView tvReviewApplyTopicText,
      @NonNull LayoutReviewAttachmentBinding vReviewApplyAttachment,
      @NonNull ExpandableTextView vReviewApplyOwnershipPavilion) {
    this.rootView = rootView;
    this.ivReviewApplyExhibitorLogo = ivReviewApplyExhibitorLogo;
    this.tvReviewApplyAttachmentText = tvReviewApplyAttachmentText;
    this.tvReviewApplyEstimatePriceText = tvReviewApplyEstimatePriceText;
    this.tvReviewApplyExhibitorDistrict = tvReviewApplyExhibitorDistrict;
    this.tvReviewApplyExhibitorIntroduction = tvReviewApplyExhibitorIntroduction;
    this.tvReviewApplyExhibitorIntroductionText = tvReviewApplyExhibitorIntroductionText;
    this.tvReviewApplyExhibitorLogoText = tvReviewApplyExhibitorLogoText;
    this.tvReviewApplyExhibitorNameText = tvReviewApplyExhibitorNameText;
    this.tvReviewApplyExhibitorSummaryText = tvReviewApplyExhibitorSummaryText;
    this.tvReviewApplyExhibitors = tvReviewApplyExhibitors;
    this.tvReviewApplyIdentitySelection = tvReviewApplyIdentitySelection;
    this.tvReviewApplyIndustry = tvReviewApplyIndustry;
    this.tvReviewApplyInfoText = tvReviewApplyInfoText;
    this.tvReviewApplyTopicText = tvReviewApplyTopicText;
    this.vReviewApplyAttachment = vReviewApplyAttachment;
    this.vReviewApplyOwnershipPavilion = vReviewApplyOwnershipPavilion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewApplyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewApplyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens through addView below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_review_apply_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewApplyInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's ID.
    int id;
    missingId: {
      // Lookups run top to bottom and each sets id first. If the logo and the attachment label
      // exist but tv_review_apply_estimate_price_text does not, the third lookup breaks out, the
      // message names that ID, and nothing after it is checked.
      id = R.id.iv_review_apply_exhibitor_logo;
      ImageView ivReviewApplyExhibitorLogo = rootView.findViewById(id);
      if (ivReviewApplyExhibitorLogo == null) {
        break missingId;
      }

      id = R.id.tv_review_apply_attachment_text;
      TextView tvReviewApplyAttachmentText = rootView.findViewById(id);
      if (tvReviewApplyAttachmentText == null) {
        break missingId;
      }

      id = R.id.tv_review_apply_estimate_price_text;
      TextView tvReviewApplyEstimatePriceText = rootView.findViewById(id);
      if (tvReviewApplyEstimatePriceText == null) {
        break missingId;
      }

      id = R.id.tv_review_apply_exhibitor_district;
      TextView tvReviewApplyExhibitorDistrict = rootView.findViewById(id);
      if (tvReviewApplyExhibitorDistrict == null) {
        break missingId;
      }

      // tv_review_apply_exhibitor_introduction and tv_review_apply_exhibitor_introduction_text are
      // separate IDs bound to separate fields, and both must be present.
      id = R.id.tv_review_apply_exhibitor_introduction;
      TextView tvReviewApplyExhibitorIntroduction = rootView.findViewById(id);
      if (tvReviewApplyExhibitorIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_review_apply_exhibitor_introduction_text;
      TextView tvReviewApplyExhibitorIntroductionText = rootView.findViewById(id);
      if (tvReviewApplyExhibitorIntroductionText == null) {
        break missingId;
      }

      id = R.id.tv_review_apply_exhibitor_logo_text;
      TextView tvReviewApplyExhibitorLogoText = rootView.findViewById(id);
      if (tvReviewApplyExhibitorLogoText == null) {
        break missingId;
      }

      id = R.id.tv_review_apply_exhibitor_name_text;
      TextView tvReviewApplyExhibitorNameText = rootView.findViewById(id);
      if (tvReviewApplyExhibitorNameText == null) {
        break missingId;
      }

      id = R.id.tv_review_apply_exhibitor_summary_text;
      TextView tvReviewApplyExhibitorSummaryText = rootView.findViewById(id);
      if (tvReviewApplyExhibitorSummaryText == null) {
        break missingId;
      }

      id = R.id.tv_review_apply_exhibitors;
      TextView tvReviewApplyExhibitors = rootView.findViewById(id);
      if (tvReviewApplyExhibitors == null) {
        break missingId;
      }

      id = R.id.tv_review_apply_identity_selection;
      TextView tvReviewApplyIdentitySelection = rootView.findViewById(id);
      if (tvReviewApplyIdentitySelection == null) {
        break missingId;
      }

      id = R.id.tv_review_apply_industry;
      TextView tvReviewApplyIndustry = rootView.findViewById(id);
      if (tvReviewApplyIndustry == null) {
        break missingId;
      }

      id = R.id.tv_review_apply_info_text;
      TextView tvReviewApplyInfoText = rootView.findViewById(id);
      if (tvReviewApplyInfoText == null) {
        break missingId;
      }

      id = R.id.tv_review_apply_topic_text;
      TextView tvReviewApplyTopicText = rootView.findViewById(id);
      if (tvReviewApplyTopicText == null) {
        break missingId;
      }

      id = R.id.v_review_apply_attachment;
      View vReviewApplyAttachment = rootView.findViewById(id);
      if (vReviewApplyAttachment == null) {
        break missingId;
      }
      // The attachment section is bound here, before the pavilion lookup, so any exception from
      // LayoutReviewAttachmentBinding.bind is raised before v_review_apply_ownership_pavilion is
      // searched for.
      LayoutReviewAttachmentBinding binding_vReviewApplyAttachment = LayoutReviewAttachmentBinding.bind(vReviewApplyAttachment);

      id = R.id.v_review_apply_ownership_pavilion;
      // The result is assigned to ExpandableTextView, so a view of another class under this ID
      // throws ClassCastException instead of taking the missing-view path.
      ExpandableTextView vReviewApplyOwnershipPavilion = rootView.findViewById(id);
      if (vReviewApplyOwnershipPavilion == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root cast requires the layout root to
      // be a ConstraintLayout.
      return new LayoutReviewApplyInfoBinding((ConstraintLayout) rootView, ivReviewApplyExhibitorLogo,
          tvReviewApplyAttachmentText, tvReviewApplyEstimatePriceText,
          tvReviewApplyExhibitorDistrict, tvReviewApplyExhibitorIntroduction,
          tvReviewApplyExhibitorIntroductionText, tvReviewApplyExhibitorLogoText,
          tvReviewApplyExhibitorNameText, tvReviewApplyExhibitorSummaryText,
          tvReviewApplyExhibitors, tvReviewApplyIdentitySelection, tvReviewApplyIndustry,
          tvReviewApplyInfoText, tvReviewApplyTopicText, binding_vReviewApplyAttachment,
          vReviewApplyOwnershipPavilion);
    }
    // Resolves the failing integer ID to its "package:id/name" form, so the message names the
    // exact widget. For example, when only the topic label is missing, the message ends in
    // "id/tv_review_apply_topic_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
