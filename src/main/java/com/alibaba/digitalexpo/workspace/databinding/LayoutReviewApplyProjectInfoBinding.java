/*
 * Wraps one inflated review layout and gives callers typed references to its image view and five
 * text views. Both inflate methods build the view tree from the layout resource and pass the root
 * to bind. bind looks up each child by id and builds a binding only once all six children are
 * found. If a child is absent, bind throws a NullPointerException that names the id. The root must
 * be a ConstraintLayout, because bind casts it to that type.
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

public final class LayoutReviewApplyProjectInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReviewProjectMore;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvReviewProjectIndustry;

  @NonNull
  public final TextView tvReviewProjectInfoText;

  @NonNull
  public final TextView tvReviewProjectNameText;

  @NonNull
  public final TextView tvReviewProjectType;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * reference for null.
   */
  private LayoutReviewApplyProjectInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivReviewProjectMore, @NonNull TextView tvNext,
      @NonNull TextView tvReviewProjectIndustry, @NonNull TextView tvReviewProjectInfoText,
      @NonNull TextView tvReviewProjectNameText, @NonNull TextView tvReviewProjectType) {
    this.rootView = rootView;
    this.ivReviewProjectMore = ivReviewProjectMore;
    this.tvNext = tvNext;
    this.tvReviewProjectIndustry = tvReviewProjectIndustry;
    this.tvReviewProjectInfoText = tvReviewProjectInfoText;
    this.tvReviewProjectNameText = tvReviewProjectNameText;
    this.tvReviewProjectType = tvReviewProjectType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This form inflates with no parent, so the root gets no layout params from a container and
   * stays detached.
   */
  @NonNull
  public static LayoutReviewApplyProjectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, otherwise parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static LayoutReviewApplyProjectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so it can build the root's layout params; false stops it
    // from attaching, which is done by hand below.
    View root = inflater.inflate(R.layout.layout_review_apply_project_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewApplyProjectInfoBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If tv_next and
      // tv_review_project_type are both absent, the message names only tv_next.
      id = R.id.iv_review_project_more;
      ImageView ivReviewProjectMore = rootView.findViewById(id);
      if (ivReviewProjectMore == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_review_project_industry;
      TextView tvReviewProjectIndustry = rootView.findViewById(id);
      if (tvReviewProjectIndustry == null) {
        break missingId;
      }

      id = R.id.tv_review_project_info_text;
      TextView tvReviewProjectInfoText = rootView.findViewById(id);
      if (tvReviewProjectInfoText == null) {
        break missingId;
      }

      id = R.id.tv_review_project_name_text;
      TextView tvReviewProjectNameText = rootView.findViewById(id);
      if (tvReviewProjectNameText == null) {
        break missingId;
      }

      id = R.id.tv_review_project_type;
      TextView tvReviewProjectType = rootView.findViewById(id);
      if (tvReviewProjectType == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-id exception, if the root is not a
      // ConstraintLayout.
      return new LayoutReviewApplyProjectInfoBinding((ConstraintLayout) rootView,
          ivReviewProjectMore, tvNext, tvReviewProjectIndustry, tvReviewProjectInfoText,
          tvReviewProjectNameText, tvReviewProjectType);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
