/*
 * Binds the view_label_layout layout, a ConstraintLayout holding a RecyclerView and a TextView, to
 * typed fields. Callers either call inflate, which creates the views and hands the new root to
 * bind, or call bind on a root they already hold. bind looks up each child by ID and builds the
 * holder, or throws an exception naming the first ID it cannot find, so a returned binding never
 * has a null field.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class ViewLabelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFlowBox;

  @NonNull
  public final TextView tvItemName;

  private ViewLabelLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFlowBox, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.rvFlowBox = rvFlowBox;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params that
    // suit the parent. Attaching happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLabelLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.rv_flow_box;
      RecyclerView rvFlowBox = rootView.findViewById(id);
      if (rvFlowBox == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ViewLabelLayoutBinding((ConstraintLayout) rootView, rvFlowBox, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
