/*
 * Gives typed access to ten views of the activity_contact layout through public final fields and
 * getRoot: one EditText, a Guideline, six TextViews, a nested ConstraintLayout and a
 * CommonToolBar. inflate creates the tree from the layout and passes it to bind. bind searches the
 * tree for each view in field order and builds the binding only when all are found; otherwise it
 * throws, naming the first missing id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.workspace.R;

public final class ActivityContactBinding implements ViewBinding {
  /**
   * The root view, returned by getRoot. bind casts it to ConstraintLayout, so a tree whose root is
   * another type fails with a ClassCastException even when all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final ConstraintLayout vSendCode;

  @NonNull
  public final CommonToolBar vTitle;

  private ActivityContactBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCode,
      @NonNull Guideline guideline, @NonNull TextView tvContact, @NonNull TextView tvLabel,
      @NonNull TextView tvNext, @NonNull TextView tvSendCode, @NonNull TextView tvTip1,
      @NonNull TextView tvTip2, @NonNull ConstraintLayout vSendCode,
      @NonNull CommonToolBar vTitle) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.guideline = guideline;
    this.tvContact = tvContact;
    this.tvLabel = tvLabel;
    this.tvNext = tvNext;
    this.tvSendCode = tvSendCode;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.vSendCode = vSendCode;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    // Done separately because inflate was told not to attach; parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block replaces a null check per constructor argument: a break jumps past the
    // return to the throw, with id left at the failed lookup. For example, if tv_tip2 is missing,
    // the seven lookups before it pass, id is set to R.id.tv_tip2, and the message names tv_tip2.
    missingId: {
      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = rootView.findViewById(id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = rootView.findViewById(id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = rootView.findViewById(id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.v_send_code;
      ConstraintLayout vSendCode = rootView.findViewById(id);
      if (vSendCode == null) {
        break missingId;
      }

      id = R.id.v_title;
      CommonToolBar vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // All ten views are non-null here, which is what allows every field to be marked @NonNull.
      return new ActivityContactBinding((ConstraintLayout) rootView, etCode, guideline, tvContact,
          tvLabel, tvNext, tvSendCode, tvTip1, tvTip2, vSendCode, vTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
