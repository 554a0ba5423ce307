/*
 * Binds the live_materials_activity layout to an object exposing its RecyclerView and
 * CommonToolBar. inflate builds the hierarchy and passes the root to bind, which finds both
 * children by ID and throws, naming the resource, if either is missing. getRoot returns the root
 * ConstraintLayout.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.workspace.R;

public final class LiveMaterialsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMaterials;

  @NonNull
  public final CommonToolBar vTitle;

  /**
   * Private; only bind calls it, once both views are found.
   */
  private LiveMaterialsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMaterials, @NonNull CommonToolBar vTitle) {
    this.rootView = rootView;
    this.rvMaterials = rvMaterials;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMaterialsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMaterialsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so the binding wraps the layout root; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.live_materials_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMaterialsActivityBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the failed lookup's ID, so rv_materials is reported before v_title
    // when both are absent.
    missingId: {
      id = R.id.rv_materials;
      RecyclerView rvMaterials = (RecyclerView) rootView.findViewById(id);
      if (rvMaterials == null) {
        break missingId;
      }

      id = R.id.v_title;
      CommonToolBar vTitle = (CommonToolBar) rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a ConstraintLayout.
      return new LiveMaterialsActivityBinding((ConstraintLayout) rootView, rvMaterials, vTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
