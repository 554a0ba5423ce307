/*
 * Collects the views of the live_list_activity layout into one object. It holds three sets of
 * ImageView, TextView, ConstraintLayout and RecyclerView named for ended, not started and ongoing.
 * It also holds a SwipeRefreshLayout, the vContent ConstraintLayout, a Group, a CommonToolBar and
 * an included empty layout. inflate builds the hierarchy and hands its root to bind, which checks
 * each child by ID in field order and throws at the first one missing. The included layout is
 * exposed as its own ViewEmptyBinding rather than as a View.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.biz.databinding.ViewEmptyBinding;
import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.workspace.R;

public final class LiveListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEnded;

  @NonNull
  public final ImageView ivNotStarted;

  @NonNull
  public final ImageView ivOngoing;

  @NonNull
  public final RecyclerView rvLiveEnded;

  @NonNull
  public final RecyclerView rvLiveNotStarted;

  @NonNull
  public final RecyclerView rvLiveOngoing;

  /**
   * SwipeRefreshLayout handles the pull-to-refresh gesture for the content it wraps.
   */
  @NonNull
  public final SwipeRefreshLayout srvRefresh;

  @NonNull
  public final TextView tvEnded;

  @NonNull
  public final TextView tvNotStarted;

  @NonNull
  public final TextView tvOngoing;

  @NonNull
  public final ConstraintLayout vContent;

  /**
   * Holds a binding object, not a View, so callers reach the included layout's children through
   * this field's own members.
   */
  @NonNull
  public final ViewEmptyBinding vEmpty;

  @NonNull
  public final ConstraintLayout vEnded;

  /**
   * Setting visibility on this ConstraintLayout Group applies it to each view the Group
   * references, letting them be toggled together.
   */
  @NonNull
  public final Group vLiveGroup;

  @NonNull
  public final ConstraintLayout vNotStarted;

  @NonNull
  public final ConstraintLayout vOngoing;

  @NonNull
  public final CommonToolBar vTitle;

  /**
   * Private, so instances come only from bind, after all seventeen lookups found a view.
   */
  private LiveListActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEnded,
      @NonNull ImageView ivNotStarted, @NonNull ImageView ivOngoing,
      @NonNull RecyclerView rvLiveEnded, @NonNull RecyclerView rvLiveNotStarted,
      @NonNull RecyclerView rvLiveOngoing, @NonNull SwipeRefreshLayout srvRefresh,
      @NonNull TextView tvEnded, @NonNull TextView tvNotStarted, @NonNull TextView tvOngoing,
      @NonNull ConstraintLayout vContent, @NonNull ViewEmptyBinding vEmpty,
      @NonNull ConstraintLayout vEnded, @NonNull Group vLiveGroup,
      @NonNull ConstraintLayout vNotStarted, @NonNull ConstraintLayout vOngoing,
      @NonNull CommonToolBar vTitle) {
    this.rootView = rootView;
    this.ivEnded = ivEnded;
    this.ivNotStarted = ivNotStarted;
    this.ivOngoing = ivOngoing;
    this.rvLiveEnded = rvLiveEnded;
    this.rvLiveNotStarted = rvLiveNotStarted;
    this.rvLiveOngoing = rvLiveOngoing;
    this.srvRefresh = srvRefresh;
    this.tvEnded = tvEnded;
    this.tvNotStarted = tvNotStarted;
    this.tvOngoing = tvOngoing;
    this.vContent = vContent;
    this.vEmpty = vEmpty;
    this.vEnded = vEnded;
    this.vLiveGroup = vLiveGroup;
    this.vNotStarted = vNotStarted;
    this.vOngoing = vOngoing;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the inflater can give the root layout params from it, while attachment
    // is done by addView below, which keeps the return value bound to the layout root.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.live_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveListActivityBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so that after a break it names the lookup that failed.
    int id;
    missingId: {
      id = R.id.iv_ended;
      ImageView ivEnded = (ImageView) rootView.findViewById(id);
      if (ivEnded == null) {
        break missingId;
      }

      id = R.id.iv_not_started;
      ImageView ivNotStarted = (ImageView) rootView.findViewById(id);
      if (ivNotStarted == null) {
        break missingId;
      }

      id = R.id.iv_ongoing;
      ImageView ivOngoing = (ImageView) rootView.findViewById(id);
      if (ivOngoing == null) {
        break missingId;
      }

      id = R.id.rv_live_ended;
      RecyclerView rvLiveEnded = (RecyclerView) rootView.findViewById(id);
      if (rvLiveEnded == null) {
        break missingId;
      }

      id = R.id.rv_live_not_started;
      RecyclerView rvLiveNotStarted = (RecyclerView) rootView.findViewById(id);
      if (rvLiveNotStarted == null) {
        break missingId;
      }

      id = R.id.rv_live_ongoing;
      RecyclerView rvLiveOngoing = (RecyclerView) rootView.findViewById(id);
      if (rvLiveOngoing == null) {
        break missingId;
      }

      id = R.id.srv_refresh;
      SwipeRefreshLayout srvRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (srvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_ended;
      TextView tvEnded = (TextView) rootView.findViewById(id);
      if (tvEnded == null) {
        break missingId;
      }

      id = R.id.tv_not_started;
      TextView tvNotStarted = (TextView) rootView.findViewById(id);
      if (tvNotStarted == null) {
        break missingId;
      }

      id = R.id.tv_ongoing;
      TextView tvOngoing = (TextView) rootView.findViewById(id);
      if (tvOngoing == null) {
        break missingId;
      }

      id = R.id.v_content;
      ConstraintLayout vContent = (ConstraintLayout) rootView.findViewById(id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.v_empty;
      // Not cast: v_empty is the root of an included layout, so any View type is accepted, and the
      // next line wraps it in ViewEmptyBinding.
      View vEmpty = rootView.findViewById(id);
      if (vEmpty == null) {
        break missingId;
      }
      // Runs in the middle of the lookups, so an exception raised inside ViewEmptyBinding.bind
      // leaves this method directly and skips the missing-ID message below. The later lookups are
      // then not reached.
      ViewEmptyBinding binding_vEmpty = ViewEmptyBinding.bind(vEmpty);

      id = R.id.v_ended;
      ConstraintLayout vEnded = (ConstraintLayout) rootView.findViewById(id);
      if (vEnded == null) {
        break missingId;
      }

      id = R.id.v_live_group;
      Group vLiveGroup = (Group) rootView.findViewById(id);
      if (vLiveGroup == null) {
        break missingId;
      }

      id = R.id.v_not_started;
      ConstraintLayout vNotStarted = (ConstraintLayout) rootView.findViewById(id);
      if (vNotStarted == null) {
        break missingId;
      }

      id = R.id.v_ongoing;
      ConstraintLayout vOngoing = (ConstraintLayout) rootView.findViewById(id);
      if (vOngoing == null) {
        break missingId;
      }

      id = R.id.v_title;
      CommonToolBar vTitle = (CommonToolBar) rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      // binding_vEmpty is passed in place of the raw v_empty view.
      return new LiveListActivityBinding((ConstraintLayout) rootView, ivEnded, ivNotStarted,
          ivOngoing, rvLiveEnded, rvLiveNotStarted, rvLiveOngoing, srvRefresh, tvEnded,
          tvNotStarted, tvOngoing, vContent, binding_vEmpty, vEnded, vLiveGroup, vNotStarted,
          vOngoing, vTitle);
    }
    // Only the first ID in lookup order that was missing gets named, in getResourceName's
    // package:type/entry form. For example, with iv_ended and v_title both absent, the message
    // names iv_ended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
