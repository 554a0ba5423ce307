/*
 * Binds R.layout.layout_review_retreat_exhibition_info: five TextViews plus one ExpandableTextView
 * from the app's view package, all found by direct lookup with no nested bindings. Either inflate
 * overload inflates the layout and passes its root to bind. bind checks the six ids in a fixed
 * order and throws NullPointerException naming the first one absent. A returned instance therefore
 * holds non-null references in every field, all final and fixed for its lifetime.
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
import com.alibaba.digitalexpo.workspace.view.ExpandableTextView;

public final class LayoutReviewRetreatExhibitionInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvReviewExhibitionDesc;

  @NonNull
  public final TextView tvReviewExhibitionDescText;

  @NonNull
  public final TextView tvReviewRetreatExhibitionGroupNameText;

  @NonNull
  public final TextView tvReviewRetreatExhibitionNameText;

  @NonNull
  public final TextView tvReviewRetreatExhibitionText;

  /**
   * Typed as ExpandableTextView, so callers reach that class's own methods without casting; the
   * view under this id must be that class or a subclass.
   */
  @NonNull
  public final ExpandableTextView vReviewRetreatExhibitionOwnershipPavilion;

  /**
   * Private, so instances come only from bind after every lookup has passed.
   */
  private LayoutReviewRetreatExhibitionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvReviewExhibitionDesc, @NonNull TextView tvReviewExhibitionDescText,
      @NonNull TextView tvReviewRetreatExhibitionGroupNameText,
      @NonNull TextView tvReviewRetreatExhibitionNameText,
      @NonNull TextView tvReviewRetreatExhibitionText,
      @NonNull ExpandableTextView vReviewRetreatExhibitionOwnershipPavilion) {
    this.rootView = rootView;
    this.tvReviewExhibitionDesc = tvReviewExhibitionDesc;
    this.tvReviewExhibitionDescText = tvReviewExhibitionDescText;
    this.tvReviewRetreatExhibitionGroupNameText = tvReviewRetreatExhibitionGroupNameText;
    this.tvReviewRetreatExhibitionNameText = tvReviewRetreatExhibitionNameText;
    this.tvReviewRetreatExhibitionText = tvReviewRetreatExhibitionText;
    this.vReviewRetreatExhibitionOwnershipPavilion = vReviewRetreatExhibitionOwnershipPavilion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewRetreatExhibitionInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // For callers without a container: the root stays detached, and its layout_ attributes are not
    // applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewRetreatExhibitionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. With
    // attachToParent true, a null parent makes parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_review_retreat_exhibition_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewRetreatExhibitionInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block by break carries the failed id to the throw below; reaching the return
    // means all six lookups succeeded.
    missingId: {
      id = R.id.tv_review_exhibition_desc;
      TextView tvReviewExhibitionDesc = rootView.findViewById(id);
      if (tvReviewExhibitionDesc == null) {
        break missingId;
      }

      id = R.id.tv_review_exhibition_desc_text;
      TextView tvReviewExhibitionDescText = rootView.findViewById(id);
      if (tvReviewExhibitionDescText == null) {
        break missingId;
      }

      id = R.id.tv_review_retreat_exhibition_group_name_text;
      TextView tvReviewRetreatExhibitionGroupNameText = rootView.findViewById(id);
      if (tvReviewRetreatExhibitionGroupNameText == null) {
        break missingId;
      }

      id = R.id.tv_review_retreat_exhibition_name_text;
      TextView tvReviewRetreatExhibitionNameText = rootView.findViewById(id);
      if (tvReviewRetreatExhibitionNameText == null) {
        break missingId;
      }

      id = R.id.tv_review_retreat_exhibition_text;
      TextView tvReviewRetreatExhibitionText = rootView.findViewById(id);
      if (tvReviewRetreatExhibitionText == null) {
        break missingId;
      }

      id = R.id.v_review_retreat_exhibition_ownership_pavilion;
      // The assignment casts to ExpandableTextView, so a plain TextView left under this id fails
      // with ClassCastException rather than the missing-view message.
      ExpandableTextView vReviewRetreatExhibitionOwnershipPavilion = rootView.findViewById(id);
      if (vReviewRetreatExhibitionOwnershipPavilion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new LayoutReviewRetreatExhibitionInfoBinding((ConstraintLayout) rootView,
          tvReviewExhibitionDesc, tvReviewExhibitionDescText,
          tvReviewRetreatExhibitionGroupNameText, tvReviewRetreatExhibitionNameText,
          tvReviewRetreatExhibitionText, vReviewRetreatExhibitionOwnershipPavilion);
    }
    // For example, if every id but v_review_retreat_exhibition_ownership_pavilion is present, five
    // checks pass and id ends as that id, so the message ends in
    // id/v_review_retreat_exhibition_ownership_pavilion. getResourceName throws
    // Resources.NotFoundException for an id with no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
