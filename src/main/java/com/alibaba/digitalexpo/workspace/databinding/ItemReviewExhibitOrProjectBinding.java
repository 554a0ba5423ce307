/*
 * Gives typed access to five TextViews of the item_review_exhibit_or_project layout: status,
 * title, type, owner and start time. Both inflate methods create the layout and pass the root to
 * bind, and bind may also be called on a view inflated elsewhere. bind searches the ids in a fixed
 * order and creates the instance only when all five are found, so no field is ever null. Any
 * missing view stops the search, and the exception names that id.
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

public final class ItemReviewExhibitOrProjectBinding implements ViewBinding {
  /**
   * Root view, required to be a ConstraintLayout by the cast in bind.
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
  public final TextView tvStartTime;

  private ItemReviewExhibitOrProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemReviewStatus, @NonNull TextView tvItemReviewTitle,
      @NonNull TextView tvItemReviewType, @NonNull TextView tvOwner,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.tvItemReviewStatus = tvItemReviewStatus;
    this.tvItemReviewTitle = tvItemReviewTitle;
    this.tvItemReviewType = tvItemReviewType;
    this.tvOwner = tvOwner;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewExhibitOrProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewExhibitOrProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater only reads layout params from parent; attaching is
    // done by addView when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_review_exhibit_or_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewExhibitOrProjectBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, which after a break is the id that was not found.
    int id;
    missingId: {
      // The lookup order sets which id is reported when several are missing: status is checked
      // first and start time last.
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

      // findViewById searches the root and all of its descendants, so tv_owner may be nested at
      // any depth.
      id = R.id.tv_owner;
      TextView tvOwner = (TextView) rootView.findViewById(id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = (TextView) rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Runs only after the five checks above pass.
      return new ItemReviewExhibitOrProjectBinding((ConstraintLayout) rootView, tvItemReviewStatus,
          tvItemReviewTitle, tvItemReviewType, tvOwner, tvStartTime);
    }
    // Example: with tv_item_review_type absent, status and title are found, id becomes
    // R.id.tv_item_review_type, the break happens, and the message ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
