/*
 * Inflates or wraps the item_review_sign_up layout and holds direct references to its eight text
 * views, so callers can fill them without repeated lookups. Both inflate overloads end in bind,
 * the only path to the private constructor. bind needs every listed id under the root and a
 * ConstraintLayout root; otherwise it throws rather than return a binding with a null field.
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

public final class ItemReviewSignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvExhibitionArea;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvItemReviewStatus;

  @NonNull
  public final TextView tvItemReviewTitle;

  @NonNull
  public final TextView tvItemReviewType;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTopic;

  private ItemReviewSignUpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCountry,
      @NonNull TextView tvExhibitionArea, @NonNull TextView tvIndustry,
      @NonNull TextView tvItemReviewStatus, @NonNull TextView tvItemReviewTitle,
      @NonNull TextView tvItemReviewType, @NonNull TextView tvStartTime, @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.tvCountry = tvCountry;
    this.tvExhibitionArea = tvExhibitionArea;
    this.tvIndustry = tvIndustry;
    this.tvItemReviewStatus = tvItemReviewStatus;
    this.tvItemReviewTitle = tvItemReviewTitle;
    this.tvItemReviewType = tvItemReviewType;
    this.tvStartTime = tvStartTime;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams from a container, and the
    // view is not attached; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so parent only supplies layout params and bind
    // receives the item root rather than parent; attachment happens just below.
    View root = inflater.inflate(R.layout.item_review_sign_up, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewSignUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order and the first null breaks out, so only one missing id is
    // reported per call: if tv_country is found but tv_exhibition_area is not, the message names
    // tv_exhibition_area even when later views are also absent.
    missingId: {
      id = R.id.tv_country;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_exhibition_area;
      TextView tvExhibitionArea = rootView.findViewById(id);
      if (tvExhibitionArea == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      TextView tvIndustry = rootView.findViewById(id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tv_item_review_status;
      TextView tvItemReviewStatus = rootView.findViewById(id);
      if (tvItemReviewStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_review_title;
      TextView tvItemReviewTitle = rootView.findViewById(id);
      if (tvItemReviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_review_type;
      TextView tvItemReviewType = rootView.findViewById(id);
      if (tvItemReviewType == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      // The root is cast, not checked, so a layout whose top view is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ItemReviewSignUpBinding((ConstraintLayout) rootView, tvCountry, tvExhibitionArea,
          tvIndustry, tvItemReviewStatus, tvItemReviewTitle, tvItemReviewType, tvStartTime,
          tvTopic);
    }
    // Reached only through a break; getResourceName turns the saved numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
