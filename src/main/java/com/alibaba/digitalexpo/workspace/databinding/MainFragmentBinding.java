/*
 * Wraps the main_fragment layout so callers get its root and its fragment container without their
 * own lookups. Either inflate overload produces the view tree and hands it to bind. bind resolves
 * the one required child by id and throws at once if it is absent, so a returned binding never
 * holds a null view.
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

public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fcvFragmentContainer;

  private MainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fcvFragmentContainer) {
    this.rootView = rootView;
    this.fcvFragmentContainer = fcvFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only supplies layout params, and the view is
    // added by hand afterwards; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left either by returning a binding or by break, and break always falls
    // through to the throw below with id still holding the id that failed.
    missingId: {
      id = R.id.fcv_fragment_container;
      FragmentContainerView fcvFragmentContainer = rootView.findViewById(id);
      if (fcvFragmentContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new MainFragmentBinding((ConstraintLayout) rootView, fcvFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
