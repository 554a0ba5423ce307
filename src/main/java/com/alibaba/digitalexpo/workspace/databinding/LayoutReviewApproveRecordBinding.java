/*
 * Gives typed access to a layout that holds a RecyclerView and a title TextView, with a
 * ConstraintLayout as its root. The inflate overloads create the view tree and pass it to bind.
 * bind finds both children or throws a NullPointerException that names the first one missing, so a
 * returned binding never holds a null field.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class LayoutReviewApproveRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvApproveRecord;

  @NonNull
  public final TextView tvApproveRecordTitle;

  private LayoutReviewApproveRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvApproveRecord, @NonNull TextView tvApproveRecordTitle) {
    this.rootView = rootView;
    this.rvApproveRecord = rvApproveRecord;
    this.tvApproveRecordTitle = tvApproveRecordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is left unattached and gets no container layout params.
   */
  @NonNull
  public static LayoutReviewApproveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent makes parent.addView throw.
   */
  @NonNull
  public static LayoutReviewApproveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards lets the parent supply layout params
    // without the inflater attaching the view.
    View root = inflater.inflate(R.layout.layout_review_approve_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewApproveRecordBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so the code after the block can report the
    // one that failed.
    int id;
    missingId: {
      // The RecyclerView is checked first, so if both children are missing the message names
      // rv_approve_record.
      id = R.id.rv_approve_record;
      RecyclerView rvApproveRecord = rootView.findViewById(id);
      if (rvApproveRecord == null) {
        break missingId;
      }

      id = R.id.tv_approve_record_title;
      TextView tvApproveRecordTitle = rootView.findViewById(id);
      if (tvApproveRecordTitle == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException.
      return new LayoutReviewApproveRecordBinding((ConstraintLayout) rootView, rvApproveRecord,
          tvApproveRecordTitle);
    }
    // Converts the int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
