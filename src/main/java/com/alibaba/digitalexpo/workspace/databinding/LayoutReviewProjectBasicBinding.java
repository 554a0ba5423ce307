/*
 * Holds typed references to the root ConstraintLayout and the ten TextViews of
 * R.layout.layout_review_project_basic, so callers look each view up once instead of calling
 * findViewById repeatedly. Both inflate overloads inflate the layout and hand its root to bind.
 * bind checks the views in a fixed order and throws on the first one absent. Only bind calls the
 * private constructor, so a returned instance has every field non-null, and the final fields never
 * change afterwards.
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

public final class LayoutReviewProjectBasicBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a caller adds to a hierarchy or sets as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each view field is final and assigned once by the constructor, so it keeps pointing at the
   * same view for the life of this binding.
   */
  @NonNull
  public final TextView tvProjectAmount;

  @NonNull
  public final TextView tvProjectBasic;

  @NonNull
  public final TextView tvProjectBelongingIndustry;

  @NonNull
  public final TextView tvProjectIndustry;

  @NonNull
  public final TextView tvProjectInvestmentMethod;

  @NonNull
  public final TextView tvProjectLocation;

  @NonNull
  public final TextView tvProjectLocationEnglish;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvProjectNameEnglish;

  @NonNull
  public final TextView tvProjectType;

  /**
   * Private so the only path to an instance runs through bind, which has already checked every
   * argument for null.
   */
  private LayoutReviewProjectBasicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvProjectAmount, @NonNull TextView tvProjectBasic,
      @NonNull TextView tvProjectBelongingIndustry, @NonNull TextView tvProjectIndustry,
      @NonNull TextView tvProjectInvestmentMethod, @NonNull TextView tvProjectLocation,
      @NonNull TextView tvProjectLocationEnglish, @NonNull TextView tvProjectName,
      @NonNull TextView tvProjectNameEnglish, @NonNull TextView tvProjectType) {
    this.rootView = rootView;
    this.tvProjectAmount = tvProjectAmount;
    this.tvProjectBasic = tvProjectBasic;
    this.tvProjectBelongingIndustry = tvProjectBelongingIndustry;
    this.tvProjectIndustry = tvProjectIndustry;
    this.tvProjectInvestmentMethod = tvProjectInvestmentMethod;
    this.tvProjectLocation = tvProjectLocation;
    this.tvProjectLocationEnglish = tvProjectLocationEnglish;
    this.tvProjectName = tvProjectName;
    this.tvProjectNameEnglish = tvProjectNameEnglish;
    this.tvProjectType = tvProjectType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewProjectBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewProjectBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than the parent, which bind
    // needs; the parent, when given, still supplies layout params. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.layout_review_project_basic, parent, false);
    // A true attachToParent with a null parent fails at parent.addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search rootView and its descendants. A view found under a matching id but of another
   * class fails with ClassCastException at its typed local, not with the missing-view message.
   */
  @NonNull
  public static LayoutReviewProjectBasicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the failed lookup, skips the return and
    // reaches the throw below.
    missingId: {
      id = R.id.tv_project_amount;
      TextView tvProjectAmount = rootView.findViewById(id);
      if (tvProjectAmount == null) {
        break missingId;
      }

      id = R.id.tv_project_basic;
      TextView tvProjectBasic = rootView.findViewById(id);
      if (tvProjectBasic == null) {
        break missingId;
      }

      id = R.id.tv_project_belonging_industry;
      TextView tvProjectBelongingIndustry = rootView.findViewById(id);
      if (tvProjectBelongingIndustry == null) {
        break missingId;
      }

      id = R.id.tv_project_industry;
      TextView tvProjectIndustry = rootView.findViewById(id);
      if (tvProjectIndustry == null) {
        break missingId;
      }

      id = R.id.tv_project_investment_method;
      TextView tvProjectInvestmentMethod = rootView.findViewById(id);
      if (tvProjectInvestmentMethod == null) {
        break missingId;
      }

      id = R.id.tv_project_location;
      TextView tvProjectLocation = rootView.findViewById(id);
      if (tvProjectLocation == null) {
        break missingId;
      }

      id = R.id.tv_project_location_english;
      TextView tvProjectLocationEnglish = rootView.findViewById(id);
      if (tvProjectLocationEnglish == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_project_name_english;
      TextView tvProjectNameEnglish = rootView.findViewById(id);
      if (tvProjectNameEnglish == null) {
        break missingId;
      }

      id = R.id.tv_project_type;
      TextView tvProjectType = rootView.findViewById(id);
      if (tvProjectType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // ten children were found.
      return new LayoutReviewProjectBasicBinding((ConstraintLayout) rootView, tvProjectAmount,
          tvProjectBasic, tvProjectBelongingIndustry, tvProjectIndustry, tvProjectInvestmentMethod,
          tvProjectLocation, tvProjectLocationEnglish, tvProjectName, tvProjectNameEnglish,
          tvProjectType);
    }
    // For example, if only tv_project_basic is absent, the tv_project_amount check passes and id
    // is left as R.id.tv_project_basic. getResourceName gives it in package:type/entry form, so
    // the message ends in id/tv_project_basic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
