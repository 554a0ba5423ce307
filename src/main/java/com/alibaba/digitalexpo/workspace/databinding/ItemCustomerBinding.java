/*
 * Gives typed access to the status icon, tick icon, portrait, status text and name text of the
 * item_customer layout. inflate builds the view tree, attaches it when asked, and hands it to
 * bind. bind finds each child by id, casting the portrait to ShapeableImageView. It either returns
 * the binding or throws naming the first id it could not find.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCustomerStatus;

  @NonNull
  public final ImageView ivTick;

  /**
   * Typed as ShapeableImageView, so the layout's siv_portrait must be that class or bind fails at
   * its cast with a ClassCastException.
   */
  @NonNull
  public final ShapeableImageView sivPortrait;

  @NonNull
  public final TextView tvCustomerStatus;

  @NonNull
  public final TextView tvName;

  private ItemCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCustomerStatus, @NonNull ImageView ivTick,
      @NonNull ShapeableImageView sivPortrait, @NonNull TextView tvCustomerStatus,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCustomerStatus = ivCustomerStatus;
    this.ivTick = ivTick;
    this.sivPortrait = sivPortrait;
    this.tvCustomerStatus = tvCustomerStatus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. A null parent with attachToParent true throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for the report: status icon, tick, portrait, status text, name. If only
    // tv_name is missing, the first four lookups succeed, id ends at tv_name and the exception
    // names it. If iv_tick is also missing, the break fires there and tv_name is never checked.
    missingId: {
      id = R.id.iv_customer_status;
      ImageView ivCustomerStatus = (ImageView) rootView.findViewById(id);
      if (ivCustomerStatus == null) {
        break missingId;
      }

      id = R.id.iv_tick;
      ImageView ivTick = (ImageView) rootView.findViewById(id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.siv_portrait;
      ShapeableImageView sivPortrait = (ShapeableImageView) rootView.findViewById(id);
      if (sivPortrait == null) {
        break missingId;
      }

      id = R.id.tv_customer_status;
      TextView tvCustomerStatus = (TextView) rootView.findViewById(id);
      if (tvCustomerStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCustomerBinding((ConstraintLayout) rootView, ivCustomerStatus, ivTick,
          sivPortrait, tvCustomerStatus, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
