/*
 * Binds the tip layout, which holds a description text view and a CommonToolBar under a
 * ConstraintLayout root. inflate builds the tree from R.layout.tip_activity and calls bind, which
 * checks both ids and returns a binding only when both views are present.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.workspace.R;

public final class TipActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final CommonToolBar vTitle;

  /**
   * Called only from bind after both lookups succeed.
   */
  private TipActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDesc,
      @NonNull CommonToolBar vTitle) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching is done manually, so with a null parent and
    // attachToParent true, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.tip_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If tv_desc is missing, v_title is never looked up; the break leaves id at R.id.tv_desc for
    // the message below.
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.v_title;
      CommonToolBar vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // The root is cast here; a root of another type throws ClassCastException instead of the
      // missing-view error.
      return new TipActivityBinding((ConstraintLayout) rootView, tvDesc, vTitle);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
