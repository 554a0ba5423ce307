/*
 * Gives typed access to the five text views of the item_exhibit layout: category, name, price,
 * update time and review status. inflate builds the tree and passes it to bind. bind resolves each
 * text view by id and returns the binding, or throws naming the first id it could not find. The
 * binding only holds references and sets no text itself.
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

public final class ItemExhibitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExhibitCategory;

  @NonNull
  public final TextView tvExhibitName;

  @NonNull
  public final TextView tvExhibitPrice;

  @NonNull
  public final TextView tvExhibitUpdateTime;

  @NonNull
  public final TextView tvItemReviewStatus;

  private ItemExhibitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvExhibitCategory, @NonNull TextView tvExhibitName,
      @NonNull TextView tvExhibitPrice, @NonNull TextView tvExhibitUpdateTime,
      @NonNull TextView tvItemReviewStatus) {
    this.rootView = rootView;
    this.tvExhibitCategory = tvExhibitCategory;
    this.tvExhibitName = tvExhibitName;
    this.tvExhibitPrice = tvExhibitPrice;
    this.tvExhibitUpdateTime = tvExhibitUpdateTime;
    this.tvItemReviewStatus = tvItemReviewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExhibitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExhibitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params for the root, but attach stays
    // false so adding happens once, on the next line. A null parent with attachToParent true
    // throws a NullPointerException there.
    View root = inflater.inflate(R.layout.item_exhibit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExhibitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets every miss share one exit. id is reassigned before each lookup, so
    // after the break it holds the id that failed. With tv_exhibit_price and tv_item_review_status
    // both missing, only tv_exhibit_price is reported.
    missingId: {
      id = R.id.tv_exhibit_category;
      TextView tvExhibitCategory = (TextView) rootView.findViewById(id);
      if (tvExhibitCategory == null) {
        break missingId;
      }

      id = R.id.tv_exhibit_name;
      TextView tvExhibitName = (TextView) rootView.findViewById(id);
      if (tvExhibitName == null) {
        break missingId;
      }

      id = R.id.tv_exhibit_price;
      TextView tvExhibitPrice = (TextView) rootView.findViewById(id);
      if (tvExhibitPrice == null) {
        break missingId;
      }

      id = R.id.tv_exhibit_update_time;
      TextView tvExhibitUpdateTime = (TextView) rootView.findViewById(id);
      if (tvExhibitUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_item_review_status;
      TextView tvItemReviewStatus = (TextView) rootView.findViewById(id);
      if (tvItemReviewStatus == null) {
        break missingId;
      }

      return new ItemExhibitBinding((ConstraintLayout) rootView, tvExhibitCategory, tvExhibitName,
          tvExhibitPrice, tvExhibitUpdateTime, tvItemReviewStatus);
    }
    // getResourceName turns the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
