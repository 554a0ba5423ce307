/*
 * Binds the views of the activity_transfer_customer layout to typed final fields, so callers reach
 * them without repeated lookups. Instances come only from inflate or bind. inflate builds the view
 * tree and hands its root to bind, which finds eight child views by id. bind then passes them,
 * with the root cast to ConstraintLayout, to the private constructor. After that the references
 * never change, and getRoot returns the top of the tree.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.workspace.R;

public final class ActivityTransferCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final CommonToolBar ctbTitle;

  @NonNull
  public final ImageView ivStatusDesc;

  @NonNull
  public final LinearLayoutCompat llStatus;

  @NonNull
  public final RecyclerView rvCustomer;

  @NonNull
  public final TextView tvStatusAtWork;

  @NonNull
  public final TextView tvStatusBusy;

  @NonNull
  public final TextView tvStatusIdle;

  /**
   * Private, so bind is the only path to an instance, and it gets here only after every lookup has
   * returned a view.
   */
  private ActivityTransferCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCommit, @NonNull CommonToolBar ctbTitle,
      @NonNull ImageView ivStatusDesc, @NonNull LinearLayoutCompat llStatus,
      @NonNull RecyclerView rvCustomer, @NonNull TextView tvStatusAtWork,
      @NonNull TextView tvStatusBusy, @NonNull TextView tvStatusIdle) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.ctbTitle = ctbTitle;
    this.ivStatusDesc = ivStatusDesc;
    this.llStatus = llStatus;
    this.rvCustomer = rvCustomer;
    this.tvStatusAtWork = tvStatusAtWork;
    this.tvStatusBusy = tvStatusBusy;
    this.tvStatusIdle = tvStatusIdle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for, so layout_
    // attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false on every call and attaches by hand below; a non-null parent only lets the
    // inflater build the root's layout params.
    View root = inflater.inflate(R.layout.activity_transfer_customer, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferCustomerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Any null lookup breaks out of this block and skips the return. id is reassigned before each
    // lookup, so after a break it still holds the id that failed. For example, if both ll_status
    // and rv_customer are absent, the break happens at ll_status, and only that name reaches the
    // message.
    missingId: {
      id = R.id.btn_commit;
      TextView btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.ctb_title;
      CommonToolBar ctbTitle = rootView.findViewById(id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.iv_status_desc;
      ImageView ivStatusDesc = rootView.findViewById(id);
      if (ivStatusDesc == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayoutCompat llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.rv_customer;
      RecyclerView rvCustomer = rootView.findViewById(id);
      if (rvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_status_at_work;
      TextView tvStatusAtWork = rootView.findViewById(id);
      if (tvStatusAtWork == null) {
        break missingId;
      }

      id = R.id.tv_status_busy;
      TextView tvStatusBusy = rootView.findViewById(id);
      if (tvStatusBusy == null) {
        break missingId;
      }

      id = R.id.tv_status_idle;
      TextView tvStatusIdle = rootView.findViewById(id);
      if (tvStatusIdle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here, after all eight lookups have passed.
      return new ActivityTransferCustomerBinding((ConstraintLayout) rootView, btnCommit, ctbTitle,
          ivStatusDesc, llStatus, rvCustomer, tvStatusAtWork, tvStatusBusy, tvStatusIdle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
