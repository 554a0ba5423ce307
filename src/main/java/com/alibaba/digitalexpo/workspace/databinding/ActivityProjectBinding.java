/*
 * Gives typed access to the views of the activity_project layout. Either inflate overload inflates
 * that layout and passes its root to bind. bind looks up the eight required children by id in a
 * fixed order and throws with the resource name of the first missing one; otherwise it stores
 * them, with the ConstraintLayout root, in final fields.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.view.SearchView;

public final class ActivityProjectBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAddProject;

  @NonNull
  public final CommonToolBar ctbTitle;

  /**
   * This class only locates this container; it never adds or replaces fragments in it.
   */
  @NonNull
  public final FragmentContainerView fcvContainer;

  @NonNull
  public final FrameLayout flBottomBar;

  @NonNull
  public final TextView tvFilterFailed;

  @NonNull
  public final TextView tvFilterPassed;

  @NonNull
  public final TextView tvFilterReviews;

  /**
   * This SearchView is the one from the workspace view package, per the imports, not the platform
   * widget of the same name.
   */
  @NonNull
  public final SearchView viewSearch;

  private ActivityProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAddProject, @NonNull CommonToolBar ctbTitle,
      @NonNull FragmentContainerView fcvContainer, @NonNull FrameLayout flBottomBar,
      @NonNull TextView tvFilterFailed, @NonNull TextView tvFilterPassed,
      @NonNull TextView tvFilterReviews, @NonNull SearchView viewSearch) {
    this.rootView = rootView;
    this.btnAddProject = btnAddProject;
    this.ctbTitle = ctbTitle;
    this.fcvContainer = fcvContainer;
    this.flBottomBar = flBottomBar;
    this.tvFilterFailed = tvFilterFailed;
    this.tvFilterPassed = tvFilterPassed;
    this.tvFilterReviews = tvFilterReviews;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root itself while still using the
    // parent's layout params.
    View root = inflater.inflate(R.layout.activity_project, parent, false);
    // A true attachToParent dereferences parent, so parent must not be null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error below.
    int id;
    // Each lookup sets id before searching. If, say, fcv_container is missing, the block exits
    // with id = R.id.fcv_container, and the later lookups are skipped.
    missingId: {
      id = R.id.btn_add_project;
      TextView btnAddProject = rootView.findViewById(id);
      if (btnAddProject == null) {
        break missingId;
      }

      id = R.id.ctb_title;
      CommonToolBar ctbTitle = rootView.findViewById(id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.fcv_container;
      FragmentContainerView fcvContainer = rootView.findViewById(id);
      if (fcvContainer == null) {
        break missingId;
      }

      id = R.id.fl_bottom_bar;
      FrameLayout flBottomBar = rootView.findViewById(id);
      if (flBottomBar == null) {
        break missingId;
      }

      id = R.id.tv_filter_failed;
      TextView tvFilterFailed = rootView.findViewById(id);
      if (tvFilterFailed == null) {
        break missingId;
      }

      id = R.id.tv_filter_passed;
      TextView tvFilterPassed = rootView.findViewById(id);
      if (tvFilterPassed == null) {
        break missingId;
      }

      id = R.id.tv_filter_reviews;
      TextView tvFilterReviews = rootView.findViewById(id);
      if (tvFilterReviews == null) {
        break missingId;
      }

      id = R.id.view_search;
      SearchView viewSearch = rootView.findViewById(id);
      if (viewSearch == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; a root of another class makes this
      // cast throw.
      return new ActivityProjectBinding((ConstraintLayout) rootView, btnAddProject, ctbTitle,
          fcvContainer, flBottomBar, tvFilterFailed, tvFilterPassed, tvFilterReviews, viewSearch);
    }
    // The full package:type/entry name makes the message identify the missing id directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
