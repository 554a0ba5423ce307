/*
 * Binds the item_switch layout to two image views, a text view and its root through the same
 * inflate-then-bind path, where bind throws if any of the three child ids is absent. The root is
 * exposed twice, through getRoot and as vItem, and both refer to one ConstraintLayout instance.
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

public final class ItemSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCurrent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Not looked up by id: bind assigns the root view itself, so vItem and getRoot() always refer to
   * the same object.
   */
  @NonNull
  public final ConstraintLayout vItem;

  private ItemSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCurrent,
      @NonNull ImageView ivIcon, @NonNull TextView tvName, @NonNull ConstraintLayout vItem) {
    this.rootView = rootView;
    this.ivCurrent = ivCurrent;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.vItem = vItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the item layout, not parent; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The three lookups stop at the first absent id; for example, a missing iv_icon is reported
    // even if tv_name is also missing.
    missingId: {
      id = R.id.iv_current;
      ImageView ivCurrent = rootView.findViewById(id);
      if (ivCurrent == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Casts the root instead of searching for an id, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      ConstraintLayout vItem = (ConstraintLayout) rootView;

      return new ItemSwitchBinding((ConstraintLayout) rootView, ivCurrent, ivIcon, tvName, vItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
