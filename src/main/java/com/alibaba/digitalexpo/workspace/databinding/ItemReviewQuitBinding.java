/*
 * Binds the item_review_quit layout, holding six TextViews as final fields: exhibitor group name,
 * status, title, type, owning exhibition and start time. The inflate overloads inflate the layout
 * and call bind; bind also works on a view inflated elsewhere. bind checks each id in a set order
 * and returns a binding only when all six exist, otherwise it throws for the first one missing.
 * The root must be a ConstraintLayout for the final cast to succeed.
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

public final class ItemReviewQuitBinding implements ViewBinding {
  /**
   * Root of the quit item layout, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExhibitorGroupName;

  @NonNull
  public final TextView tvItemReviewStatus;

  @NonNull
  public final TextView tvItemReviewTitle;

  @NonNull
  public final TextView tvItemReviewType;

  @NonNull
  public final TextView tvOwnerExhibition;

  @NonNull
  public final TextView tvStartTime;

  private ItemReviewQuitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvExhibitorGroupName, @NonNull TextView tvItemReviewStatus,
      @NonNull TextView tvItemReviewTitle, @NonNull TextView tvItemReviewType,
      @NonNull TextView tvOwnerExhibition, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.tvExhibitorGroupName = tvExhibitorGroupName;
    this.tvItemReviewStatus = tvItemReviewStatus;
    this.tvItemReviewTitle = tvItemReviewTitle;
    this.tvItemReviewType = tvItemReviewType;
    this.tvOwnerExhibition = tvOwnerExhibition;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewQuitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens through addView only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_review_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewQuitBinding bind(@NonNull View rootView) {
    // After a break this holds the id that failed, and the exception code after the block reads
    // it.
    int id;
    missingId: {
      // The first lookup, so a missing exhibitor group name is reported before any other absent
      // view.
      id = R.id.tv_exhibitor_group_name;
      TextView tvExhibitorGroupName = (TextView) rootView.findViewById(id);
      if (tvExhibitorGroupName == null) {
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

      // The owning exhibition view is checked after type and before start time; that order decides
      // which id is reported when several are missing.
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

      // Reached only when all six lookups returned a view.
      return new ItemReviewQuitBinding((ConstraintLayout) rootView, tvExhibitorGroupName,
          tvItemReviewStatus, tvItemReviewTitle, tvItemReviewType, tvOwnerExhibition, tvStartTime);
    }
    // Example: with tv_item_review_title absent, the group name and status lookups pass, id equals
    // R.id.tv_item_review_title at the break, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
