/*
 * Binds the reject_reason_activity layout: an edit field, two text views and a toolbar under a
 * ConstraintLayout root. Both inflate overloads produce the tree and pass it to bind. bind
 * resolves the four children in a fixed order and only then builds the binding. A missing child
 * ends the call with an exception naming its id.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.workspace.R;

public final class RejectReasonActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final TextView tvInputCount;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final CommonToolBar vTitle;

  private RejectReasonActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etReason, @NonNull TextView tvInputCount, @NonNull TextView tvSubmit,
      @NonNull CommonToolBar vTitle) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.tvInputCount = tvInputCount;
    this.tvSubmit = tvSubmit;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RejectReasonActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RejectReasonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attaching happens afterwards
    // through addView, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.reject_reason_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RejectReasonActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first and then looks it up, so the value in id at a break always names the
    // view that failed. If et_reason and tv_input_count exist but tv_submit does not, the message
    // reports tv_submit and v_title is never searched.
    missingId: {
      id = R.id.et_reason;
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.tv_input_count;
      TextView tvInputCount = rootView.findViewById(id);
      if (tvInputCount == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.v_title;
      CommonToolBar vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null; the root must be a ConstraintLayout
      // for the cast.
      return new RejectReasonActivityBinding((ConstraintLayout) rootView, etReason, tvInputCount,
          tvSubmit, vTitle);
    }
    // The resource name includes package and type, and is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
