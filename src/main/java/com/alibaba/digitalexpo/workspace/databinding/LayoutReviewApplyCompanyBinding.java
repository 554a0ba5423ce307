/*
 * Binds the layout_review_apply_company section, a ConstraintLayout that holds a RecyclerView and
 * a label TextView. inflate creates the tree and delegates to bind, which looks up both children
 * in a fixed order and throws on the first one missing. LayoutReviewApplyBinding also calls this
 * bind directly on its v_apply_company child.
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

public final class LayoutReviewApplyCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvReviewApplyCompanyText;

  private LayoutReviewApplyCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvItem, @NonNull TextView tvReviewApplyCompanyText) {
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.tvReviewApplyCompanyText = tvReviewApplyCompanyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewApplyCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewApplyCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_review_apply_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewApplyCompanyBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's ID.
    int id;
    missingId: {
      id = R.id.rv_item;
      // findViewById's result is assigned to a RecyclerView, so a view of another type under this
      // ID throws ClassCastException rather than the missing-view exception.
      RecyclerView rvItem = rootView.findViewById(id);
      if (rvItem == null) {
        break missingId;
      }

      // This lookup runs only after rv_item was found, so if both views are missing the message
      // names rv_item alone.
      id = R.id.tv_review_apply_company_text;
      TextView tvReviewApplyCompanyText = rootView.findViewById(id);
      if (tvReviewApplyCompanyText == null) {
        break missingId;
      }

      return new LayoutReviewApplyCompanyBinding((ConstraintLayout) rootView, rvItem,
          tvReviewApplyCompanyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
