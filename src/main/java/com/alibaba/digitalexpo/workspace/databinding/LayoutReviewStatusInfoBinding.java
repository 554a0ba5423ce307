/*
 * Binds R.layout.layout_review_status_info, exposing one ImageView and nine TextViews as final
 * fields under the root ConstraintLayout. Both inflate overloads inflate that layout and call bind
 * on its root. bind looks the ten ids up in declaration order and stops at the first one missing,
 * reporting it by resource name in a NullPointerException. Because the constructor is private and
 * called only after every check passes, each field of a returned binding is non-null.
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

public final class LayoutReviewStatusInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only non-TextView child here; a TextView or other non-ImageView left under
   * iv_review_status fails with ClassCastException during bind.
   */
  @NonNull
  public final ImageView ivReviewStatus;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final TextView tvRelegationExhibitionText;

  @NonNull
  public final TextView tvReviewCreateTime;

  @NonNull
  public final TextView tvReviewCreateTimeText;

  @NonNull
  public final TextView tvReviewStatus;

  @NonNull
  public final TextView tvReviewStatusText;

  @NonNull
  public final TextView tvReviewType;

  @NonNull
  public final TextView tvReviewTypeText;

  /**
   * Private, so bind is the only caller and has verified each argument before construction.
   */
  private LayoutReviewStatusInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivReviewStatus, @NonNull TextView tvOwnerName,
      @NonNull TextView tvRejectReason, @NonNull TextView tvRelegationExhibitionText,
      @NonNull TextView tvReviewCreateTime, @NonNull TextView tvReviewCreateTimeText,
      @NonNull TextView tvReviewStatus, @NonNull TextView tvReviewStatusText,
      @NonNull TextView tvReviewType, @NonNull TextView tvReviewTypeText) {
    this.rootView = rootView;
    this.ivReviewStatus = ivReviewStatus;
    this.tvOwnerName = tvOwnerName;
    this.tvRejectReason = tvRejectReason;
    this.tvRelegationExhibitionText = tvRelegationExhibitionText;
    this.tvReviewCreateTime = tvReviewCreateTime;
    this.tvReviewCreateTimeText = tvReviewCreateTimeText;
    this.tvReviewStatus = tvReviewStatus;
    this.tvReviewStatusText = tvReviewStatusText;
    this.tvReviewType = tvReviewType;
    this.tvReviewTypeText = tvReviewTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewStatusInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are ignored until a caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewStatusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, which bind needs, instead of
    // the parent. The parent still supplies layout params when non-null.
    View root = inflater.inflate(R.layout.layout_review_status_info, parent, false);
    // The manual add runs only after inflation; passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants, and the order of checks decides which id
   * the error names when several are missing.
   */
  @NonNull
  public static LayoutReviewStatusInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so a layout lacking both iv_review_status and tv_reject_reason reports only
      // iv_review_status.
      id = R.id.iv_review_status;
      ImageView ivReviewStatus = rootView.findViewById(id);
      if (ivReviewStatus == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      TextView tvOwnerName = rootView.findViewById(id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_reject_reason;
      TextView tvRejectReason = rootView.findViewById(id);
      if (tvRejectReason == null) {
        break missingId;
      }

      id = R.id.tv_relegation_exhibition_text;
      TextView tvRelegationExhibitionText = rootView.findViewById(id);
      if (tvRelegationExhibitionText == null) {
        break missingId;
      }

      id = R.id.tv_review_create_time;
      TextView tvReviewCreateTime = rootView.findViewById(id);
      if (tvReviewCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_review_create_time_text;
      TextView tvReviewCreateTimeText = rootView.findViewById(id);
      if (tvReviewCreateTimeText == null) {
        break missingId;
      }

      id = R.id.tv_review_status;
      TextView tvReviewStatus = rootView.findViewById(id);
      if (tvReviewStatus == null) {
        break missingId;
      }

      id = R.id.tv_review_status_text;
      TextView tvReviewStatusText = rootView.findViewById(id);
      if (tvReviewStatusText == null) {
        break missingId;
      }

      id = R.id.tv_review_type;
      TextView tvReviewType = rootView.findViewById(id);
      if (tvReviewType == null) {
        break missingId;
      }

      id = R.id.tv_review_type_text;
      TextView tvReviewTypeText = rootView.findViewById(id);
      if (tvReviewTypeText == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root throws
      // ClassCastException even after all ten lookups succeeded.
      return new LayoutReviewStatusInfoBinding((ConstraintLayout) rootView, ivReviewStatus,
          tvOwnerName, tvRejectReason, tvRelegationExhibitionText, tvReviewCreateTime,
          tvReviewCreateTimeText, tvReviewStatus, tvReviewStatusText, tvReviewType, tvReviewTypeText);
    }
    // For example, if tv_review_type_text alone is absent, nine checks pass and id holds
    // R.id.tv_review_type_text. The message then ends in id/tv_review_type_text, in the
    // package:type/entry form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
