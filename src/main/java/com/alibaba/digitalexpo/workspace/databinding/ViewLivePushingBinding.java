/*
 * Binds the view_live_pushing layout to typed fields for thirteen child views. These include three
 * ImageButtons, two RecyclerViews, three TextViews, a plain View, a LinearLayoutCompat, a
 * ConstraintLayout Group and the app's own LikeDrawerView and SendEditView. inflate creates the
 * views and hands the root to bind. bind checks each ID in a fixed order and builds the holder
 * only when every lookup succeeds; otherwise it throws naming the first missing ID. The class only
 * stores references and sets no adapters, listeners or state on any of the views.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.view.LikeDrawerView;
import com.alibaba.digitalexpo.workspace.view.SendEditView;

public final class ViewLivePushingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnLiveEnd;

  @NonNull
  public final ImageButton btnLiveShare;

  @NonNull
  public final ImageButton btnLiveSwitchCamera;

  @NonNull
  public final Group groupHintLiveMsg;

  @NonNull
  public final LinearLayoutCompat llLiveOperating;

  /**
   * rvMessage and rvViewers share a type and are told apart only by ID. Neither gets an adapter or
   * layout manager here.
   */
  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final RecyclerView rvViewers;

  @NonNull
  public final TextView tvHintLiveMsg;

  @NonNull
  public final TextView tvLiveNotice;

  @NonNull
  public final TextView tvLiveOnline;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewHintLiveMsgUnderline;

  /**
   * The app's custom view types are resolved and cast the same way as platform views in bind.
   */
  @NonNull
  public final LikeDrawerView viewLiveLike;

  @NonNull
  public final SendEditView viewSendEdit;

  private ViewLivePushingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnLiveEnd, @NonNull ImageButton btnLiveShare,
      @NonNull ImageButton btnLiveSwitchCamera, @NonNull Group groupHintLiveMsg,
      @NonNull LinearLayoutCompat llLiveOperating, @NonNull RecyclerView rvMessage,
      @NonNull RecyclerView rvViewers, @NonNull TextView tvHintLiveMsg,
      @NonNull TextView tvLiveNotice, @NonNull TextView tvLiveOnline,
      @NonNull View viewHintLiveMsgUnderline, @NonNull LikeDrawerView viewLiveLike,
      @NonNull SendEditView viewSendEdit) {
    this.rootView = rootView;
    this.btnLiveEnd = btnLiveEnd;
    this.btnLiveShare = btnLiveShare;
    this.btnLiveSwitchCamera = btnLiveSwitchCamera;
    this.groupHintLiveMsg = groupHintLiveMsg;
    this.llLiveOperating = llLiveOperating;
    this.rvMessage = rvMessage;
    this.rvViewers = rvViewers;
    this.tvHintLiveMsg = tvHintLiveMsg;
    this.tvLiveNotice = tvLiveNotice;
    this.tvLiveOnline = tvLiveOnline;
    this.viewHintLiveMsgUnderline = viewHintLiveMsgUnderline;
    this.viewLiveLike = viewLiveLike;
    this.viewSendEdit = viewSendEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLivePushingBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views with no parent, so the root has no container-based layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLivePushingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets params that suit the parent. It
    // is attached below only on request, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.view_live_pushing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLivePushingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // IDs are checked in field order, and only the first missing one is reported, even when
      // several are absent.
      id = R.id.btn_live_end;
      ImageButton btnLiveEnd = rootView.findViewById(id);
      if (btnLiveEnd == null) {
        break missingId;
      }

      id = R.id.btn_live_share;
      ImageButton btnLiveShare = rootView.findViewById(id);
      if (btnLiveShare == null) {
        break missingId;
      }

      id = R.id.btn_live_switch_camera;
      ImageButton btnLiveSwitchCamera = rootView.findViewById(id);
      if (btnLiveSwitchCamera == null) {
        break missingId;
      }

      id = R.id.group_hint_live_msg;
      Group groupHintLiveMsg = rootView.findViewById(id);
      if (groupHintLiveMsg == null) {
        break missingId;
      }

      id = R.id.ll_live_operating;
      LinearLayoutCompat llLiveOperating = rootView.findViewById(id);
      if (llLiveOperating == null) {
        break missingId;
      }

      id = R.id.rv_message;
      RecyclerView rvMessage = rootView.findViewById(id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.rv_viewers;
      RecyclerView rvViewers = rootView.findViewById(id);
      if (rvViewers == null) {
        break missingId;
      }

      id = R.id.tv_hint_live_msg;
      TextView tvHintLiveMsg = rootView.findViewById(id);
      if (tvHintLiveMsg == null) {
        break missingId;
      }

      id = R.id.tv_live_notice;
      TextView tvLiveNotice = rootView.findViewById(id);
      if (tvLiveNotice == null) {
        break missingId;
      }

      id = R.id.tv_live_online;
      TextView tvLiveOnline = rootView.findViewById(id);
      if (tvLiveOnline == null) {
        break missingId;
      }

      id = R.id.view_hint_live_msg_underline;
      View viewHintLiveMsgUnderline = rootView.findViewById(id);
      if (viewHintLiveMsgUnderline == null) {
        break missingId;
      }

      id = R.id.view_live_like;
      // The assignment casts the found view. A view of another class under this ID throws
      // ClassCastException rather than being treated as missing.
      LikeDrawerView viewLiveLike = rootView.findViewById(id);
      if (viewLiveLike == null) {
        break missingId;
      }

      id = R.id.view_send_edit;
      SendEditView viewSendEdit = rootView.findViewById(id);
      if (viewSendEdit == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, which throws if the bound root is any other
      // class.
      return new ViewLivePushingBinding((ConstraintLayout) rootView, btnLiveEnd, btnLiveShare,
          btnLiveSwitchCamera, groupHintLiveMsg, llLiveOperating, rvMessage, rvViewers,
          tvHintLiveMsg, tvLiveNotice, tvLiveOnline, viewHintLiveMsgUnderline, viewLiveLike,
          viewSendEdit);
    }
    // id still holds the ID whose lookup failed. getResourceName renders it as package:type/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
