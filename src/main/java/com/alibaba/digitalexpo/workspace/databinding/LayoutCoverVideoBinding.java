/*
 * Binds the layout_cover_video layout: a ConstraintLayout root with an ImageView under
 * iv_video_cover and a TextView under tv_details_cover_video. bind checks both IDs in order and
 * then builds the binding; inflate only creates the view and passes it to bind. The same bind is
 * also used on an included view inside the exhibit details layout, so its errors can come up while
 * that outer layout is being bound.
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

public final class LayoutCoverVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final TextView tvDetailsCoverVideo;

  private LayoutCoverVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVideoCover, @NonNull TextView tvDetailsCoverVideo) {
    this.rootView = rootView;
    this.ivVideoCover = ivVideoCover;
    this.tvDetailsCoverVideo = tvDetailsCoverVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoverVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoverVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates first and attaches afterwards, so bind always receives the layout's own root and
    // not the parent.
    View root = inflater.inflate(R.layout.layout_cover_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoverVideoBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up first, so when both views are absent the message names
    // iv_video_cover.
    missingId: {
      id = R.id.iv_video_cover;
      ImageView ivVideoCover = rootView.findViewById(id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.tv_details_cover_video;
      TextView tvDetailsCoverVideo = rootView.findViewById(id);
      if (tvDetailsCoverVideo == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root passed in is not a ConstraintLayout.
      return new LayoutCoverVideoBinding((ConstraintLayout) rootView, ivVideoCover,
          tvDetailsCoverVideo);
    }
    // Only reached after a break, with id still holding the last ID that was tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
