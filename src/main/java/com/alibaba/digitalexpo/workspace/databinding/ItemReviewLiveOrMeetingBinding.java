/*
 * Binds the item_review_live_or_meeting layout, exposing six TextViews as final fields: status,
 * title, type, owner, owning exhibition and start time. Callers either use inflate, which inflates
 * the layout and then calls bind, or call bind on a view they already hold. bind looks up each id
 * in sequence, constructs the binding only when all six are present, and otherwise throws a
 * NullPointerException naming the first id it could not find. Once built, the references do not
 * change.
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

public final class ItemReviewLiveOrMeetingBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind's cast requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemReviewStatus;

  @NonNull
  public final TextView tvItemReviewTitle;

  @NonNull
  public final TextView tvItemReviewType;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvOwnerExhibition;

  @NonNull
  public final TextView tvStartTime;

  private ItemReviewLiveOrMeetingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemReviewStatus, @NonNull TextView tvItemReviewTitle,
      @NonNull TextView tvItemReviewType, @NonNull TextView tvOwner,
      @NonNull TextView tvOwnerExhibition, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.tvItemReviewStatus = tvItemReviewStatus;
    this.tvItemReviewTitle = tvItemReviewTitle;
    this.tvItemReviewType = tvItemReviewType;
    this.tvOwner = tvOwner;
    this.tvOwnerExhibition = tvOwnerExhibition;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewLiveOrMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewLiveOrMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on every call, so the parent argument only supplies layout params. The
    // explicit addView below attaches the view and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_review_live_or_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewLiveOrMeetingBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each null check leave the whole lookup sequence with a single break, skipping
    // the return.
    missingId: {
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

      id = R.id.tv_owner;
      TextView tvOwner = (TextView) rootView.findViewById(id);
      if (tvOwner == null) {
        break missingId;
      }

      // Looked up after tv_owner, so if both are missing the message names tv_owner.
      id = R.id.tv_owner_exhibition;
      TextView tvOwnerExhibition = (TextView) rootView.findViewById(id);
      if (tvOwnerExhibition == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = (TextView) rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // All six lookups have passed at this point; any view with one of these ids that is not a
      // TextView fails at its cast earlier in the method.
      return new ItemReviewLiveOrMeetingBinding((ConstraintLayout) rootView, tvItemReviewStatus,
          tvItemReviewTitle, tvItemReviewType, tvOwner, tvOwnerExhibition, tvStartTime);
    }
    // Example: if only tv_start_time is absent, five lookups succeed, id is R.id.tv_start_time
    // when the break happens, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
