/*
 * Binds the item_filter_belong_exhibit layout, whose root is itself a TextView, so the binding
 * exposes only that root and looks up no children. Both inflate overloads end in bind, which can
 * also wrap a view inflated elsewhere.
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
 * 所属展会筛选项
 */
public final class ItemFilterBelongExhibitBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemFilterBelongExhibitBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBelongExhibitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBelongExhibitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_belong_exhibit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBelongExhibitBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is rootView. A non-null
    // view that is not a TextView fails at the cast below with a ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemFilterBelongExhibitBinding((TextView) rootView);
  }
}
