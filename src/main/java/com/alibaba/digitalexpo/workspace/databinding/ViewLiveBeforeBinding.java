/*
 * Binds the view_live_before layout to typed fields for its eleven child views. These are two
 * ImageButtons, five TextViews (btnPushLive among them), a ShapeableImageView, a FrameLayout, a
 * nested ConstraintLayout and a ConstraintLayout Group. inflate creates the views and passes the
 * root to bind, and bind can also be called on a root built elsewhere. bind resolves the IDs one
 * at a time in a fixed order and returns the holder only when every lookup succeeds. All fields
 * are final and set once in the private constructor.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewLiveBeforeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnExit;

  /**
   * This field is typed as TextView, not as a button class, so only TextView methods are available
   * on it without a cast.
   */
  @NonNull
  public final TextView btnPushLive;

  @NonNull
  public final ImageButton btnSwitchCamera;

  @NonNull
  public final ConstraintLayout clLiveStatic;

  @NonNull
  public final FrameLayout flLiveBeforeToolbar;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to every view it
   * references, so toggling this one field can show or hide several views at once.
   */
  @NonNull
  public final Group groupLiveBefore;

  @NonNull
  public final ShapeableImageView ivLiveCover;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvCoverLabel;

  @NonNull
  public final TextView tvLiveNotice;

  @NonNull
  public final TextView tvLiveTitle;

  private ViewLiveBeforeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnExit,
      @NonNull TextView btnPushLive, @NonNull ImageButton btnSwitchCamera,
      @NonNull ConstraintLayout clLiveStatic, @NonNull FrameLayout flLiveBeforeToolbar,
      @NonNull Group groupLiveBefore, @NonNull ShapeableImageView ivLiveCover,
      @NonNull TextView tvCountdown, @NonNull TextView tvCoverLabel, @NonNull TextView tvLiveNotice,
      @NonNull TextView tvLiveTitle) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnPushLive = btnPushLive;
    this.btnSwitchCamera = btnSwitchCamera;
    this.clLiveStatic = clLiveStatic;
    this.flLiveBeforeToolbar = flLiveBeforeToolbar;
    this.groupLiveBefore = groupLiveBefore;
    this.ivLiveCover = ivLiveCover;
    this.tvCountdown = tvCountdown;
    this.tvCoverLabel = tvCoverLabel;
    this.tvLiveNotice = tvLiveNotice;
    this.tvLiveTitle = tvLiveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no container to size against, and
    // whoever adds the root later must supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root params that suit that parent. The
    // explicit addView below attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_live_before, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveBeforeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. When several IDs are absent, only the first
      // one reached here is reported.
      id = R.id.btn_exit;
      // findViewById is generic, and the assignment casts its result. A view with this ID but a
      // different class throws ClassCastException instead of producing null.
      ImageButton btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_push_live;
      TextView btnPushLive = rootView.findViewById(id);
      if (btnPushLive == null) {
        break missingId;
      }

      id = R.id.btn_switch_camera;
      ImageButton btnSwitchCamera = rootView.findViewById(id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.cl_live_static;
      ConstraintLayout clLiveStatic = rootView.findViewById(id);
      if (clLiveStatic == null) {
        break missingId;
      }

      id = R.id.fl_live_before_toolbar;
      FrameLayout flLiveBeforeToolbar = rootView.findViewById(id);
      if (flLiveBeforeToolbar == null) {
        break missingId;
      }

      id = R.id.group_live_before;
      // The Group is found by ID like any ordinary view, so the layout must give it this ID for
      // bind to succeed.
      Group groupLiveBefore = rootView.findViewById(id);
      if (groupLiveBefore == null) {
        break missingId;
      }

      id = R.id.iv_live_cover;
      ShapeableImageView ivLiveCover = rootView.findViewById(id);
      if (ivLiveCover == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_cover_label;
      TextView tvCoverLabel = rootView.findViewById(id);
      if (tvCoverLabel == null) {
        break missingId;
      }

      id = R.id.tv_live_notice;
      TextView tvLiveNotice = rootView.findViewById(id);
      if (tvLiveNotice == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = rootView.findViewById(id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so binding a root of any other class throws
      // ClassCastException after all child lookups have passed.
      return new ViewLiveBeforeBinding((ConstraintLayout) rootView, btnExit, btnPushLive,
          btnSwitchCamera, clLiveStatic, flLiveBeforeToolbar, groupLiveBefore, ivLiveCover,
          tvCountdown, tvCoverLabel, tvLiveNotice, tvLiveTitle);
    }
    // id still holds the last ID tried, which is the one that failed. getResourceName turns it
    // into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
