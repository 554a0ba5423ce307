/*
 * Binds the item_label layout, whose root is a single TextView with no child views, so getRoot is
 * the only view the binding offers. Both inflate overloads funnel into bind.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

import java.util.Objects;

/**
 * 标签
 */
public final class ItemLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemLabelBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the TextView rather than parent. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelBinding bind(@NonNull View rootView) {
    // Null input stops here with a NullPointerException carrying the message rootView. Any
    // non-TextView root fails at the cast below instead.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemLabelBinding((TextView) rootView);
  }
}
