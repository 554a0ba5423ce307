/*
 * Inflates or wraps the item_text_select layout and keeps its five children: a plain View
 * itemDivider, two image views and two text views. Both inflate overloads funnel into bind, which
 * finds every child by id beneath a ConstraintLayout root and throws naming the first one missing,
 * so no binding exists with a null field.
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

public final class ItemTextSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so any view type with id item_divider satisfies bind.
   */
  @NonNull
  public final View itemDivider;

  @NonNull
  public final ImageView ivForce;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvSelected;

  private ItemTextSelectBinding(@NonNull ConstraintLayout rootView, @NonNull View itemDivider,
      @NonNull ImageView ivForce, @NonNull ImageView ivSelect, @NonNull TextView tvItemName,
      @NonNull TextView tvSelected) {
    this.rootView = rootView;
    this.itemDivider = itemDivider;
    this.ivForce = ivForce;
    this.ivSelect = ivSelect;
    this.tvItemName = tvItemName;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups go item_divider, iv_force, iv_select, tv_item_name, tv_selected; a break at
    // iv_select, say, leaves id equal to R.id.iv_select, and the two later views are never
    // searched.
    missingId: {
      id = R.id.item_divider;
      View itemDivider = rootView.findViewById(id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.iv_force;
      ImageView ivForce = rootView.findViewById(id);
      if (ivForce == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = rootView.findViewById(id);
      if (tvSelected == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ItemTextSelectBinding((ConstraintLayout) rootView, itemDivider, ivForce, ivSelect,
          tvItemName, tvSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
