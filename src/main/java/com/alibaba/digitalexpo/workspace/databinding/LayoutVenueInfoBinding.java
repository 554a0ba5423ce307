/*
 * Gives typed access to the six TextViews of the layout_venue_info layout through one object.
 * Callers either inflate the layout with an inflate overload, which passes the new root to bind,
 * or call bind on a root they already hold. bind looks each child up by ID in a fixed order and
 * throws at the first one absent, so a returned instance has every field set. getRoot hands back
 * the ConstraintLayout those lookups started from.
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

public final class LayoutVenueInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvReviewExhibitionAreaText;

  @NonNull
  public final TextView tvReviewExhibitionAreaVenueText;

  @NonNull
  public final TextView tvReviewExhibitionHallText;

  @NonNull
  public final TextView tvReviewExhibitionPavilionText;

  @NonNull
  public final TextView tvReviewExhibitionVenueText;

  /**
   * Private, so instances come only from bind, which calls it after all six lookups found a view.
   */
  private LayoutVenueInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNext,
      @NonNull TextView tvReviewExhibitionAreaText,
      @NonNull TextView tvReviewExhibitionAreaVenueText,
      @NonNull TextView tvReviewExhibitionHallText,
      @NonNull TextView tvReviewExhibitionPavilionText,
      @NonNull TextView tvReviewExhibitionVenueText) {
    this.rootView = rootView;
    this.tvNext = tvNext;
    this.tvReviewExhibitionAreaText = tvReviewExhibitionAreaText;
    this.tvReviewExhibitionAreaVenueText = tvReviewExhibitionAreaVenueText;
    this.tvReviewExhibitionHallText = tvReviewExhibitionHallText;
    this.tvReviewExhibitionPavilionText = tvReviewExhibitionPavilionText;
    this.tvReviewExhibitionVenueText = tvReviewExhibitionVenueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVenueInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVenueInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root layout params from it, but attachment
    // is declined here and done by addView below, so the method returns the layout root rather
    // than the parent. With attachToParent true the parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.layout_venue_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVenueInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.tv_next;
      TextView tvNext = (TextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_review_exhibition_area_text;
      TextView tvReviewExhibitionAreaText = (TextView) rootView.findViewById(id);
      if (tvReviewExhibitionAreaText == null) {
        break missingId;
      }

      id = R.id.tv_review_exhibition_area_venue_text;
      TextView tvReviewExhibitionAreaVenueText = (TextView) rootView.findViewById(id);
      if (tvReviewExhibitionAreaVenueText == null) {
        break missingId;
      }

      id = R.id.tv_review_exhibition_hall_text;
      TextView tvReviewExhibitionHallText = (TextView) rootView.findViewById(id);
      if (tvReviewExhibitionHallText == null) {
        break missingId;
      }

      id = R.id.tv_review_exhibition_pavilion_text;
      TextView tvReviewExhibitionPavilionText = (TextView) rootView.findViewById(id);
      if (tvReviewExhibitionPavilionText == null) {
        break missingId;
      }

      id = R.id.tv_review_exhibition_venue_text;
      TextView tvReviewExhibitionVenueText = (TextView) rootView.findViewById(id);
      if (tvReviewExhibitionVenueText == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; another root type fails here with
      // ClassCastException, not with the missing-ID message.
      return new LayoutVenueInfoBinding((ConstraintLayout) rootView, tvNext,
          tvReviewExhibitionAreaText, tvReviewExhibitionAreaVenueText, tvReviewExhibitionHallText,
          tvReviewExhibitionPavilionText, tvReviewExhibitionVenueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
