/*
 * Binds the item_filter_static layout, a lone TextView root with no child views to resolve.
 * inflate builds the tree and passes it to bind, the single place the binding is constructed.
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
 * 静态筛选项
 */
public final class ItemFilterStaticBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemFilterStaticBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterStaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the TextView itself. It is added to parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterStaticBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    return new ItemFilterStaticBinding((TextView) rootView);
  }
}
