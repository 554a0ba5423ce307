/*
 * Gives typed access to the activity_picture_viewer layout: a TextView indicator and a ViewPager2
 * placed under a ConstraintLayout root. inflate builds the tree and calls bind, which finds both
 * children by id and constructs the binding only if neither is missing.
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
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.digitalexpo.workspace.R;

public final class ActivityPictureViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; bind is the only caller, and it has already checked both views for null.
   */
  private ActivityPictureViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvIndicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tvIndicator = tvIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false means the returned view is the layout root, and the parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_picture_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureViewerBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // tv_indicator is checked first, so if both views are absent the exception names
      // tv_indicator.
      id = R.id.tv_indicator;
      TextView tvIndicator = rootView.findViewById(id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Besides the two lookups, this cast requires the root to be a ConstraintLayout.
      return new ActivityPictureViewerBinding((ConstraintLayout) rootView, tvIndicator, viewPager);
    }
    // id is still the one whose lookup returned null, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
