/*
 * Binds the activity_exhibit_search layout: its root ConstraintLayout plus five child views, one
 * of them a nested ConstraintLayout distinct from the root. Inflation always ends in bind, which
 * looks up each id under the root in order. It builds the object only when all five are present;
 * otherwise it throws a NullPointerException carrying the resource name of the first id not found.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.view.SearchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityExhibitSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final RecyclerView rvExhibit;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final SearchView viewSearch;

  /**
   * Reached only from bind, once all five lookups have returned non-null, so the public fields
   * never hold null.
   */
  private ActivityExhibitSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull ConstraintLayout clTitle,
      @NonNull RecyclerView rvExhibit, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull SearchView viewSearch) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.clTitle = clTitle;
    this.rvExhibit = rvExhibit;
    this.srlRefresh = srlRefresh;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExhibitSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with no parent and no attachment, so the returned root is not inside any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExhibitSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from parent's
    // LayoutParams while leaving the attach to addView, so bind always gets the root itself. If
    // attachToParent is true and parent is null, addView fails.
    View root = inflater.inflate(R.layout.activity_exhibit_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExhibitSearchBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // findViewById is generic, so if the view with this id is not a TextView, the assignment
      // throws ClassCastException.
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.rv_exhibit;
      RecyclerView rvExhibit = rootView.findViewById(id);
      if (rvExhibit == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.view_search;
      SearchView viewSearch = rootView.findViewById(id);
      if (viewSearch == null) {
        break missingId;
      }

      return new ActivityExhibitSearchBinding((ConstraintLayout) rootView, btnCancel, clTitle,
          rvExhibit, srlRefresh, viewSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
