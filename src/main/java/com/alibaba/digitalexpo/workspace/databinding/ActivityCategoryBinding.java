/*
 * Holds typed references to five views of the activity_category layout, among them a
 * FragmentContainerView and a RecyclerView, under a ConstraintLayout root. Callers get an instance
 * through inflate, which builds the layout and delegates to bind, or by calling bind directly on a
 * tree they already have. bind fetches the views in a fixed order and throws on the first one it
 * cannot find.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.workspace.R;

public final class ActivityCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final FragmentContainerView containerCategory;

  @NonNull
  public final CommonToolBar ctbTitle;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final RecyclerView rvParentCategory;

  private ActivityCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnClose,
      @NonNull FragmentContainerView containerCategory, @NonNull CommonToolBar ctbTitle,
      @NonNull ConstraintLayout llTitle, @NonNull RecyclerView rvParentCategory) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.containerCategory = containerCategory;
    this.ctbTitle = ctbTitle;
    this.llTitle = llTitle;
    this.rvParentCategory = rvParentCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_category, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it identifies the view that was
    // not found. For example, a tree lacking ctb_title passes btn_close and container_category,
    // then breaks with id equal to R.id.ctb_title.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.container_category;
      FragmentContainerView containerCategory = rootView.findViewById(id);
      if (containerCategory == null) {
        break missingId;
      }

      id = R.id.ctb_title;
      CommonToolBar ctbTitle = rootView.findViewById(id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.ll_title;
      ConstraintLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_parent_category;
      RecyclerView rvParentCategory = rootView.findViewById(id);
      if (rvParentCategory == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast assumes the layout's root
      // is a ConstraintLayout.
      return new ActivityCategoryBinding((ConstraintLayout) rootView, btnClose, containerCategory,
          ctbTitle, llTitle, rvParentCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
