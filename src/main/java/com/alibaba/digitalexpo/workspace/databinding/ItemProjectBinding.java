/*
 * Gives typed access to the six TextViews of the item_project layout, so callers read fields
 * instead of searching the view tree each time. Both inflate methods inflate the layout and then
 * hand its root to bind; callers that already hold an inflated view call bind directly. bind looks
 * up every required id in a fixed order and builds the instance only when all six are found,
 * otherwise it throws with the name of the first missing id. Every field is final, so a built
 * instance never changes.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class ItemProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvInvestmentMode;

  @NonNull
  public final TextView tvItemReviewStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUpdateTime;

  private ItemProjectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvIndustry,
      @NonNull TextView tvInvestmentMode, @NonNull TextView tvItemReviewStatus,
      @NonNull TextView tvName, @NonNull TextView tvType, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.tvIndustry = tvIndustry;
    this.tvInvestmentMode = tvInvestmentMode;
    this.tvItemReviewStatus = tvItemReviewStatus;
    this.tvName = tvName;
    this.tvType = tvType;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent layout params are applied to the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed on purpose, so the inflater only uses parent to build the root's layout
    // params and attaching is done below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup returned null.
    int id;
    missingId: {
      id = R.id.tv_industry;
      TextView tvIndustry = (TextView) rootView.findViewById(id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tv_investment_mode;
      TextView tvInvestmentMode = (TextView) rootView.findViewById(id);
      if (tvInvestmentMode == null) {
        break missingId;
      }

      id = R.id.tv_item_review_status;
      TextView tvItemReviewStatus = (TextView) rootView.findViewById(id);
      if (tvItemReviewStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = (TextView) rootView.findViewById(id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new ItemProjectBinding((ConstraintLayout) rootView, tvIndustry, tvInvestmentMode,
          tvItemReviewStatus, tvName, tvType, tvUpdateTime);
    }
    // Example: if only tv_name is absent, the first three lookups pass, id equals R.id.tv_name at
    // the break, and the message ends with that id's full resource name in package:id/tv_name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
