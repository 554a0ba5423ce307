/*
 * Binds the failure-screen layout: a ConstraintLayout root holding a CommonToolBar and an
 * EmptyView. The inflate overloads create the view tree and hand it to bind, which looks up each
 * child by ID and fails fast if any is absent.
 */
package com.alibaba.digitalexpo.base.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.biz.R;
import com.alibaba.digitalexpo.base.biz.widget.EmptyView;
import com.alibaba.digitalexpo.base.view.CommonToolBar;

public final class ActivityFailureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolBar ctbTitle;

  @NonNull
  public final EmptyView emptyView;

  private ActivityFailureBinding(@NonNull ConstraintLayout rootView, @NonNull CommonToolBar ctbTitle,
      @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so parent only supplies layout params; attaching is done by
    // the explicit addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFailureBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching, so a break leaves id naming the first view not
    // found.
    missingId: {
      id = R.id.ctb_title;
      CommonToolBar ctbTitle = (CommonToolBar) rootView.findViewById(id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = (EmptyView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityFailureBinding((ConstraintLayout) rootView, ctbTitle, emptyView);
    }
    // Turns the numeric ID into its resource name, so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
