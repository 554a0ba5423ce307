/*
 * Binds the info_list_activity layout, a ConstraintLayout holding a RecyclerView list and a
 * CommonToolBar title bar. inflate creates the tree and passes it to bind, or bind can wrap an
 * existing tree. bind finds both children by id, and the binding keeps them for the caller. A
 * missing child raises a NullPointerException naming its resource id.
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

/**
 * A view Binding
 */
public final class InfoListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final CommonToolBar vTitle;

  private InfoListActivityBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvInfo,
      @NonNull CommonToolBar vTitle) {
    this.rootView = rootView;
    this.rvInfo = rvInfo;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root receives no container layout params. The caller, for example an
   * activity setting its content view, supplies the placement.
   */
  @NonNull
  public static InfoListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the result is this layout's root. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.info_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up first and the title bar second. If both are absent, only rv_info
      // appears in the error.
      id = R.id.rv_info;
      RecyclerView rvInfo = (RecyclerView) rootView.findViewById(id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.v_title;
      CommonToolBar vTitle = (CommonToolBar) rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // A ClassCastException results if the given root is not a ConstraintLayout, or if either id
      // matches a view of an unexpected type.
      return new InfoListActivityBinding((ConstraintLayout) rootView, rvInfo, vTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
