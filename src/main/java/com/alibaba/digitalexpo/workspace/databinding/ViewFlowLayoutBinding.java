/*
 * Gives typed access to the four children of the view_flow_layout layout, among them a
 * RecyclerView and a divider kept as a plain View. Inflating builds the tree and immediately binds
 * it. bind may also be given a tree that already exists; it resolves children in a fixed order and
 * stops at the first missing id.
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

public final class ViewFlowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView flowBox;

  /**
   * Kept as a plain View, so its lookup in bind needs no cast and accepts any view type under that
   * id.
   */
  @NonNull
  public final View itemDivider;

  @NonNull
  public final ImageView ivForce;

  @NonNull
  public final TextView tvItemName;

  private ViewFlowLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView flowBox,
      @NonNull View itemDivider, @NonNull ImageView ivForce, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.flowBox = flowBox;
    this.itemDivider = itemDivider;
    this.ivForce = ivForce;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent's layout params apply to the root. When
    // attachToParent is true the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_flow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlowLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flow_box;
      RecyclerView flowBox = (RecyclerView) rootView.findViewById(id);
      if (flowBox == null) {
        break missingId;
      }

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

      id = R.id.tv_item_name;
      TextView tvItemName = (TextView) rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      return new ViewFlowLayoutBinding((ConstraintLayout) rootView, flowBox, itemDivider, ivForce,
          tvItemName);
    }
    // Reached only through a break, so id is whichever child was looked up last. With flow_box and
    // item_divider present but iv_force missing, it names iv_force.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
