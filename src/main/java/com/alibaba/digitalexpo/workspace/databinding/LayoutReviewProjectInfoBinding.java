/*
 * Binds R.layout.layout_review_project_info: a RecyclerView, three TextViews and two included
 * layouts wrapped in LayoutCoverVideoBinding and LayoutReviewAttachmentBinding. bind resolves the
 * plain views first, then finds each include by id and runs its own bind. The binding is built
 * only after every step succeeds. LayoutReviewProjectBinding reaches this class through its
 * vReviewProjectInfo field, so a failure here surfaces through that parent's bind.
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

import com.alibaba.digitalexpo.workspace.R;

public final class LayoutReviewProjectInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvProjectCover;

  @NonNull
  public final TextView tvProjectAttachment;

  @NonNull
  public final TextView tvProjectCover;

  @NonNull
  public final TextView tvProjectDetails;

  /**
   * These two fields hold wrapper bindings rather than views. Each was produced by its own bind
   * before this constructor ran.
   */
  @NonNull
  public final LayoutCoverVideoBinding vCoverVideo;

  @NonNull
  public final LayoutReviewAttachmentBinding vProjectAttachment;

  private LayoutReviewProjectInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvProjectCover, @NonNull TextView tvProjectAttachment,
      @NonNull TextView tvProjectCover, @NonNull TextView tvProjectDetails,
      @NonNull LayoutCoverVideoBinding vCoverVideo,
      @NonNull LayoutReviewAttachmentBinding vProjectAttachment) {
    this.rootView = rootView;
    this.rvProjectCover = rvProjectCover;
    this.tvProjectAttachment = tvProjectAttachment;
    this.tvProjectCover = tvProjectCover;
    this.tvProjectDetails = tvProjectDetails;
    this.vCoverVideo = vCoverVideo;
    this.vProjectAttachment = vProjectAttachment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewProjectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewProjectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; attaching is done
    // by hand only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_review_project_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewProjectInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_project_cover;
      // The typed local casts the found view, so a non-RecyclerView under this id throws
      // ClassCastException here instead of the missing-view error.
      RecyclerView rvProjectCover = rootView.findViewById(id);
      if (rvProjectCover == null) {
        break missingId;
      }

      id = R.id.tv_project_attachment;
      TextView tvProjectAttachment = rootView.findViewById(id);
      if (tvProjectAttachment == null) {
        break missingId;
      }

      id = R.id.tv_project_cover;
      TextView tvProjectCover = rootView.findViewById(id);
      if (tvProjectCover == null) {
        break missingId;
      }

      id = R.id.tv_project_details;
      TextView tvProjectDetails = rootView.findViewById(id);
      if (tvProjectDetails == null) {
        break missingId;
      }

      // Includes are fetched as plain View and passed to the nested bind. Any exception that bind
      // throws propagates directly and skips the remaining lookups, including
      // v_project_attachment.
      id = R.id.v_cover_video;
      View vCoverVideo = rootView.findViewById(id);
      if (vCoverVideo == null) {
        break missingId;
      }
      LayoutCoverVideoBinding binding_vCoverVideo = LayoutCoverVideoBinding.bind(vCoverVideo);

      id = R.id.v_project_attachment;
      View vProjectAttachment = rootView.findViewById(id);
      if (vProjectAttachment == null) {
        break missingId;
      }
      LayoutReviewAttachmentBinding binding_vProjectAttachment = LayoutReviewAttachmentBinding.bind(vProjectAttachment);

      // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown after every child was found.
      return new LayoutReviewProjectInfoBinding((ConstraintLayout) rootView, rvProjectCover,
          tvProjectAttachment, tvProjectCover, tvProjectDetails, binding_vCoverVideo,
          binding_vProjectAttachment);
    }
    // If rv_project_cover is absent, the very first check breaks with id still equal to
    // R.id.rv_project_cover. The message then ends in id/rv_project_cover, and no later view is
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
