/*
 * Binds the nine views of the fragment_playback layout to typed fields under a ConstraintLayout
 * root; among them are a SeekBar, a FeaturePlayerView, a CommonToolBar and a ConstraintLayout
 * Group. The holder is built by bind, reached directly or through either inflate method. Bind
 * resolves the ids in field order and throws on the first one not found. The class only stores
 * references; it sets no listeners or player state itself.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.live.view.player.FeaturePlayerView;
import com.alibaba.digitalexpo.workspace.R;

public final class FragmentPlaybackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnPause;

  @NonNull
  public final CommonToolBar ctbTitle;

  @NonNull
  public final Group groupContainer;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final SeekBar seekPlay;

  @NonNull
  public final TextView tvPlayedDuration;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final FeaturePlayerView viewFeaturePlayer;

  @NonNull
  public final View viewMark;

  /**
   * Called only from bind, after every lookup has returned non-null.
   */
  private FragmentPlaybackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnPause, @NonNull CommonToolBar ctbTitle,
      @NonNull Group groupContainer, @NonNull ImageView ivPlayStatus, @NonNull SeekBar seekPlay,
      @NonNull TextView tvPlayedDuration, @NonNull TextView tvTotalDuration,
      @NonNull FeaturePlayerView viewFeaturePlayer, @NonNull View viewMark) {
    this.rootView = rootView;
    this.btnPause = btnPause;
    this.ctbTitle = ctbTitle;
    this.groupContainer = groupContainer;
    this.ivPlayStatus = ivPlayStatus;
    this.seekPlay = seekPlay;
    this.tvPlayedDuration = tvPlayedDuration;
    this.tvTotalDuration = tvTotalDuration;
    this.viewFeaturePlayer = viewFeaturePlayer;
    this.viewMark = viewMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the check below, so the value handed to bind is always the
    // inflated root.
    View root = inflater.inflate(R.layout.fragment_playback, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaybackBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.btn_pause;
      ImageButton btnPause = rootView.findViewById(id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.ctb_title;
      // CommonToolBar comes from another package; a view of a different class under this id fails
      // the cast instead of breaking out.
      CommonToolBar ctbTitle = rootView.findViewById(id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.group_container;
      Group groupContainer = rootView.findViewById(id);
      if (groupContainer == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = rootView.findViewById(id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.seek_play;
      SeekBar seekPlay = rootView.findViewById(id);
      if (seekPlay == null) {
        break missingId;
      }

      id = R.id.tv_played_duration;
      TextView tvPlayedDuration = rootView.findViewById(id);
      if (tvPlayedDuration == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      TextView tvTotalDuration = rootView.findViewById(id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.view_feature_player;
      FeaturePlayerView viewFeaturePlayer = rootView.findViewById(id);
      if (viewFeaturePlayer == null) {
        break missingId;
      }

      id = R.id.view_mark;
      View viewMark = rootView.findViewById(id);
      if (viewMark == null) {
        break missingId;
      }

      return new FragmentPlaybackBinding((ConstraintLayout) rootView, btnPause, ctbTitle,
          groupContainer, ivPlayStatus, seekPlay, tvPlayedDuration, tvTotalDuration,
          viewFeaturePlayer, viewMark);
    }
    // Reached only through a break; id is then the first id in the sequence whose view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
