/*
 * Binds the ticket verification tips dialog layout: an ImageView and four text views under a
 * ConstraintLayout root. The inflate overloads build the tree from
 * R.layout.ticket_verification_tips_dialog and pass it to bind. bind looks up the five children in
 * order and throws a NullPointerException naming the first id it cannot find; otherwise it returns
 * a binding in which every field is set.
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
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class TicketVerificationTipsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvFailureMessage;

  @NonNull
  public final TextView tvResult;

  /**
   * Only bind reaches this, so callers can use every field without a null check.
   */
  private TicketVerificationTipsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvClose, @NonNull TextView tvCountDown,
      @NonNull TextView tvFailureMessage, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvClose = tvClose;
    this.tvCountDown = tvCountDown;
    this.tvFailureMessage = tvFailureMessage;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketVerificationTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching; the root comes back detached and its layout_ attributes
    // are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketVerificationTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below instead of by the inflater, so the returned view is always
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.ticket_verification_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketVerificationTipsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run iv_icon, tv_close, tv_count_down, tv_failure_message, tv_result, and each
    // one overwrites id first. If tv_count_down were the first to be absent, the break leaves id
    // equal to R.id.tv_count_down and the exception names it.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_failure_message;
      TextView tvFailureMessage = rootView.findViewById(id);
      if (tvFailureMessage == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      // The root cast happens only once every child has been found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new TicketVerificationTipsDialogBinding((ConstraintLayout) rootView, ivIcon, tvClose,
          tvCountDown, tvFailureMessage, tvResult);
    }
    // getResourceName gives the id's full name; concat adds it to the fixed prefix of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
