/*
 * Gives typed access to the divider, next arrow and category name text of the item_category
 * layout. inflate builds the tree, attaches it when asked, then hands it to bind. bind resolves
 * each child by id and returns the binding, or throws naming the first missing id.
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

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvCategoryName;

  private ItemCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull View itemDivider,
      @NonNull ImageView ivNext, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.itemDivider = itemDivider;
    this.ivNext = ivNext;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can supply layout params for the root;
    // attaching happens on the next line. With a null parent and attachToParent true, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go item_divider, iv_next, tv_category_name. If iv_next is missing, the message names
    // iv_next even when tv_category_name is missing too. A found view of the wrong class fails at
    // its cast with a ClassCastException instead.
    missingId: {
      id = R.id.item_divider;
      View itemDivider = rootView.findViewById(id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = (ImageView) rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = (TextView) rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new ItemCategoryBinding((ConstraintLayout) rootView, itemDivider, ivNext,
          tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
