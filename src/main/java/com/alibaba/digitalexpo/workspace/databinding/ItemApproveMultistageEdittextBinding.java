/*
 * Binds the item_approve_multistage_edittext layout, whose only required child is the EditText
 * under et_approve_multi. inflate delegates to bind, which either returns a binding holding that
 * EditText and the ConstraintLayout root or throws, naming the missing ID.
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

public final class ItemApproveMultistageEdittextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etApproveMulti;

  private ItemApproveMultistageEdittextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etApproveMulti) {
    this.rootView = rootView;
    this.etApproveMulti = etApproveMulti;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApproveMultistageEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApproveMultistageEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; with attachToParent false the root stays
    // detached, and adding it to a hierarchy is left to the caller.
    View root = inflater.inflate(R.layout.item_approve_multistage_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApproveMultistageEdittextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup happens before the constructor runs, so the binding can never hold a null
      // EditText.
      id = R.id.et_approve_multi;
      EditText etApproveMulti = rootView.findViewById(id);
      if (etApproveMulti == null) {
        break missingId;
      }

      return new ItemApproveMultistageEdittextBinding((ConstraintLayout) rootView, etApproveMulti);
    }
    // Converts the failing ID to its resource name and throws NullPointerException with it, the
    // same failure path the other bindings in this package use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
