/*
 * Gives typed access to the views of the activity_modify_name layout. inflate builds the view tree
 * and hands its root to bind, which finds six required child views by id and keeps them in final
 * fields next to the root. Because bind throws before construction when any lookup fails, a built
 * instance never holds a null view. Callers typically pass getRoot() to the screen as its content
 * and then use the public fields directly.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class ActivityModifyNameBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind casts the given root to
   * ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vClear;

  @NonNull
  public final ConstraintLayout vTitle;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ActivityModifyNameBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etName,
      @NonNull TextView tvCancel, @NonNull TextView tvFinish, @NonNull TextView tvTitle,
      @NonNull LinearLayout vClear, @NonNull ConstraintLayout vTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
    this.vClear = vClear;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout params generated from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching happens
    // separately below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_modify_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyNameBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      // If et_name was found but tv_cancel was not, id still holds R.id.tv_cancel after the break,
      // so the exception names tv_cancel.
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_clear;
      LinearLayout vClear = rootView.findViewById(id);
      if (vClear == null) {
        break missingId;
      }

      id = R.id.v_title;
      ConstraintLayout vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // Even when every child is found, this cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivityModifyNameBinding((ConstraintLayout) rootView, etName, tvCancel, tvFinish,
          tvTitle, vClear, vTitle);
    }
    // Reached only through a break, so id is the last id looked up, the one whose view came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
