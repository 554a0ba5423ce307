/*
 * Binds the view_live_end layout to typed fields. Alongside plain views (a finish TextView, two
 * ConstraintLayout sections, a cover ImageView, a SwitchCompat, an AppCompatTextView and three
 * more TextViews), it holds three nested IncludeLiveEndDataItemBinding objects. There is one for
 * each included item, so callers reach an item's children through its binding instead of by ID.
 * inflate creates the views and hands the root to bind. bind checks each ID in a fixed order,
 * binds each included root as it meets it, and builds the holder only after all lookups succeed;
 * otherwise it throws naming the first missing ID.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class ViewLiveEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLiveEndFinish;

  @NonNull
  public final ConstraintLayout clLiveEndData;

  @NonNull
  public final ConstraintLayout clLiveEndPlaybackSettings;

  @NonNull
  public final ImageView ivLiveCover;

  /**
   * The three include fields share one binding type and are told apart only by the include ID they
   * were found under. Swapping those IDs in the layout would swap their contents with no error.
   */
  @NonNull
  public final IncludeLiveEndDataItemBinding liveEndDataLike;

  @NonNull
  public final IncludeLiveEndDataItemBinding liveEndDataShare;

  @NonNull
  public final IncludeLiveEndDataItemBinding liveEndDataViewer;

  /**
   * Typed as SwitchCompat, so the view under this ID must be that class or a subclass, or the cast
   * in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchEndPlaybackVisible;

  @NonNull
  public final AppCompatTextView tvEndPlaybackTitle;

  @NonNull
  public final TextView tvEndPlaybackVisibleStatusTips;

  @NonNull
  public final TextView tvLiveEndDuration;

  @NonNull
  public final TextView tvLiveEndStatus;

  private ViewLiveEndBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLiveEndFinish,
      @NonNull ConstraintLayout clLiveEndData,
      @NonNull ConstraintLayout clLiveEndPlaybackSettings, @NonNull ImageView ivLiveCover,
      @NonNull IncludeLiveEndDataItemBinding liveEndDataLike,
      @NonNull IncludeLiveEndDataItemBinding liveEndDataShare,
      @NonNull IncludeLiveEndDataItemBinding liveEndDataViewer,
      @NonNull SwitchCompat switchEndPlaybackVisible, @NonNull AppCompatTextView tvEndPlaybackTitle,
      @NonNull TextView tvEndPlaybackVisibleStatusTips, @NonNull TextView tvLiveEndDuration,
      @NonNull TextView tvLiveEndStatus) {
    this.rootView = rootView;
    this.btnLiveEndFinish = btnLiveEndFinish;
    this.clLiveEndData = clLiveEndData;
    this.clLiveEndPlaybackSettings = clLiveEndPlaybackSettings;
    this.ivLiveCover = ivLiveCover;
    this.liveEndDataLike = liveEndDataLike;
    this.liveEndDataShare = liveEndDataShare;
    this.liveEndDataViewer = liveEndDataViewer;
    this.switchEndPlaybackVisible = switchEndPlaybackVisible;
    this.tvEndPlaybackTitle = tvEndPlaybackTitle;
    this.tvEndPlaybackVisibleStatusTips = tvEndPlaybackVisibleStatusTips;
    this.tvLiveEndDuration = tvLiveEndDuration;
    this.tvLiveEndStatus = tvLiveEndStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the views with no parent, so the root gets no container-based layout params until
   * someone adds it.
   */
  @NonNull
  public static ViewLiveEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets params that suit the parent. It
    // is then added below only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_live_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveEndBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // IDs are checked in field order, and only the first missing one is reported, even when
      // several are absent.
      id = R.id.btn_live_end_finish;
      TextView btnLiveEndFinish = rootView.findViewById(id);
      if (btnLiveEndFinish == null) {
        break missingId;
      }

      id = R.id.cl_live_end_data;
      ConstraintLayout clLiveEndData = rootView.findViewById(id);
      if (clLiveEndData == null) {
        break missingId;
      }

      id = R.id.cl_live_end_playback_settings;
      ConstraintLayout clLiveEndPlaybackSettings = rootView.findViewById(id);
      if (clLiveEndPlaybackSettings == null) {
        break missingId;
      }

      id = R.id.iv_live_cover;
      ImageView ivLiveCover = rootView.findViewById(id);
      if (ivLiveCover == null) {
        break missingId;
      }

      id = R.id.live_end_data_like;
      // Looked up as a plain View because only its presence is checked at this step. The typed
      // children come from the nested bind on the next line.
      View liveEndDataLike = rootView.findViewById(id);
      if (liveEndDataLike == null) {
        break missingId;
      }
      // The nested binding is built right after its root is found. If a later ID is missing, the
      // whole bind still aborts and this nested binding is discarded with it.
      IncludeLiveEndDataItemBinding binding_liveEndDataLike = IncludeLiveEndDataItemBinding.bind(liveEndDataLike);

      id = R.id.live_end_data_share;
      View liveEndDataShare = rootView.findViewById(id);
      if (liveEndDataShare == null) {
        break missingId;
      }
      IncludeLiveEndDataItemBinding binding_liveEndDataShare = IncludeLiveEndDataItemBinding.bind(liveEndDataShare);

      id = R.id.live_end_data_viewer;
      View liveEndDataViewer = rootView.findViewById(id);
      if (liveEndDataViewer == null) {
        break missingId;
      }
      IncludeLiveEndDataItemBinding binding_liveEndDataViewer = IncludeLiveEndDataItemBinding.bind(liveEndDataViewer);

      id = R.id.switch_end_playback_visible;
      SwitchCompat switchEndPlaybackVisible = rootView.findViewById(id);
      if (switchEndPlaybackVisible == null) {
        break missingId;
      }

      id = R.id.tv_end_playback_title;
      AppCompatTextView tvEndPlaybackTitle = rootView.findViewById(id);
      if (tvEndPlaybackTitle == null) {
        break missingId;
      }

      id = R.id.tv_end_playback_visible_status_tips;
      TextView tvEndPlaybackVisibleStatusTips = rootView.findViewById(id);
      if (tvEndPlaybackVisibleStatusTips == null) {
        break missingId;
      }

      id = R.id.tv_live_end_duration;
      TextView tvLiveEndDuration = rootView.findViewById(id);
      if (tvLiveEndDuration == null) {
        break missingId;
      }

      id = R.id.tv_live_end_status;
      TextView tvLiveEndStatus = rootView.findViewById(id);
      if (tvLiveEndStatus == null) {
        break missingId;
      }

      // Each IncludeLiveEndDataItemBinding is stored in place of its raw root view. The root view
      // is cast to ConstraintLayout, which throws if it is any other class.
      return new ViewLiveEndBinding((ConstraintLayout) rootView, btnLiveEndFinish, clLiveEndData,
          clLiveEndPlaybackSettings, ivLiveCover, binding_liveEndDataLike, binding_liveEndDataShare,
          binding_liveEndDataViewer, switchEndPlaybackVisible, tvEndPlaybackTitle,
          tvEndPlaybackVisibleStatusTips, tvLiveEndDuration, tvLiveEndStatus);
    }
    // id holds the ID whose lookup just failed. getResourceName gives its package:type/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
