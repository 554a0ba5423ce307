/*
 * Binds the im_activity_system_msg layout, which like im_activity_chat has a ConstraintLayout root
 * with a FragmentContainerView under fcv_fragment_container. inflate builds the tree and calls
 * bind. bind returns the two views or throws with the missing id's resource name.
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

public final class ImActivitySystemMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fcvFragmentContainer;

  private ImActivitySystemMsgBinding(@NonNull ConstraintLayout rootView,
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
  public static ImActivitySystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivitySystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The add to parent is done by hand after inflating with false, so a non-null parent is
    // required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.im_activity_system_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivitySystemMsgBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, reports its resource name.
    int id;
    missingId: {
      id = R.id.fcv_fragment_container;
      FragmentContainerView fcvFragmentContainer = (FragmentContainerView) rootView.findViewById(id);
      if (fcvFragmentContainer == null) {
        break missingId;
      }

      // The single lookup has succeeded by this point. The root must still be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new ImActivitySystemMsgBinding((ConstraintLayout) rootView, fcvFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
