/*
 * Binds the exhibition-area review layout. It exposes seven text views, an inner ConstraintLayout
 * and two included sub-layouts, each wrapped in its own binding. inflate creates the tree and
 * passes it to bind, which checks the children in a fixed order. The two includes are wrapped as
 * soon as each is found: the attachment include through LayoutReviewAttachmentBinding.bind, which
 * needs an rv_attachment RecyclerView inside it, and the venue include through
 * LayoutVenueInfoBinding.bind. Any missing view ends bind with a NullPointerException naming the
 * id that failed. The root and the attachment include must both be ConstraintLayouts, since both
 * bind methods cast their root to that type.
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

public final class LayoutReviewExhibitionAreaInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvReviewExhibitionArea;

  @NonNull
  public final TextView tvReviewExhibitionAreaNameText;

  @NonNull
  public final TextView tvReviewExhibitionAreaTitleText;

  @NonNull
  public final TextView tvReviewExhibitionAttachmentText;

  @NonNull
  public final TextView tvReviewExhibitionGroupNameEnglishText;

  @NonNull
  public final TextView tvReviewExhibitionGroupNameText;

  @NonNull
  public final TextView tvReviewExhibitionRemarkText;

  /**
   * This is a ConstraintLayout child separate from the root and typed as such, so callers get
   * ConstraintLayout methods directly.
   */
  @NonNull
  public final ConstraintLayout vExhibitionArea;

  /**
   * The included attachment layout, wrapped so that its RecyclerView is reached as
   * vReviewExhibitionAraAttachment.rvAttachment.
   */
  @NonNull
  public final LayoutReviewAttachmentBinding vReviewExhibitionAraAttachment;

  /**
   * The included venue layout, wrapped in its own binding rather than kept as a raw View.
   */
  @NonNull
  public final LayoutVenueInfoBinding vVenueInfo;

  /**
   * Private: only bind builds instances, after every reference has passed its null check.
   */
  private LayoutReviewExhibitionAreaInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvReviewExhibitionArea, @NonNull TextView tvReviewExhibitionAreaNameText,
      @NonNull TextView tvReviewExhibitionAreaTitleText,
      @NonNull TextView tvReviewExhibitionAttachmentText,
      @NonNull TextView tvReviewExhibitionGroupNameEnglishText,
      @NonNull TextView tvReviewExhibitionGroupNameText,
      @NonNull TextView tvReviewExhibitionRemarkText, @NonNull ConstraintLayout vExhibitionArea,
      @NonNull LayoutReviewAttachmentBinding vReviewExhibitionAraAttachment,
      @NonNull LayoutVenueInfoBinding vVenueInfo) {
    this.rootView = rootView;
    this.tvReviewExhibitionArea = tvReviewExhibitionArea;
    this.tvReviewExhibitionAreaNameText = tvReviewExhibitionAreaNameText;
    this.tvReviewExhibitionAreaTitleText = tvReviewExhibitionAreaTitleText;
    this.tvReviewExhibitionAttachmentText = tvReviewExhibitionAttachmentText;
    this.tvReviewExhibitionGroupNameEnglishText = tvReviewExhibitionGroupNameEnglishText;
    this.tvReviewExhibitionGroupNameText = tvReviewExhibitionGroupNameText;
    this.tvReviewExhibitionRemarkText = tvReviewExhibitionRemarkText;
    this.vExhibitionArea = vExhibitionArea;
    this.vReviewExhibitionAraAttachment = vReviewExhibitionAraAttachment;
    this.vVenueInfo = vVenueInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The result has no parent, so it stays detached and gets no container layout params.
   */
  @NonNull
  public static LayoutReviewExhibitionAreaInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws.
   */
  @NonNull
  public static LayoutReviewExhibitionAreaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_review_exhibition_area_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewExhibitionAreaInfoBinding bind(@NonNull View rootView) {
    // id is written before every lookup, so after a break it holds the id of the view that was
    // missing.
    int id;
    missingId: {
      // Checks stop at the first miss. If tv_review_exhibition_area_title_text and v_venue_info
      // are both absent, only the title text id is reported.
      id = R.id.tv_review_exhibition_area;
      TextView tvReviewExhibitionArea = rootView.findViewById(id);
      if (tvReviewExhibitionArea == null) {
        break missingId;
      }

      id = R.id.tv_review_exhibition_area_name_text;
      TextView tvReviewExhibitionAreaNameText = rootView.findViewById(id);
      if (tvReviewExhibitionAreaNameText == null) {
        break missingId;
      }

      id = R.id.tv_review_exhibition_area_title_text;
      TextView tvReviewExhibitionAreaTitleText = rootView.findViewById(id);
      if (tvReviewExhibitionAreaTitleText == null) {
        break missingId;
      }

      id = R.id.tv_review_exhibition_attachment_text;
      TextView tvReviewExhibitionAttachmentText = rootView.findViewById(id);
      if (tvReviewExhibitionAttachmentText == null) {
        break missingId;
      }

      id = R.id.tv_review_exhibition_group_name_english_text;
      TextView tvReviewExhibitionGroupNameEnglishText = rootView.findViewById(id);
      if (tvReviewExhibitionGroupNameEnglishText == null) {
        break missingId;
      }

      id = R.id.tv_review_exhibition_group_name_text;
      TextView tvReviewExhibitionGroupNameText = rootView.findViewById(id);
      if (tvReviewExhibitionGroupNameText == null) {
        break missingId;
      }

      id = R.id.tv_review_exhibition_remark_text;
      TextView tvReviewExhibitionRemarkText = rootView.findViewById(id);
      if (tvReviewExhibitionRemarkText == null) {
        break missingId;
      }

      id = R.id.v_exhibition_area;
      // The generic result is cast to ConstraintLayout on assignment, so a view of another type
      // with this id throws ClassCastException rather than the missing-id exception.
      ConstraintLayout vExhibitionArea = rootView.findViewById(id);
      if (vExhibitionArea == null) {
        break missingId;
      }

      id = R.id.v_review_exhibition_ara_attachment;
      // The include is found first as a plain View. Its internal check runs on the next line,
      // before v_venue_info is looked up.
      View vReviewExhibitionAraAttachment = rootView.findViewById(id);
      if (vReviewExhibitionAraAttachment == null) {
        break missingId;
      }
      // If the included view lacks rv_attachment, this call throws with rv_attachment in the
      // message, not v_review_exhibition_ara_attachment, and v_venue_info is never checked. If the
      // included root is not a ConstraintLayout, that call's cast throws ClassCastException.
      LayoutReviewAttachmentBinding binding_vReviewExhibitionAraAttachment = LayoutReviewAttachmentBinding.bind(vReviewExhibitionAraAttachment);

      id = R.id.v_venue_info;
      View vVenueInfo = rootView.findViewById(id);
      if (vVenueInfo == null) {
        break missingId;
      }
      // This is the last lookup. The exception from any inner check in this call also escapes
      // before the constructor runs.
      LayoutVenueInfoBinding binding_vVenueInfo = LayoutVenueInfoBinding.bind(vVenueInfo);

      // The root is cast to ConstraintLayout here, after all ten children have been resolved.
      return new LayoutReviewExhibitionAreaInfoBinding((ConstraintLayout) rootView,
          tvReviewExhibitionArea, tvReviewExhibitionAreaNameText, tvReviewExhibitionAreaTitleText,
          tvReviewExhibitionAttachmentText, tvReviewExhibitionGroupNameEnglishText,
          tvReviewExhibitionGroupNameText, tvReviewExhibitionRemarkText, vExhibitionArea,
          binding_vReviewExhibitionAraAttachment, binding_vVenueInfo);
    }
    // Turns the failing int id into its "package:type/entry" resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
