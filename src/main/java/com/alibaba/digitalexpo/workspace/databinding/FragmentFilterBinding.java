/*
 * Binds the filter fragment layout, a FrameLayout root holding ten TextViews, three RecyclerViews,
 * a ConstraintLayout Group and a plain View. inflate creates the layout and passes its root to
 * bind. bind resolves all fifteen children by ID in declaration order. It returns a complete
 * binding, or throws naming the first ID it could not find.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class FragmentFilterBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnFilterReset;

  @NonNull
  public final TextView btnFilterSure;

  /**
   * A ConstraintLayout Group applies visibility and elevation to the views it references; here it
   * must exist in the layout, or bind fails.
   */
  @NonNull
  public final Group groupFilterDate;

  @NonNull
  public final RecyclerView rvFilterBelongExhibition;

  @NonNull
  public final RecyclerView rvFilterReviewStatus;

  @NonNull
  public final RecyclerView rvFilterReviewType;

  @NonNull
  public final TextView tvFilterBelongExhibition;

  @NonNull
  public final TextView tvFilterDate;

  @NonNull
  public final TextView tvFilterEndTime;

  @NonNull
  public final TextView tvFilterEndTimeTitle;

  @NonNull
  public final TextView tvFilterReviewStatus;

  @NonNull
  public final TextView tvFilterReviewType;

  @NonNull
  public final TextView tvFilterStartTime;

  @NonNull
  public final TextView tvFilterStartTimeTitle;

  /**
   * Declared as a plain View, so any view class under view_short_line satisfies bind without a
   * cast failure.
   */
  @NonNull
  public final View viewShortLine;

  /**
   * bind has checked all sixteen arguments for null before this runs; the constructor only stores
   * them.
   */
  private FragmentFilterBinding(@NonNull FrameLayout rootView, @NonNull TextView btnFilterReset,
      @NonNull TextView btnFilterSure, @NonNull Group groupFilterDate,
      @NonNull RecyclerView rvFilterBelongExhibition, @NonNull RecyclerView rvFilterReviewStatus,
      @NonNull RecyclerView rvFilterReviewType, @NonNull TextView tvFilterBelongExhibition,
      @NonNull TextView tvFilterDate, @NonNull TextView tvFilterEndTime,
      @NonNull TextView tvFilterEndTimeTitle, @NonNull TextView tvFilterReviewStatus,
      @NonNull TextView tvFilterReviewType, @NonNull TextView tvFilterStartTime,
      @NonNull TextView tvFilterStartTimeTitle, @NonNull View viewShortLine) {
    this.rootView = rootView;
    this.btnFilterReset = btnFilterReset;
    this.btnFilterSure = btnFilterSure;
    this.groupFilterDate = groupFilterDate;
    this.rvFilterBelongExhibition = rvFilterBelongExhibition;
    this.rvFilterReviewStatus = rvFilterReviewStatus;
    this.rvFilterReviewType = rvFilterReviewType;
    this.tvFilterBelongExhibition = tvFilterBelongExhibition;
    this.tvFilterDate = tvFilterDate;
    this.tvFilterEndTime = tvFilterEndTime;
    this.tvFilterEndTimeTitle = tvFilterEndTimeTitle;
    this.tvFilterReviewStatus = tvFilterReviewStatus;
    this.tvFilterReviewType = tvFilterReviewType;
    this.tvFilterStartTime = tvFilterStartTime;
    this.tvFilterStartTimeTitle = tvFilterStartTimeTitle;
    this.viewShortLine = viewShortLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: with no parent, the root has no parent-derived layout params and is not
   * attached.
   */
  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so root is always the layout's
    // FrameLayout and never the parent.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    // Precondition: parent is non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup leaves its ID in id and breaks out, skipping the constructor. Example:
    // with tv_filter_date absent, the first seven lookups succeed, id becomes R.id.tv_filter_date,
    // and the message names that entry; the views after it are never searched.
    missingId: {
      id = R.id.btn_filter_reset;
      TextView btnFilterReset = rootView.findViewById(id);
      if (btnFilterReset == null) {
        break missingId;
      }

      id = R.id.btn_filter_sure;
      TextView btnFilterSure = rootView.findViewById(id);
      if (btnFilterSure == null) {
        break missingId;
      }

      id = R.id.group_filter_date;
      // findViewById casts to the declared type on assignment, so a view of the wrong class here
      // throws ClassCastException instead of taking the missing-view path.
      Group groupFilterDate = rootView.findViewById(id);
      if (groupFilterDate == null) {
        break missingId;
      }

      id = R.id.rv_filter_belong_exhibition;
      RecyclerView rvFilterBelongExhibition = rootView.findViewById(id);
      if (rvFilterBelongExhibition == null) {
        break missingId;
      }

      id = R.id.rv_filter_review_status;
      RecyclerView rvFilterReviewStatus = rootView.findViewById(id);
      if (rvFilterReviewStatus == null) {
        break missingId;
      }

      id = R.id.rv_filter_review_type;
      RecyclerView rvFilterReviewType = rootView.findViewById(id);
      if (rvFilterReviewType == null) {
        break missingId;
      }

      id = R.id.tv_filter_belong_exhibition;
      TextView tvFilterBelongExhibition = rootView.findViewById(id);
      if (tvFilterBelongExhibition == null) {
        break missingId;
      }

      id = R.id.tv_filter_date;
      TextView tvFilterDate = rootView.findViewById(id);
      if (tvFilterDate == null) {
        break missingId;
      }

      id = R.id.tv_filter_end_time;
      TextView tvFilterEndTime = rootView.findViewById(id);
      if (tvFilterEndTime == null) {
        break missingId;
      }

      id = R.id.tv_filter_end_time_title;
      TextView tvFilterEndTimeTitle = rootView.findViewById(id);
      if (tvFilterEndTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_filter_review_status;
      TextView tvFilterReviewStatus = rootView.findViewById(id);
      if (tvFilterReviewStatus == null) {
        break missingId;
      }

      id = R.id.tv_filter_review_type;
      TextView tvFilterReviewType = rootView.findViewById(id);
      if (tvFilterReviewType == null) {
        break missingId;
      }

      id = R.id.tv_filter_start_time;
      TextView tvFilterStartTime = rootView.findViewById(id);
      if (tvFilterStartTime == null) {
        break missingId;
      }

      id = R.id.tv_filter_start_time_title;
      TextView tvFilterStartTimeTitle = rootView.findViewById(id);
      if (tvFilterStartTimeTitle == null) {
        break missingId;
      }

      id = R.id.view_short_line;
      View viewShortLine = rootView.findViewById(id);
      if (viewShortLine == null) {
        break missingId;
      }

      // Reached only when every lookup is non-null; the cast requires the root to be a
      // FrameLayout.
      return new FragmentFilterBinding((FrameLayout) rootView, btnFilterReset, btnFilterSure,
          groupFilterDate, rvFilterBelongExhibition, rvFilterReviewStatus, rvFilterReviewType,
          tvFilterBelongExhibition, tvFilterDate, tvFilterEndTime, tvFilterEndTimeTitle,
          tvFilterReviewStatus, tvFilterReviewType, tvFilterStartTime, tvFilterStartTimeTitle,
          viewShortLine);
    }
    // Converts the failing numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
