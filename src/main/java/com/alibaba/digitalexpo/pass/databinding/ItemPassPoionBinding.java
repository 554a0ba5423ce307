/*
 * Binds the pass-point row layout, holding the name text and a marker view as final fields.
 * Inflation goes through bind, which resolves both children by ID in order and throws with the
 * resource name of the first one it cannot find. The root is kept as a ConstraintLayout and
 * returned by getRoot.
 */
package com.alibaba.digitalexpo.pass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.pass.R;

public final class ItemPassPoionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPassPointName;

  @NonNull
  public final View viewPoint;

  private ItemPassPoionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPassPointName, @NonNull View viewPoint) {
    this.rootView = rootView;
    this.tvPassPointName = tvPassPointName;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPassPoionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPassPoionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when asked; with attachToParent true a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_pass_poion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPassPoionBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the current lookup, so the exception after the block reports
    // whichever view was missing first.
    missingId: {
      id = R.id.tv_pass_point_name;
      TextView tvPassPointName = rootView.findViewById(id);
      if (tvPassPointName == null) {
        break missingId;
      }

      id = R.id.view_point;
      View viewPoint = rootView.findViewById(id);
      if (viewPoint == null) {
        break missingId;
      }

      // Reached only when both lookups found a view.
      return new ItemPassPoionBinding((ConstraintLayout) rootView, tvPassPointName, viewPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
