/*
 * Collects the five children of the view_item_selector layout into final fields: a divider, an
 * ImageView, a RecyclerView and two TextViews. Inflation and binding follow one path, from an
 * inflate overload into bind. bind resolves every child by id in a fixed order and throws on the
 * first that is absent. Fields are set once in the private constructor, so a binding always points
 * at a single view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class ViewItemSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final ImageView ivForce;

  @NonNull
  public final RecyclerView rvSelected;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvSelect;

  /**
   * Private so instances come only from bind, after every lookup has returned non-null.
   */
  private ViewItemSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull View itemDivider,
      @NonNull ImageView ivForce, @NonNull RecyclerView rvSelected, @NonNull TextView tvItemName,
      @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.itemDivider = itemDivider;
    this.ivForce = ivForce;
    this.rvSelected = rvSelected;
    this.tvItemName = tvItemName;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here so the parent can size the root's layout params. The separate
    // addView runs only when attachToParent is true and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_item_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemSelectorBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns any null lookup into a jump past the constructor call. id at that
    // point names the failing child, e.g. rv_selected when the first two are found but it is not.
    missingId: {
      id = R.id.item_divider;
      View itemDivider = rootView.findViewById(id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.iv_force;
      ImageView ivForce = (ImageView) rootView.findViewById(id);
      if (ivForce == null) {
        break missingId;
      }

      id = R.id.rv_selected;
      RecyclerView rvSelected = (RecyclerView) rootView.findViewById(id);
      if (rvSelected == null) {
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

      return new ViewItemSelectorBinding((ConstraintLayout) rootView, itemDivider, ivForce,
          rvSelected, tvItemName, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
