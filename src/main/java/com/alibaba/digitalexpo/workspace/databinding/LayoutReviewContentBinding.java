/*
 * Binds a review-content layout made of a text label and an ItemWebView under a ConstraintLayout
 * root. The inflate methods create the tree and pass it to bind. bind finds both children in a
 * fixed order and returns a binding only when neither is missing; otherwise it throws a
 * NullPointerException that names the absent id.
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
import com.alibaba.digitalexpo.workspace.view.ItemWebView;

public final class LayoutReviewContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContentText;

  @NonNull
  public final ItemWebView vReviewContent;

  private LayoutReviewContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContentText, @NonNull ItemWebView vReviewContent) {
    this.rootView = rootView;
    this.tvContentText = tvContentText;
    this.vReviewContent = vReviewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root stays unattached.
   */
  @NonNull
  public static LayoutReviewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a null parent makes addView throw.
   */
  @NonNull
  public static LayoutReviewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand so it can be skipped.
    View root = inflater.inflate(R.layout.layout_review_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewContentBinding bind(@NonNull View rootView) {
    // Each lookup writes id first, so the code after the labeled block knows which id failed.
    int id;
    missingId: {
      id = R.id.tv_content_text;
      TextView tvContentText = rootView.findViewById(id);
      if (tvContentText == null) {
        break missingId;
      }

      id = R.id.v_review_content;
      // The generic findViewById result is cast to ItemWebView on assignment. If the view with
      // this id has a different type, a ClassCastException is thrown instead of the missing-id
      // exception.
      ItemWebView vReviewContent = rootView.findViewById(id);
      if (vReviewContent == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout here.
      return new LayoutReviewContentBinding((ConstraintLayout) rootView, tvContentText,
          vReviewContent);
    }
    // The message names the first missing id. If both children are absent, it names
    // tv_content_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
