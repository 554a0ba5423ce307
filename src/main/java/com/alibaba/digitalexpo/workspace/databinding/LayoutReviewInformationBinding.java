/*
 * Wraps the information review-submission layout and holds bindings for its two included sections,
 * review content and information info. Callers use inflate, which inflates the layout detached and
 * then calls bind, or call bind on an existing view. bind requires both sections in a fixed order,
 * binds each through its own class, and raises a NullPointerException naming the first ID it
 * cannot find.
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

/**
 * 资讯提交审核页面
 */
public final class LayoutReviewInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 资讯-审核内容
   */
  @NonNull
  public final LayoutReviewContentBinding vReviewInformationContent;

  /**
   * 资讯-审核信息
   */
  @NonNull
  public final LayoutReviewInformationInfoBinding vReviewInformationInfo;

  /**
   * Only bind calls this, so both child bindings are always present.
   */
  private LayoutReviewInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutReviewContentBinding vReviewInformationContent,
      @NonNull LayoutReviewInformationInfoBinding vReviewInformationInfo) {
    this.rootView = rootView;
    this.vReviewInformationContent = vReviewInformationContent;
    this.vReviewInformationInfo = vReviewInformationInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the result has to be added to a parent by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only lets the inflater build layout params for the root; attaching
    // is done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_review_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewInformationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left either by returning a binding or by falling through to the break,
    // so the code after it runs only when a lookup returned null and id still holds that lookup's
    // ID.
    missingId: {
      id = R.id.v_review_information_content;
      View vReviewInformationContent = rootView.findViewById(id);
      if (vReviewInformationContent != null) {
        // Binding the content section here means a failure inside it surfaces from that class
        // before the info lookup runs.
        LayoutReviewContentBinding binding_vReviewInformationContent = LayoutReviewContentBinding.bind(vReviewInformationContent);
        id = R.id.v_review_information_info;
        View vReviewInformationInfo = rootView.findViewById(id);
        if (vReviewInformationInfo != null) {
          LayoutReviewInformationInfoBinding binding_vReviewInformationInfo = LayoutReviewInformationInfoBinding.bind(vReviewInformationInfo);
          // A root that is not a ConstraintLayout throws ClassCastException here instead of the
          // missing-view error.
          return new LayoutReviewInformationBinding((ConstraintLayout) rootView, binding_vReviewInformationContent, binding_vReviewInformationInfo);
        }
      }
      break missingId;
    }
    // The local String reuses the label's name, which Java allows because labels have their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
