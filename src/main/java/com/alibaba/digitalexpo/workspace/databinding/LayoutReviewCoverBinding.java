/*
 * Binds a cover review layout with an image view, a text view and an included cover-video
 * sub-layout, all under a ConstraintLayout root. inflate creates the tree and passes it to bind.
 * bind resolves the image and text views first, then hands the included root to
 * LayoutCoverVideoBinding.bind. The nested binding is stored in vCoverVideo, so callers reach the
 * video views through it. A missing id makes bind throw a NullPointerException that names it.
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

public final class LayoutReviewCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReviewCover;

  @NonNull
  public final TextView tvReviewCover;

  /**
   * This is a nested binding, not a View, so the included layout's children come from this object.
   */
  @NonNull
  public final LayoutCoverVideoBinding vCoverVideo;

  private LayoutReviewCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivReviewCover, @NonNull TextView tvReviewCover,
      @NonNull LayoutCoverVideoBinding vCoverVideo) {
    this.rootView = rootView;
    this.ivReviewCover = ivReviewCover;
    this.tvReviewCover = tvReviewCover;
    this.vCoverVideo = vCoverVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated with no parent and left detached.
   */
  @NonNull
  public static LayoutReviewCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static LayoutReviewCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while the parent still shapes the layout params.
    View root = inflater.inflate(R.layout.layout_review_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewCoverBinding bind(@NonNull View rootView) {
    // The last id tried stays in id, so a break reports the exact view that was not found.
    int id;
    missingId: {
      id = R.id.iv_review_cover;
      ImageView ivReviewCover = rootView.findViewById(id);
      if (ivReviewCover == null) {
        break missingId;
      }

      id = R.id.tv_review_cover;
      TextView tvReviewCover = rootView.findViewById(id);
      if (tvReviewCover == null) {
        break missingId;
      }

      // The included view is located only after the image and text views exist. If iv_review_cover
      // is missing, this point is never reached.
      id = R.id.v_cover_video;
      View vCoverVideo = rootView.findViewById(id);
      if (vCoverVideo == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates directly, before this binding is
      // constructed.
      LayoutCoverVideoBinding binding_vCoverVideo = LayoutCoverVideoBinding.bind(vCoverVideo);

      return new LayoutReviewCoverBinding((ConstraintLayout) rootView, ivReviewCover, tvReviewCover,
          binding_vCoverVideo);
    }
    // The id becomes its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
