/*
 * Binds the im_activity_system_msg_detail layout: a ConstraintLayout root with a CommonToolBar and
 * four text views. inflate builds the tree and passes the root to bind. bind resolves the five ids
 * in order and either returns an instance holding them or throws on the first missing one. The
 * public final fields let callers fill the views without further lookups.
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

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.workspace.R;

public final class ImActivitySystemMsgDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolBar ctbTitle;

  @NonNull
  public final TextView tvDateline;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvMsgName;

  @NonNull
  public final TextView tvMsgTitle;

  /**
   * Only bind calls this, after all five lookups have returned non-null views.
   */
  private ImActivitySystemMsgDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolBar ctbTitle, @NonNull TextView tvDateline, @NonNull TextView tvMsg,
      @NonNull TextView tvMsgName, @NonNull TextView tvMsgTitle) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.tvDateline = tvDateline;
    this.tvMsg = tvMsg;
    this.tvMsgName = tvMsgName;
    this.tvMsgTitle = tvMsgTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivitySystemMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivitySystemMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only sets the root's layout parameters. attachToParent
    // true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.im_activity_system_msg_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivitySystemMsgDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, reports its resource name.
    int id;
    // id holds the id being tried, so a break reports exactly that one. With ctb_title present but
    // tv_msg and tv_msg_title missing, the message names tv_msg.
    missingId: {
      id = R.id.ctb_title;
      CommonToolBar ctbTitle = (CommonToolBar) rootView.findViewById(id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.tv_dateline;
      TextView tvDateline = (TextView) rootView.findViewById(id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = (TextView) rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_msg_name;
      TextView tvMsgName = (TextView) rootView.findViewById(id);
      if (tvMsgName == null) {
        break missingId;
      }

      id = R.id.tv_msg_title;
      TextView tvMsgTitle = (TextView) rootView.findViewById(id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout. Any other root type throws ClassCastException
      // here.
      return new ImActivitySystemMsgDetailBinding((ConstraintLayout) rootView, ctbTitle, tvDateline,
          tvMsg, tvMsgName, tvMsgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
