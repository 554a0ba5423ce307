/*
 * Collects the views of the live_detail_activity layout into one object: two ImageViews, ten
 * TextViews, a ConstraintLayout Group, a FeaturePlayerView, a CommonToolBar and a nested
 * ConstraintLayout. The inflate overloads build the hierarchy and pass its root to bind. bind
 * finds each child by ID in field order and throws at the first one missing, naming its resource.
 * Only a fully bound instance is returned, so every public field can be used without null checks.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.live.view.player.FeaturePlayerView;
import com.alibaba.digitalexpo.workspace.R;

public final class LiveDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivStatistics;

  /**
   * The TextViews come in pairs, each ID matched by the same ID ending in _text. Both members of a
   * pair are looked up on their own, so the layout must declare both.
   */
  @NonNull
  public final TextView tvLiveActiveTime;

  @NonNull
  public final TextView tvLiveActiveTimeText;

  @NonNull
  public final TextView tvLiveInteractive;

  @NonNull
  public final TextView tvLiveInteractiveText;

  @NonNull
  public final TextView tvLiveLike;

  @NonNull
  public final TextView tvLiveLikeText;

  @NonNull
  public final TextView tvLivePeak;

  @NonNull
  public final TextView tvLivePeakText;

  @NonNull
  public final TextView tvLiveViewers;

  @NonNull
  public final TextView tvLiveViewersText;

  /**
   * Setting visibility on a ConstraintLayout Group applies it to every view the Group references
   * in the layout, so those views can be shown or hidden through this one field.
   */
  @NonNull
  public final Group vInteractiveGroup;

  @NonNull
  public final FeaturePlayerView vPlayer;

  @NonNull
  public final CommonToolBar vTitle;

  /**
   * A ConstraintLayout inside the hierarchy, separate from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout vVideo;

  /**
   * Private, so instances come only from bind, after every one of the sixteen lookups succeeded.
   */
  private LiveDetailActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlay,
      @NonNull ImageView ivStatistics, @NonNull TextView tvLiveActiveTime,
      @NonNull TextView tvLiveActiveTimeText, @NonNull TextView tvLiveInteractive,
      @NonNull TextView tvLiveInteractiveText, @NonNull TextView tvLiveLike,
      @NonNull TextView tvLiveLikeText, @NonNull TextView tvLivePeak,
      @NonNull TextView tvLivePeakText, @NonNull TextView tvLiveViewers,
      @NonNull TextView tvLiveViewersText, @NonNull Group vInteractiveGroup,
      @NonNull FeaturePlayerView vPlayer, @NonNull CommonToolBar vTitle,
      @NonNull ConstraintLayout vVideo) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivStatistics = ivStatistics;
    this.tvLiveActiveTime = tvLiveActiveTime;
    this.tvLiveActiveTimeText = tvLiveActiveTimeText;
    this.tvLiveInteractive = tvLiveInteractive;
    this.tvLiveInteractiveText = tvLiveInteractiveText;
    this.tvLiveLike = tvLiveLike;
    this.tvLiveLikeText = tvLiveLikeText;
    this.tvLivePeak = tvLivePeak;
    this.tvLivePeakText = tvLivePeakText;
    this.tvLiveViewers = tvLiveViewers;
    this.tvLiveViewersText = tvLiveViewersText;
    this.vInteractiveGroup = vInteractiveGroup;
    this.vPlayer = vPlayer;
    this.vTitle = vTitle;
    this.vVideo = vVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it, while attachment
    // is left to addView below, so the returned binding wraps the layout root. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.live_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDetailActivityBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that a break leaves it holding the ID whose lookup just
    // failed.
    int id;
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_statistics;
      ImageView ivStatistics = (ImageView) rootView.findViewById(id);
      if (ivStatistics == null) {
        break missingId;
      }

      id = R.id.tv_live_active_time;
      TextView tvLiveActiveTime = (TextView) rootView.findViewById(id);
      if (tvLiveActiveTime == null) {
        break missingId;
      }

      id = R.id.tv_live_active_time_text;
      TextView tvLiveActiveTimeText = (TextView) rootView.findViewById(id);
      if (tvLiveActiveTimeText == null) {
        break missingId;
      }

      id = R.id.tv_live_interactive;
      TextView tvLiveInteractive = (TextView) rootView.findViewById(id);
      if (tvLiveInteractive == null) {
        break missingId;
      }

      id = R.id.tv_live_interactive_text;
      TextView tvLiveInteractiveText = (TextView) rootView.findViewById(id);
      if (tvLiveInteractiveText == null) {
        break missingId;
      }

      id = R.id.tv_live_like;
      TextView tvLiveLike = (TextView) rootView.findViewById(id);
      if (tvLiveLike == null) {
        break missingId;
      }

      id = R.id.tv_live_like_text;
      TextView tvLiveLikeText = (TextView) rootView.findViewById(id);
      if (tvLiveLikeText == null) {
        break missingId;
      }

      id = R.id.tv_live_peak;
      TextView tvLivePeak = (TextView) rootView.findViewById(id);
      if (tvLivePeak == null) {
        break missingId;
      }

      id = R.id.tv_live_peak_text;
      TextView tvLivePeakText = (TextView) rootView.findViewById(id);
      if (tvLivePeakText == null) {
        break missingId;
      }

      id = R.id.tv_live_viewers;
      TextView tvLiveViewers = (TextView) rootView.findViewById(id);
      if (tvLiveViewers == null) {
        break missingId;
      }

      id = R.id.tv_live_viewers_text;
      TextView tvLiveViewersText = (TextView) rootView.findViewById(id);
      if (tvLiveViewersText == null) {
        break missingId;
      }

      // Group is a View in the hierarchy, so it is found by ID like the other children.
      id = R.id.v_interactive_group;
      Group vInteractiveGroup = (Group) rootView.findViewById(id);
      if (vInteractiveGroup == null) {
        break missingId;
      }

      id = R.id.v_player;
      // The cast fails with ClassCastException, not with the missing-ID message, if the view under
      // v_player is of another type.
      FeaturePlayerView vPlayer = (FeaturePlayerView) rootView.findViewById(id);
      if (vPlayer == null) {
        break missingId;
      }

      id = R.id.v_title;
      CommonToolBar vTitle = (CommonToolBar) rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.v_video;
      ConstraintLayout vVideo = (ConstraintLayout) rootView.findViewById(id);
      if (vVideo == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new LiveDetailActivityBinding((ConstraintLayout) rootView, ivPlay, ivStatistics,
          tvLiveActiveTime, tvLiveActiveTimeText, tvLiveInteractive, tvLiveInteractiveText,
          tvLiveLike, tvLiveLikeText, tvLivePeak, tvLivePeakText, tvLiveViewers, tvLiveViewersText,
          vInteractiveGroup, vPlayer, vTitle, vVideo);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. Because lookups stop
    // at the first failure, only that ID is reported; for example, iv_play is named even if later
    // views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
