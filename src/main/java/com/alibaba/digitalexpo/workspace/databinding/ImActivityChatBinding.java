/*
 * Binds the im_activity_chat layout: a ConstraintLayout root holding one FragmentContainerView
 * under fcv_fragment_container. inflate builds the tree and passes the root to bind. bind finds
 * the container and returns a binding for it, or throws naming the id.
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

public final class ImActivityChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fcvFragmentContainer;

  private ImActivityChatBinding(@NonNull ConstraintLayout rootView,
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
  public static ImActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only supplies layout parameters.
    // parent.addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.im_activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityChatBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, reports its resource name.
    int id;
    missingId: {
      id = R.id.fcv_fragment_container;
      FragmentContainerView fcvFragmentContainer = (FragmentContainerView) rootView.findViewById(id);
      if (fcvFragmentContainer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even when the
      // container was found.
      return new ImActivityChatBinding((ConstraintLayout) rootView, fcvFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
