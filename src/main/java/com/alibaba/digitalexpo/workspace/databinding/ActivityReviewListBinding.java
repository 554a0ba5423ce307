/*
 * Binds the nine views with IDs in the activity_review_list layout, plus its root, to typed
 * fields. They include a RecyclerView, a SmartRefreshLayout, four TextViews, a fragment container
 * and this module's own SearchView. inflate builds the view tree and passes its root to bind. bind
 * checks each ID in a fixed order and either returns a binding with every field non-null or throws
 * a NullPointerException naming the first ID it could not find.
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
import com.alibaba.digitalexpo.workspace.view.SearchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityReviewListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolBar ctbTitle;

  @NonNull
  public final FragmentContainerView fragmentFilterContainer;

  @NonNull
  public final RecyclerView rvReview;

  /**
   * Typed as the third-party com.scwang.smart.refresh.layout.SmartRefreshLayout; bind's cast
   * requires the layout to use that class or a subclass under srl_refresh.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvFilterFailed;

  @NonNull
  public final TextView tvFilterPassed;

  @NonNull
  public final TextView tvFilterReviews;

  /**
   * This is com.alibaba.digitalexpo.workspace.view.SearchView, not android.widget.SearchView, so a
   * layout that puts the platform class under view_search fails the cast in bind.
   */
  @NonNull
  public final SearchView viewSearch;

  /**
   * Private and called only from bind. The four TextView parameters share a type, so their order
   * must match the call in bind or the filter labels would be crossed.
   */
  private ActivityReviewListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolBar ctbTitle, @NonNull FragmentContainerView fragmentFilterContainer,
      @NonNull RecyclerView rvReview, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvFilter, @NonNull TextView tvFilterFailed,
      @NonNull TextView tvFilterPassed, @NonNull TextView tvFilterReviews,
      @NonNull SearchView viewSearch) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.fragmentFilterContainer = fragmentFilterContainer;
    this.rvReview = rvReview;
    this.srlRefresh = srlRefresh;
    this.tvFilter = tvFilter;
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
  public static ActivityReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are dropped until the caller adds the
    // view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so that inflate returns the new root, which is what bind expects to
    // cast and search.
    View root = inflater.inflate(R.layout.activity_review_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the order the constructor takes its parameters; the first null ends the
      // search, so only one missing ID is ever reported.
      id = R.id.ctb_title;
      CommonToolBar ctbTitle = (CommonToolBar) rootView.findViewById(id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.fragment_filter_container;
      // Like every cast here, this throws ClassCastException if the view under this ID is of a
      // different class.
      FragmentContainerView fragmentFilterContainer = (FragmentContainerView) rootView.findViewById(id);
      if (fragmentFilterContainer == null) {
        break missingId;
      }

      id = R.id.rv_review;
      RecyclerView rvReview = (RecyclerView) rootView.findViewById(id);
      if (rvReview == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = (TextView) rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter_failed;
      TextView tvFilterFailed = (TextView) rootView.findViewById(id);
      if (tvFilterFailed == null) {
        break missingId;
      }

      id = R.id.tv_filter_passed;
      TextView tvFilterPassed = (TextView) rootView.findViewById(id);
      if (tvFilterPassed == null) {
        break missingId;
      }

      id = R.id.tv_filter_reviews;
      TextView tvFilterReviews = (TextView) rootView.findViewById(id);
      if (tvFilterReviews == null) {
        break missingId;
      }

      id = R.id.view_search;
      SearchView viewSearch = (SearchView) rootView.findViewById(id);
      if (viewSearch == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast also requires the root to be a
      // ConstraintLayout.
      return new ActivityReviewListBinding((ConstraintLayout) rootView, ctbTitle,
          fragmentFilterContainer, rvReview, srlRefresh, tvFilter, tvFilterFailed, tvFilterPassed,
          tvFilterReviews, viewSearch);
    }
    // Converts the numeric ID into its package:type/entry name, so a missing rv_review is reported
    // by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull return type true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
