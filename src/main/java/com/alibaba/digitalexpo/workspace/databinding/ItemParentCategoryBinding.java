/*
 * Wraps one inflated item_parent_category layout, exposing a next-arrow image and a category name
 * text view. The inflate overloads create the ConstraintLayout root and pass it to bind. bind
 * finds both views in order and either returns the binding or throws a NullPointerException naming
 * the first ID it could not find.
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

public final class ItemParentCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvCategoryName;

  /**
   * Only bind creates instances, so both view fields are non-null once constructed.
   */
  private ItemParentCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNext,
      @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; the view is not added to it until the check
    // below.
    View root = inflater.inflate(R.layout.item_parent_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParentCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // iv_next is looked up first, so a layout missing both views reports iv_next.
      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      // Reached only after iv_next has been found; id is overwritten so a failure here names
      // tv_category_name.
      id = R.id.tv_category_name;
      TextView tvCategoryName = rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // Any root that is not a ConstraintLayout throws a ClassCastException at this cast.
      return new ItemParentCategoryBinding((ConstraintLayout) rootView, ivNext, tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
