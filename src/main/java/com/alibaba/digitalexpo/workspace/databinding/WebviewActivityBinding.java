/*
 * Binds an activity layout whose ConstraintLayout root holds a FragmentContainerView and a
 * CommonToolBar from the base module's view package. inflate creates the root and hands it to
 * bind, which resolves both views by ID. getRoot returns the same root that bind received, and the
 * container and toolbar are exposed as public fields.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.workspace.R;

public final class WebviewActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView vContainer;

  @NonNull
  public final CommonToolBar vTitle;

  private WebviewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView vContainer, @NonNull CommonToolBar vTitle) {
    this.rootView = rootView;
    this.vContainer = vContainer;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root rather than the parent. When
    // attachToParent is true, parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.webview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewActivityBinding bind(@NonNull View rootView) {
    int id;
    // The container is checked before the toolbar, so if both are missing the message names
    // v_container, because id still holds R.id.v_container at the break.
    missingId: {
      id = R.id.v_container;
      FragmentContainerView vContainer = (FragmentContainerView) rootView.findViewById(id);
      if (vContainer == null) {
        break missingId;
      }

      id = R.id.v_title;
      // This cast throws ClassCastException if the view with ID v_title is not a CommonToolBar.
      CommonToolBar vTitle = (CommonToolBar) rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root element.
      return new WebviewActivityBinding((ConstraintLayout) rootView, vContainer, vTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
