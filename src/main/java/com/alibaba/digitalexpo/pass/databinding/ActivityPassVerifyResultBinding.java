/*
 * Gives typed access to the views of the verification result screen. bind checks that all nine
 * child views exist, looking them up in a fixed order, before it builds the holder. If any lookup
 * fails it throws, naming the first absent id. Both inflate overloads finish by calling bind on
 * the newly created root.
 */
package com.alibaba.digitalexpo.pass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.pass.R;

public final class ActivityPassVerifyResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBackHome;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final CommonToolBar ctbTitle;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final TextView tvFailReason;

  @NonNull
  public final TextView tvMultipleTicketTips;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTicketHolder;

  @NonNull
  public final TextView tvTicketType;

  /**
   * Reachable only from bind, so every field is guaranteed to hold a view that was found.
   */
  private ActivityPassVerifyResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBackHome, @NonNull TextView btnContinue, @NonNull CommonToolBar ctbTitle,
      @NonNull ImageView ivResult, @NonNull TextView tvFailReason,
      @NonNull TextView tvMultipleTicketTips, @NonNull TextView tvResult,
      @NonNull TextView tvTicketHolder, @NonNull TextView tvTicketType) {
    this.rootView = rootView;
    this.btnBackHome = btnBackHome;
    this.btnContinue = btnContinue;
    this.ctbTitle = ctbTitle;
    this.ivResult = ivResult;
    this.tvFailReason = tvFailReason;
    this.tvMultipleTicketTips = tvMultipleTicketTips;
    this.tvResult = tvResult;
    this.tvTicketHolder = tvTicketHolder;
    this.tvTicketType = tvTicketType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container; the root is returned detached.
   */
  @NonNull
  public static ActivityPassVerifyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassVerifyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the view returned is always the layout root, never
    // the container. The optional attach happens on the next lines.
    View root = inflater.inflate(R.layout.activity_pass_verify_result, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassVerifyResultBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so the failure path can report the exact view that was absent.
    int id;
    // Every null lookup jumps past the return to the failure path, so a holder with a missing view
    // is never created.
    missingId: {
      id = R.id.btn_back_home;
      TextView btnBackHome = rootView.findViewById(id);
      if (btnBackHome == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      TextView btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ctb_title;
      CommonToolBar ctbTitle = rootView.findViewById(id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.tv_fail_reason;
      TextView tvFailReason = rootView.findViewById(id);
      if (tvFailReason == null) {
        break missingId;
      }

      id = R.id.tv_multiple_ticket_tips;
      TextView tvMultipleTicketTips = rootView.findViewById(id);
      if (tvMultipleTicketTips == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_ticket_holder;
      TextView tvTicketHolder = rootView.findViewById(id);
      if (tvTicketHolder == null) {
        break missingId;
      }

      id = R.id.tv_ticket_type;
      TextView tvTicketType = rootView.findViewById(id);
      if (tvTicketType == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; any other root class makes the cast throw
      // ClassCastException.
      return new ActivityPassVerifyResultBinding((ConstraintLayout) rootView, btnBackHome,
          btnContinue, ctbTitle, ivResult, tvFailReason, tvMultipleTicketTips, tvResult,
          tvTicketHolder, tvTicketType);
    }
    // The numeric id is turned into its resource name for a readable message. For example, a
    // missing result icon would be reported as id/iv_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
