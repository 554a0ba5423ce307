/*
 * Binds R.layout.layout_review_project, whose three children are each wrapped in their own
 * binding: LayoutReviewProjectBasicBinding, LayoutReviewContentBinding and
 * LayoutReviewProjectInfoBinding. One object therefore reaches every nested view. bind finds each
 * child by id and immediately passes it to that binding's bind. The checks therefore run
 * depth-first: the whole basic section is verified before the content section is even looked up.
 * Both inflate overloads end in bind.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class LayoutReviewProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * For this section, vReviewProjectBasic.getRoot() is the same view that bind found under
   * v_review_project_basic.
   */
  @NonNull
  public final LayoutReviewProjectBasicBinding vReviewProjectBasic;

  @NonNull
  public final LayoutReviewContentBinding vReviewProjectContent;

  @NonNull
  public final LayoutReviewProjectInfoBinding vReviewProjectInfo;

  private LayoutReviewProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutReviewProjectBasicBinding vReviewProjectBasic,
      @NonNull LayoutReviewContentBinding vReviewProjectContent,
      @NonNull LayoutReviewProjectInfoBinding vReviewProjectInfo) {
    this.rootView = rootView;
    this.vReviewProjectBasic = vReviewProjectBasic;
    this.vReviewProjectContent = vReviewProjectContent;
    this.vReviewProjectInfo = vReviewProjectInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind; attachToParent
    // true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_review_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewProjectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.v_review_project_basic;
      View vReviewProjectBasic = rootView.findViewById(id);
      if (vReviewProjectBasic == null) {
        break missingId;
      }
      // A view missing inside the basic section throws from the nested bind with that inner id, so
      // the message names a view such as tv_project_name rather than v_review_project_basic. The
      // later sections are then never checked.
      LayoutReviewProjectBasicBinding binding_vReviewProjectBasic = LayoutReviewProjectBasicBinding.bind(vReviewProjectBasic);

      id = R.id.v_review_project_content;
      View vReviewProjectContent = rootView.findViewById(id);
      if (vReviewProjectContent == null) {
        break missingId;
      }
      LayoutReviewContentBinding binding_vReviewProjectContent = LayoutReviewContentBinding.bind(vReviewProjectContent);

      id = R.id.v_review_project_info;
      View vReviewProjectInfo = rootView.findViewById(id);
      if (vReviewProjectInfo == null) {
        break missingId;
      }
      LayoutReviewProjectInfoBinding binding_vReviewProjectInfo = LayoutReviewProjectInfoBinding.bind(vReviewProjectInfo);

      // The cast throws ClassCastException if the root is not a ConstraintLayout, after all three
      // sections have already been bound.
      return new LayoutReviewProjectBinding((ConstraintLayout) rootView, binding_vReviewProjectBasic,
          binding_vReviewProjectContent, binding_vReviewProjectInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
