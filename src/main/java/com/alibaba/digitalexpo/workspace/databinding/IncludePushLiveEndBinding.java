/*
 * Binds the include_push_live_end layout, a ConstraintLayout holding an end-of-broadcast screen.
 * It exposes two section containers, a background image, a playback visibility switch, several
 * status and duration texts, and three nested IncludeLiveEndDataItemBinding objects for the like,
 * share and viewer figures. inflate creates the tree and passes it to bind. bind looks up each
 * child in a fixed order, and for each included item it wraps the found view with the nested
 * binding's own bind. Any missing view, outer or nested, ends construction with a
 * NullPointerException.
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

/**
 * A view Binding
 */
public final class IncludePushLiveEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEndLiveData;

  @NonNull
  public final ConstraintLayout clEndLivePlayback;

  @NonNull
  public final ImageView ivEndBg;

  /**
   * The three data-item fields share one type but wrap different included instances, each with its
   * own content and description text views.
   */
  @NonNull
  public final IncludeLiveEndDataItemBinding liveEndDataLike;

  @NonNull
  public final IncludeLiveEndDataItemBinding liveEndDataShare;

  @NonNull
  public final IncludeLiveEndDataItemBinding liveEndDataViewer;

  @NonNull
  public final SwitchCompat switchEndPlaybackVisible;

  @NonNull
  public final TextView tvEndDuration;

  @NonNull
  public final TextView tvEndFinish;

  @NonNull
  public final AppCompatTextView tvEndPlaybackTitle;

  @NonNull
  public final TextView tvEndPlaybackVisibleStatusTips;

  @NonNull
  public final TextView tvEndStatus;

  private IncludePushLiveEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEndLiveData, @NonNull ConstraintLayout clEndLivePlayback,
      @NonNull ImageView ivEndBg, @NonNull IncludeLiveEndDataItemBinding liveEndDataLike,
      @NonNull IncludeLiveEndDataItemBinding liveEndDataShare,
      @NonNull IncludeLiveEndDataItemBinding liveEndDataViewer,
      @NonNull SwitchCompat switchEndPlaybackVisible, @NonNull TextView tvEndDuration,
      @NonNull TextView tvEndFinish, @NonNull AppCompatTextView tvEndPlaybackTitle,
      @NonNull TextView tvEndPlaybackVisibleStatusTips, @NonNull TextView tvEndStatus) {
    this.rootView = rootView;
    this.clEndLiveData = clEndLiveData;
    this.clEndLivePlayback = clEndLivePlayback;
    this.ivEndBg = ivEndBg;
    this.liveEndDataLike = liveEndDataLike;
    this.liveEndDataShare = liveEndDataShare;
    this.liveEndDataViewer = liveEndDataViewer;
    this.switchEndPlaybackVisible = switchEndPlaybackVisible;
    this.tvEndDuration = tvEndDuration;
    this.tvEndFinish = tvEndFinish;
    this.tvEndPlaybackTitle = tvEndPlaybackTitle;
    this.tvEndPlaybackVisibleStatusTips = tvEndPlaybackVisibleStatusTips;
    this.tvEndStatus = tvEndStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent, so the caller attaches getRoot() and its layout params are not
   * taken from a container.
   */
  @NonNull
  public static IncludePushLiveEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePushLiveEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's own ConstraintLayout because attach is false. addView is used
    // only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.include_push_live_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePushLiveEndBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_end_live_data;
      ConstraintLayout clEndLiveData = (ConstraintLayout) rootView.findViewById(id);
      if (clEndLiveData == null) {
        break missingId;
      }

      id = R.id.cl_end_live_playback;
      ConstraintLayout clEndLivePlayback = (ConstraintLayout) rootView.findViewById(id);
      if (clEndLivePlayback == null) {
        break missingId;
      }

      id = R.id.iv_end_bg;
      ImageView ivEndBg = (ImageView) rootView.findViewById(id);
      if (ivEndBg == null) {
        break missingId;
      }

      // The view with this id is handed to the nested bind, so it must be a LinearLayout
      // containing tv_end_date_content and tv_end_date_desc. Otherwise the nested call throws a
      // ClassCastException or its own exception.
      id = R.id.live_end_data_like;
      View liveEndDataLike = rootView.findViewById(id);
      if (liveEndDataLike == null) {
        break missingId;
      }
      // If the nested bind fails, its exception names the inner missing id. The outer id variable
      // is never reported in that case.
      IncludeLiveEndDataItemBinding binding_liveEndDataLike = IncludeLiveEndDataItemBinding.bind(liveEndDataLike);

      // The share item goes through the same find-then-nested-bind steps as the like item. The
      // nested lookups search only under this view, so repeated inner ids do not clash.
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

      // The remaining lookups follow the same check-and-break order. The first missing id among
      // switch, duration, finish, playback title, status tips and status is the one reported.
      id = R.id.switch_end_playback_visible;
      SwitchCompat switchEndPlaybackVisible = (SwitchCompat) rootView.findViewById(id);
      if (switchEndPlaybackVisible == null) {
        break missingId;
      }

      id = R.id.tv_end_duration;
      TextView tvEndDuration = (TextView) rootView.findViewById(id);
      if (tvEndDuration == null) {
        break missingId;
      }

      id = R.id.tv_end_finish;
      TextView tvEndFinish = (TextView) rootView.findViewById(id);
      if (tvEndFinish == null) {
        break missingId;
      }

      id = R.id.tv_end_playback_title;
      AppCompatTextView tvEndPlaybackTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvEndPlaybackTitle == null) {
        break missingId;
      }

      id = R.id.tv_end_playback_visible_status_tips;
      TextView tvEndPlaybackVisibleStatusTips = (TextView) rootView.findViewById(id);
      if (tvEndPlaybackVisibleStatusTips == null) {
        break missingId;
      }

      id = R.id.tv_end_status;
      TextView tvEndStatus = (TextView) rootView.findViewById(id);
      if (tvEndStatus == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. All nested bindings are already complete at
      // this point, so the returned object never holds a null reference.
      return new IncludePushLiveEndBinding((ConstraintLayout) rootView, clEndLiveData,
          clEndLivePlayback, ivEndBg, binding_liveEndDataLike, binding_liveEndDataShare,
          binding_liveEndDataViewer, switchEndPlaybackVisible, tvEndDuration, tvEndFinish,
          tvEndPlaybackTitle, tvEndPlaybackVisibleStatusTips, tvEndStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
