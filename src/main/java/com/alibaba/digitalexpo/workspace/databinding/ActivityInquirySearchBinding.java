/*
 * Binds the activity_inquiry_search layout to one object that holds the root ConstraintLayout and
 * four children: a TextView, a nested ConstraintLayout, a FragmentContainerView and a SearchView.
 * inflate builds the view tree, and bind resolves the children by id beneath that root. bind
 * constructs the binding only if no child is missing; otherwise it throws a NullPointerException
 * that names the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.view.SearchView;

public final class ActivityInquirySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final FragmentContainerView fcvContainer;

  @NonNull
  public final SearchView viewSearch;

  /**
   * Private; bind calls it only after every lookup succeeds, so no field can be null.
   */
  private ActivityInquirySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull ConstraintLayout clTitle,
      @NonNull FragmentContainerView fcvContainer, @NonNull SearchView viewSearch) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.clTitle = clTitle;
    this.fcvContainer = fcvContainer;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInquirySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent LayoutParams are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInquirySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. When attachToParent is true, the root is added through addView
    // instead, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_inquiry_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInquirySearchBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.fcv_container;
      // Only a FragmentContainerView is accepted here; a view of another type under this id throws
      // ClassCastException on assignment.
      FragmentContainerView fcvContainer = rootView.findViewById(id);
      if (fcvContainer == null) {
        break missingId;
      }

      id = R.id.view_search;
      SearchView viewSearch = rootView.findViewById(id);
      if (viewSearch == null) {
        break missingId;
      }

      return new ActivityInquirySearchBinding((ConstraintLayout) rootView, btnCancel, clTitle,
          fcvContainer, viewSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
