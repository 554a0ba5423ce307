/*
 * Binds the view_picker layout, a ConstraintLayout holding a divider View, two ImageViews and two
 * TextViews, to typed fields. inflate creates the views and passes the root to bind. bind looks up
 * the five IDs in a fixed order and returns the holder only if all are present; otherwise it
 * throws naming the first missing ID.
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

public final class ViewPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final ImageView ivForce;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvSelect;

  private ViewPickerBinding(@NonNull ConstraintLayout rootView, @NonNull View itemDivider,
      @NonNull ImageView ivForce, @NonNull ImageView ivSelect, @NonNull TextView tvItemName,
      @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.itemDivider = itemDivider;
    this.ivForce = ivForce;
    this.ivSelect = ivSelect;
    this.tvItemName = tvItemName;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-based layout params until whoever
    // adds it supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets params that suit the parent. It
    // is then added below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // findViewById searches rootView and its whole subtree, not just direct children, and
      // returns the first view found with this ID.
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

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding any other root class throws
      // ClassCastException after all the child lookups pass.
      return new ViewPickerBinding((ConstraintLayout) rootView, itemDivider, ivForce, ivSelect,
          tvItemName, tvSelect);
    }
    // id holds the ID whose lookup just failed. getResourceName turns it into package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
