/*
 * Binds the layout_review_apply_exhibits_info section, which holds one ImageView and five
 * TextViews under a ConstraintLayout root. bind looks up the six children one by one in a fixed
 * order, stops at the first one absent and turns its ID into the exception message; otherwise it
 * hands all six to the private constructor. inflate builds the tree and then calls bind.
 * LayoutReviewApplyBinding calls bind directly on its v_apply_exhibits child.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class LayoutReviewApplyExhibitsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each widget field is public final and set once by bind, so callers read the fields directly
   * and the binding never changes which views it points at.
   */
  @NonNull
  public final ImageView ivReviewExhibitsMore;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvReviewExhibitsInfoText;

  @NonNull
  public final TextView tvReviewExhibitsNameText;

  @NonNull
  public final TextView tvReviewExhibitsPriceText;

  @NonNull
  public final TextView tvReviewExhibitsTypeText;

  private LayoutReviewApplyExhibitsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivReviewExhibitsMore, @NonNull TextView tvNext,
      @NonNull TextView tvReviewExhibitsInfoText, @NonNull TextView tvReviewExhibitsNameText,
      @NonNull TextView tvReviewExhibitsPriceText, @NonNull TextView tvReviewExhibitsTypeText) {
    this.rootView = rootView;
    this.ivReviewExhibitsMore = ivReviewExhibitsMore;
    this.tvNext = tvNext;
    this.tvReviewExhibitsInfoText = tvReviewExhibitsInfoText;
    this.tvReviewExhibitsNameText = tvReviewExhibitsNameText;
    this.tvReviewExhibitsPriceText = tvReviewExhibitsPriceText;
    this.tvReviewExhibitsTypeText = tvReviewExhibitsTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewApplyExhibitsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewApplyExhibitsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred: false here, then addView below only when attachToParent is set, in
    // which case parent must not be null.
    View root = inflater.inflate(R.layout.layout_review_apply_exhibits_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewApplyExhibitsInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's ID.
    int id;
    missingId: {
      // id is overwritten just before each lookup. For example, if iv_review_exhibits_more is
      // present but tv_next is absent, id equals R.id.tv_next at the break and the message names
      // tv_next.
      id = R.id.iv_review_exhibits_more;
      ImageView ivReviewExhibitsMore = rootView.findViewById(id);
      if (ivReviewExhibitsMore == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_review_exhibits_info_text;
      TextView tvReviewExhibitsInfoText = rootView.findViewById(id);
      if (tvReviewExhibitsInfoText == null) {
        break missingId;
      }

      id = R.id.tv_review_exhibits_name_text;
      TextView tvReviewExhibitsNameText = rootView.findViewById(id);
      if (tvReviewExhibitsNameText == null) {
        break missingId;
      }

      id = R.id.tv_review_exhibits_price_text;
      TextView tvReviewExhibitsPriceText = rootView.findViewById(id);
      if (tvReviewExhibitsPriceText == null) {
        break missingId;
      }

      id = R.id.tv_review_exhibits_type_text;
      TextView tvReviewExhibitsTypeText = rootView.findViewById(id);
      if (tvReviewExhibitsTypeText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if bind was
      // given a root that is not a ConstraintLayout.
      return new LayoutReviewApplyExhibitsInfoBinding((ConstraintLayout) rootView,
          ivReviewExhibitsMore, tvNext, tvReviewExhibitsInfoText, tvReviewExhibitsNameText,
          tvReviewExhibitsPriceText, tvReviewExhibitsTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
