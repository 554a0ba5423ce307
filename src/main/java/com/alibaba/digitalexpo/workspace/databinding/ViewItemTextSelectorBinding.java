/*
 * Exposes the view_item_text_selector layout through typed fields for a divider, an ImageView and
 * three TextViews. The inflate overloads build the tree and defer to bind, which resolves the five
 * children in a fixed order. It constructs the holder only once all are found; otherwise it throws
 * with the resource name of the first missing id. tv_select and tv_selected are separate ids and
 * each is required.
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

public final class ViewItemTextSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final ImageView ivForce;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSelected;

  private ViewItemTextSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemDivider, @NonNull ImageView ivForce, @NonNull TextView tvItemName,
      @NonNull TextView tvSelect, @NonNull TextView tvSelected) {
    this.rootView = rootView;
    this.itemDivider = itemDivider;
    this.ivForce = ivForce;
    this.tvItemName = tvItemName;
    this.tvSelect = tvSelect;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemTextSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemTextSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_text_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemTextSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_divider;
      View itemDivider = rootView.findViewById(id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.iv_force;
      // A ClassCastException here means the id exists but on a view that is not an ImageView; a
      // missing id instead takes the break path.
      ImageView ivForce = (ImageView) rootView.findViewById(id);
      if (ivForce == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = (TextView) rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = (TextView) rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = (TextView) rootView.findViewById(id);
      if (tvSelected == null) {
        break missingId;
      }

      return new ViewItemTextSelectorBinding((ConstraintLayout) rootView, itemDivider, ivForce,
          tvItemName, tvSelect, tvSelected);
    }
    // With the first four children present and tv_selected absent, id is tv_selected here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
