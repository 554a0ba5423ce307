/*
 * Binds the item_approve_edittext layout: inflate or bind produce an object that exposes its root
 * ConstraintLayout and the one EditText found under et_approve, and bind throws if that view is
 * absent.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class ItemApproveEdittextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etApprove;

  private ItemApproveEdittextBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etApprove
      ) {
    this.rootView = rootView;
    this.etApprove = etApprove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApproveEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApproveEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is this layout's own view; attaching, if
    // requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_approve_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApproveEdittextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_approve;
      EditText etApprove = rootView.findViewById(id);
      if (etApprove == null) {
        break missingId;
      }

      // There is only one lookup, so reaching here means etApprove is non-null; the cast still
      // requires the layout root to be a ConstraintLayout.
      return new ItemApproveEdittextBinding((ConstraintLayout) rootView, etApprove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
