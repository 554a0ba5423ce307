/*
 * Binds the main_activity layout to an object exposing a FragmentContainerView and a
 * BottomNavigationView under a ConstraintLayout root. inflate builds the hierarchy and passes its
 * root to bind. bind looks up both children by ID and throws with the resource name of the first
 * one missing, so a returned instance has both fields set.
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

import com.alibaba.digitalexpo.workspace.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fcvFragment;

  @NonNull
  public final BottomNavigationView vNavigation;

  private MainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fcvFragment, @NonNull BottomNavigationView vNavigation) {
    this.rootView = rootView;
    this.fcvFragment = fcvFragment;
    this.vNavigation = vNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while addView below does any attaching, so
    // the binding wraps the layout root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fcv_fragment;
      FragmentContainerView fcvFragment = (FragmentContainerView) rootView.findViewById(id);
      if (fcvFragment == null) {
        break missingId;
      }

      id = R.id.v_navigation;
      BottomNavigationView vNavigation = (BottomNavigationView) rootView.findViewById(id);
      if (vNavigation == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new MainActivityBinding((ConstraintLayout) rootView, fcvFragment, vNavigation);
    }
    // The message names fcv_fragment before v_navigation when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
