/*
 * Binds ten views of the activity_capture layout, including a SurfaceView and a ViewfinderView, to
 * final public fields, with a LinearLayout as the root. The inflate overloads build the tree from
 * that layout and pass it to bind. bind looks up the views one by one in a fixed order and returns
 * a binding only if every lookup succeeds; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.zxing.view.ViewfinderView;

public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout captureFrame;

  @NonNull
  public final ImageView ivCaptureFlashlight;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so bind accepts any view class found under v_bar.
   */
  @NonNull
  public final View vBar;

  @NonNull
  public final SurfaceView vCapturePreview;

  @NonNull
  public final ViewfinderView vCaptureViewfinder;

  @NonNull
  public final ConstraintLayout vToolbar;

  /**
   * Receives views that bind has already checked for null; no lookups happen here.
   */
  private ActivityCaptureBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout captureFrame, @NonNull ImageView ivCaptureFlashlight,
      @NonNull ImageView ivNavigation, @NonNull TextView tvChange, @NonNull TextView tvTips,
      @NonNull TextView tvTitle, @NonNull View vBar, @NonNull SurfaceView vCapturePreview,
      @NonNull ViewfinderView vCaptureViewfinder, @NonNull ConstraintLayout vToolbar) {
    this.rootView = rootView;
    this.captureFrame = captureFrame;
    this.ivCaptureFlashlight = ivCaptureFlashlight;
    this.ivNavigation = ivNavigation;
    this.tvChange = tvChange;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.vBar = vBar;
    this.vCapturePreview = vCapturePreview;
    this.vCaptureViewfinder = vCaptureViewfinder;
    this.vToolbar = vToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching, so the inflater has no parent
    // from which to derive layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater derive layout parameters from it without
    // adding the view. The addView call then does the attaching, and bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any failed lookup breaks out to the throw and skips the constructor. Lookup
    // order decides which id is reported when several are absent. For example, if both tv_tips and
    // v_toolbar are missing, tv_tips is checked first and is the one named.
    missingId: {
      id = R.id.capture_frame;
      ConstraintLayout captureFrame = rootView.findViewById(id);
      if (captureFrame == null) {
        break missingId;
      }

      id = R.id.iv_capture_flashlight;
      ImageView ivCaptureFlashlight = rootView.findViewById(id);
      if (ivCaptureFlashlight == null) {
        break missingId;
      }

      id = R.id.iv_navigation;
      ImageView ivNavigation = rootView.findViewById(id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bar;
      View vBar = rootView.findViewById(id);
      if (vBar == null) {
        break missingId;
      }

      id = R.id.v_capture_preview;
      SurfaceView vCapturePreview = rootView.findViewById(id);
      if (vCapturePreview == null) {
        break missingId;
      }

      id = R.id.v_capture_viewfinder;
      ViewfinderView vCaptureViewfinder = rootView.findViewById(id);
      if (vCaptureViewfinder == null) {
        break missingId;
      }

      id = R.id.v_toolbar;
      ConstraintLayout vToolbar = rootView.findViewById(id);
      if (vToolbar == null) {
        break missingId;
      }

      return new ActivityCaptureBinding((LinearLayout) rootView, captureFrame, ivCaptureFlashlight,
          ivNavigation, tvChange, tvTips, tvTitle, vBar, vCapturePreview, vCaptureViewfinder,
          vToolbar);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
