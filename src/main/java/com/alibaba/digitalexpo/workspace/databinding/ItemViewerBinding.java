/*
 * Wraps the item_viewer layout, whose root is itself a ShapeableImageView with no child views to
 * look up, so the binding holds only that root. inflate builds the view and hands it to bind,
 * which casts it; getRoot returns that same instance on every call.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemViewerBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  private ItemViewerBinding(@NonNull ShapeableImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the root's layout attributes be resolved
    // against the parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_viewer, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a ShapeableImageView, for example a root
    // inflated from another layout.
    return new ItemViewerBinding((ShapeableImageView) rootView);
  }
}
