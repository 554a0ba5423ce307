/*
 * View binding for view_approve. inflate builds the layout, bind looks up the RecyclerView and the
 * title TextView by id and keeps them in final fields, and getRoot returns the root LinearLayout.
 * Both child views must exist, or bind throws.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

/**
 * Typed references for R.layout.view_approve: the form title and the list of form rows.
 */
public final class ViewApproveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvApprove;

  @NonNull
  public final TextView tvTitle;

  private ViewApproveBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvApprove,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvApprove = rvApprove;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still gives the root layout params from parent; addView then
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.view_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApproveBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set to the missing view and jumps past the return. With
    // rv_approve present but tv_title absent, id is R.id.tv_title when the block ends.
    missingId: {
      id = R.id.rv_approve;
      RecyclerView rvApprove = rootView.findViewById(id);
      if (rvApprove == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ViewApproveBinding((LinearLayout) rootView, rvApprove, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
