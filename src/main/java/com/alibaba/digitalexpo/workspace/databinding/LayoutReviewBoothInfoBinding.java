/*
 * Binds a booth-info review layout, giving typed access to three text views and to an included
 * sub-layout wrapped in its own binding. inflate creates the tree, and bind finds the text views
 * in order. bind then locates the include's root and passes it to LayoutBoothInfoBinding.bind, so
 * callers reach the inner views through vBoothInfo. A missing id stops bind with a
 * NullPointerException that names that id.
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

import com.alibaba.digitalexpo.workspace.R;

public final class LayoutReviewBoothInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBoothInfoNext;

  @NonNull
  public final TextView tvBoothInfoText;

  @NonNull
  public final TextView tvExhibitionAreaText;

  /**
   * This holds a binding for the included layout rather than a raw View, so its own children are
   * reached through it.
   */
  @NonNull
  public final LayoutBoothInfoBinding vBoothInfo;

  private LayoutReviewBoothInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBoothInfoNext, @NonNull TextView tvBoothInfoText,
      @NonNull TextView tvExhibitionAreaText, @NonNull LayoutBoothInfoBinding vBoothInfo) {
    this.rootView = rootView;
    this.tvBoothInfoNext = tvBoothInfoNext;
    this.tvBoothInfoText = tvBoothInfoText;
    this.tvExhibitionAreaText = tvExhibitionAreaText;
    this.vBoothInfo = vBoothInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The result is detached and gets no container layout params.
   */
  @NonNull
  public static LayoutReviewBoothInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static LayoutReviewBoothInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_review_booth_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewBoothInfoBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup and still holds the failing one when the block is left
    // by a break.
    int id;
    missingId: {
      id = R.id.tv_booth_info_next;
      TextView tvBoothInfoNext = rootView.findViewById(id);
      if (tvBoothInfoNext == null) {
        break missingId;
      }

      id = R.id.tv_booth_info_text;
      TextView tvBoothInfoText = rootView.findViewById(id);
      if (tvBoothInfoText == null) {
        break missingId;
      }

      id = R.id.tv_exhibition_area_text;
      TextView tvExhibitionAreaText = rootView.findViewById(id);
      if (tvExhibitionAreaText == null) {
        break missingId;
      }

      // The include is found as a plain View in this tree. Its typed wrapping happens only after
      // all three text views have been confirmed.
      id = R.id.v_booth_info;
      View vBoothInfo = rootView.findViewById(id);
      if (vBoothInfo == null) {
        break missingId;
      }
      // This call's own lookups run inside the included view, so any exception it throws escapes
      // before the constructor runs.
      LayoutBoothInfoBinding binding_vBoothInfo = LayoutBoothInfoBinding.bind(vBoothInfo);

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutReviewBoothInfoBinding((ConstraintLayout) rootView, tvBoothInfoNext,
          tvBoothInfoText, tvExhibitionAreaText, binding_vBoothInfo);
    }
    // The exception text uses the resource name of the id that was not found, not the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
