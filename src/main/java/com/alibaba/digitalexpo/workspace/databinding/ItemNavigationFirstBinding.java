/*
 * Wraps one inflated item_navigation_first layout, exposing its name text and a line view. The
 * inflate overloads create the ConstraintLayout root and hand it to bind. bind looks up both
 * children and either builds the binding or throws a NullPointerException naming the first ID it
 * could not find.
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

public final class ItemNavigationFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View, so the layout may use any view class under v_line without breaking the
   * lookup.
   */
  @NonNull
  public final View vLine;

  private ItemNavigationFirstBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavigationFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavigationFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root itself; attaching happens in the next step
    // only if asked.
    View root = inflater.inflate(R.layout.item_navigation_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavigationFirstBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tv_name is checked before v_line, so if both are absent, the error names tv_name.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here instead of the
      // missing-view error.
      return new ItemNavigationFirstBinding((ConstraintLayout) rootView, tvName, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
