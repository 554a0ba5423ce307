/*
 * Gives typed access to the nine TextViews of the item_review_planning layout: area unit, owning
 * exhibition, status, title, type, pavilion, showroom, start time and venue. inflate creates the
 * layout from resources and forwards the root to bind, and bind can also wrap a view that was
 * inflated elsewhere. bind tries the ids one by one in a fixed order and builds the instance only
 * when all nine are found, so every public field is non-null. The first lookup that fails ends the
 * search, and the exception names that id, so one run reports at most one missing view even when
 * several are absent.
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

public final class ItemReviewPlanningBinding implements ViewBinding {
  /**
   * Root of the planning item layout, cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAreaUnit;

  @NonNull
  public final TextView tvBelongExhibition;

  @NonNull
  public final TextView tvItemReviewStatus;

  @NonNull
  public final TextView tvItemReviewTitle;

  @NonNull
  public final TextView tvItemReviewType;

  @NonNull
  public final TextView tvPavilion;

  @NonNull
  public final TextView tvShowroom;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvVenue;

  private ItemReviewPlanningBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAreaUnit, @NonNull TextView tvBelongExhibition,
      @NonNull TextView tvItemReviewStatus, @NonNull TextView tvItemReviewTitle,
      @NonNull TextView tvItemReviewType, @NonNull TextView tvPavilion,
      @NonNull TextView tvShowroom, @NonNull TextView tvStartTime, @NonNull TextView tvVenue) {
    this.rootView = rootView;
    this.tvAreaUnit = tvAreaUnit;
    this.tvBelongExhibition = tvBelongExhibition;
    this.tvItemReviewStatus = tvItemReviewStatus;
    this.tvItemReviewTitle = tvItemReviewTitle;
    this.tvItemReviewType = tvItemReviewType;
    this.tvPavilion = tvPavilion;
    this.tvShowroom = tvShowroom;
    this.tvStartTime = tvStartTime;
    this.tvVenue = tvVenue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewPlanningBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewPlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; parent, when given, only provides the root's layout
    // params. addView attaches it when asked, and a null parent at that point throws.
    View root = inflater.inflate(R.layout.item_review_planning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewPlanningBinding bind(@NonNull View rootView) {
    // Keeps the current id so that after a break it names the view that was not found.
    int id;
    missingId: {
      // Checked first, so a layout lacking several of these views always reports tv_area_unit when
      // that one is among them.
      id = R.id.tv_area_unit;
      TextView tvAreaUnit = (TextView) rootView.findViewById(id);
      if (tvAreaUnit == null) {
        break missingId;
      }

      id = R.id.tv_belong_exhibition;
      TextView tvBelongExhibition = (TextView) rootView.findViewById(id);
      if (tvBelongExhibition == null) {
        break missingId;
      }

      id = R.id.tv_item_review_status;
      TextView tvItemReviewStatus = (TextView) rootView.findViewById(id);
      if (tvItemReviewStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_review_title;
      TextView tvItemReviewTitle = (TextView) rootView.findViewById(id);
      if (tvItemReviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_review_type;
      TextView tvItemReviewType = (TextView) rootView.findViewById(id);
      if (tvItemReviewType == null) {
        break missingId;
      }

      // findViewById searches the root and all of its descendants, so the pavilion, showroom and
      // venue views may sit in nested groups.
      id = R.id.tv_pavilion;
      TextView tvPavilion = (TextView) rootView.findViewById(id);
      if (tvPavilion == null) {
        break missingId;
      }

      id = R.id.tv_showroom;
      TextView tvShowroom = (TextView) rootView.findViewById(id);
      if (tvShowroom == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = (TextView) rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_venue;
      TextView tvVenue = (TextView) rootView.findViewById(id);
      if (tvVenue == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order, not the
      // lookup order.
      return new ItemReviewPlanningBinding((ConstraintLayout) rootView, tvAreaUnit,
          tvBelongExhibition, tvItemReviewStatus, tvItemReviewTitle, tvItemReviewType, tvPavilion,
          tvShowroom, tvStartTime, tvVenue);
    }
    // Example: if tv_showroom and tv_venue are both missing, the first six lookups pass, the break
    // happens at R.id.tv_showroom, and only that name appears in the message; the venue is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
