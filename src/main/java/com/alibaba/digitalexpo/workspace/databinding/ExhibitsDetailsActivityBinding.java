/*
 * Binds the exhibits details activity layout, a ConstraintLayout root holding a CommonToolBar and
 * an included details section. The inflate methods create the view and delegate to bind. bind
 * wraps the included section in its own LayoutExhibitsDetailsBinding, so callers reach its
 * children through vExhibitsDetails.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.workspace.R;

public final class ExhibitsDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built from the view with ID v_exhibits_details, not that view itself.
   */
  @NonNull
  public final LayoutExhibitsDetailsBinding vExhibitsDetails;

  @NonNull
  public final CommonToolBar vTitle;

  private ExhibitsDetailsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutExhibitsDetailsBinding vExhibitsDetails, @NonNull CommonToolBar vTitle) {
    this.rootView = rootView;
    this.vExhibitsDetails = vExhibitsDetails;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExhibitsDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExhibitsDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.exhibits_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitsDetailsActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.v_exhibits_details;
      View vExhibitsDetails = rootView.findViewById(id);
      if (vExhibitsDetails == null) {
        break missingId;
      }
      // The nested bind runs before v_title is looked up, and it is given only the included view's
      // subtree; any failure it raises surfaces before v_title is checked.
      LayoutExhibitsDetailsBinding binding_vExhibitsDetails = LayoutExhibitsDetailsBinding.bind(vExhibitsDetails);

      id = R.id.v_title;
      CommonToolBar vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ExhibitsDetailsActivityBinding((ConstraintLayout) rootView,
          binding_vExhibitsDetails, vTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
