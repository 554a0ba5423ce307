/*
 * Inflates or wraps the im_item_system_msg layout and keeps typed references to its portrait image
 * and four text views, with a LinearLayout as root. Callers either go through inflate, which
 * builds a fresh view tree and passes it to bind, or call bind on a tree they already have. bind
 * looks up every child by id, and the resulting object holds those references for the caller's
 * lifetime of the view. If any child is absent, bind throws a NullPointerException naming that id,
 * so a partly filled binding is never returned.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view Binding
 */
public final class ImItemSystemMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView sivPortrait;

  @NonNull
  public final TextView tvDateline;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvMsgName;

  @NonNull
  public final TextView tvMsgTitle;

  private ImItemSystemMsgBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView sivPortrait, @NonNull TextView tvDateline,
      @NonNull TextView tvMsg, @NonNull TextView tvMsgName, @NonNull TextView tvMsgTitle) {
    this.rootView = rootView;
    this.sivPortrait = sivPortrait;
    this.tvDateline = tvDateline;
    this.tvMsg = tvMsg;
    this.tvMsgName = tvMsgName;
    this.tvMsgTitle = tvMsgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root gets no layout params from a container; the
   * caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ImItemSystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root rather than the
    // parent. The parent, when given, still supplies layout params. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.im_item_system_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemSystemMsgBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view, and the code after the block reports that id.
    missingId: {
      id = R.id.siv_portrait;
      ShapeableImageView sivPortrait = (ShapeableImageView) rootView.findViewById(id);
      if (sivPortrait == null) {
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

      // The cast requires the passed tree's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ImItemSystemMsgBinding((LinearLayout) rootView, sivPortrait, tvDateline, tvMsg,
          tvMsgName, tvMsgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
