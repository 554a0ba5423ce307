/*
 * Wraps the exhibit review-submission layout and exposes its two included sections, review content
 * and exhibit details, as their own bindings. Both inflate overloads end in bind, which finds the
 * content section first and the details section second, binds each through its own class, and
 * throws if either is absent. The view passed to bind must be a ConstraintLayout, because bind
 * casts it to one.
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
 * 云展提交审核页面
 */
public final class LayoutReviewExhibitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 云展-审核内容
   */
  @NonNull
  public final LayoutReviewContentBinding vReviewExhibitsContent;

  /**
   * 云展-审核信息
   */
  @NonNull
  public final LayoutExhibitsDetailsBinding vReviewExhibitsInfo;

  /**
   * Private, so every instance comes from bind after both child sections have been found.
   */
  private LayoutReviewExhibitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutReviewContentBinding vReviewExhibitsContent,
      @NonNull LayoutExhibitsDetailsBinding vReviewExhibitsInfo) {
    this.rootView = rootView;
    this.vReviewExhibitsContent = vReviewExhibitsContent;
    this.vReviewExhibitsInfo = vReviewExhibitsInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewExhibitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root gets no layout params from a
    // parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewExhibitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params;
    // addView attaches afterwards, and a true flag with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.layout_review_exhibits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewExhibitsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so the exception names the first absent view: content
    // present but details absent reports v_review_exhibits_info.
    missingId: {
      id = R.id.v_review_exhibits_content;
      View vReviewExhibitsContent = rootView.findViewById(id);
      if (vReviewExhibitsContent != null) {
        // The child is bound before the next lookup, so anything missing inside the content
        // section fails in that class's bind.
        LayoutReviewContentBinding binding_vReviewExhibitsContent = LayoutReviewContentBinding.bind(vReviewExhibitsContent);
        id = R.id.v_review_exhibits_info;
        View vReviewExhibitsInfo = rootView.findViewById(id);
        if (vReviewExhibitsInfo != null) {
          LayoutExhibitsDetailsBinding binding_vReviewExhibitsInfo = LayoutExhibitsDetailsBinding.bind(vReviewExhibitsInfo);
          return new LayoutReviewExhibitsBinding((ConstraintLayout) rootView, binding_vReviewExhibitsContent, binding_vReviewExhibitsInfo);
        }
      }
      break missingId;
    }
    // getResourceName expands the int ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
