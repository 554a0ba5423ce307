/*
 * Binds a layout whose only required child is a RecyclerView inside a ConstraintLayout root.
 * inflate creates the tree and bind checks for the RecyclerView. If it is missing, bind throws a
 * NullPointerException naming rv_attachment. Other layouts that include this one reuse bind to
 * wrap the included view.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class LayoutReviewAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAttachment;

  private LayoutReviewAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAttachment) {
    this.rootView = rootView;
    this.rvAttachment = rvAttachment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without a parent and stays detached.
   */
  @NonNull
  public static LayoutReviewAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. When attachToParent is true, the root is
    // added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_review_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewAttachmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById also searches below the root, so the RecyclerView can be nested at any depth
      // under it.
      id = R.id.rv_attachment;
      RecyclerView rvAttachment = rootView.findViewById(id);
      if (rvAttachment == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout. A bound included view must meet the same
      // rule.
      return new LayoutReviewAttachmentBinding((ConstraintLayout) rootView, rvAttachment);
    }
    // Reached only by the break, with id still set to the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
