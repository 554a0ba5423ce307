/*
 * Binds the three children of the view_item_reveal layout, a divider, an ImageView and a name
 * TextView, to final fields under a ConstraintLayout root. The inflate overloads delegate to bind.
 * bind is also usable on an already inflated tree and throws when any child is absent.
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

public final class ViewItemRevealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final ImageView ivForce;

  @NonNull
  public final TextView tvItemName;

  private ViewItemRevealBinding(@NonNull ConstraintLayout rootView, @NonNull View itemDivider,
      @NonNull ImageView ivForce, @NonNull TextView tvItemName) {
    this.rootView = rootView;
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
  public static ViewItemRevealBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attach, so the root has no parent layout params until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemRevealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_reveal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemRevealBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches the root and its descendants. The divider is taken as a bare View,
      // so any view type with this id satisfies it.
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

      return new ViewItemRevealBinding((ConstraintLayout) rootView, itemDivider, ivForce,
          tvItemName);
    }
    // Only reached by a break, with id set to the lookup that failed. For instance, a tree lacking
    // tv_item_name gives a message ending in id/tv_item_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
