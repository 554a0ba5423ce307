/*
 * Binds the fragment_push layout's FrameLayout root and four children: a ConstraintLayout, a
 * FrameLayout, a Guideline and a PreviewLayout. Both inflate methods hand the inflated root to
 * bind. Bind looks up each id in order and throws with the name of the first one it cannot find.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.live.widget.PreviewLayout;
import com.alibaba.digitalexpo.workspace.R;

public final class FragmentPushBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final PreviewLayout viewPreview;

  private FragmentPushBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clContainer,
      @NonNull FrameLayout flContainer, @NonNull Guideline guidelineTop,
      @NonNull PreviewLayout viewPreview) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.flContainer = flContainer;
    this.guidelineTop = guidelineTop;
    this.viewPreview = viewPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; the explicit addView below keeps the inflated root as the
    // value bound.
    View root = inflater.inflate(R.layout.fragment_push, parent, false);
    if (attachToParent) {
      // A null parent here throws when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = rootView.findViewById(id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.view_preview;
      PreviewLayout viewPreview = rootView.findViewById(id);
      if (viewPreview == null) {
        break missingId;
      }

      // Two of the fields share the FrameLayout type with the root, so the argument order decides
      // which reference is the root and which is fl_container.
      return new FragmentPushBinding((FrameLayout) rootView, clContainer, flContainer, guidelineTop,
          viewPreview);
    }
    // id names the lookup that failed, since each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
