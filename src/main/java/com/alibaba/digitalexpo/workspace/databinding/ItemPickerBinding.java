/*
 * Wraps one inflated item_picker layout, exposing a divider, a next-arrow image and a name text
 * view. The inflate overloads create the ConstraintLayout root and pass it to bind. bind looks up
 * the three views in order and either builds the binding or throws a NullPointerException naming
 * the first ID it could not find.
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

public final class ItemPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class placed under item_divider satisfies the lookup.
   */
  @NonNull
  public final View itemDivider;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvName;

  /**
   * Private; every instance comes from bind with all three views confirmed present.
   */
  private ItemPickerBinding(@NonNull ConstraintLayout rootView, @NonNull View itemDivider,
      @NonNull ImageView ivNext, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemDivider = itemDivider;
    this.ivNext = ivNext;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and unparented; the caller must add getRoot() to a container to show
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_picker, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup order is divider, arrow, then name. If only tv_name is missing, the error names
      // tv_name after the first two lookups succeed.
      id = R.id.item_divider;
      View itemDivider = rootView.findViewById(id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws a ClassCastException.
      return new ItemPickerBinding((ConstraintLayout) rootView, itemDivider, ivNext, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
