/*
 * Binds the layout_review_apply screen, which is built from five included sections, each wrapped
 * by its own binding class. bind finds each section's root by ID and at once passes it to that
 * section's bind, so the nested binding does its own lookups before the next section is searched
 * for. The outer root must be a ConstraintLayout. The finished object exposes the five section
 * bindings as public final fields and the root through getRoot.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class LayoutReviewApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each section field holds a binding, not a bare view, so callers reach a section's widgets
   * through it, for example vApplyCompany.rvItem.
   */
  @NonNull
  public final LayoutReviewBoothInfoBinding vApplyBoothInfo;

  @NonNull
  public final LayoutReviewApplyCompanyBinding vApplyCompany;

  @NonNull
  public final LayoutReviewApplyExhibitsInfoBinding vApplyExhibits;

  @NonNull
  public final LayoutReviewApplyInfoBinding vApplyInfo;

  @NonNull
  public final LayoutReviewApplyProjectInfoBinding vApplyProject;

  private LayoutReviewApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutReviewBoothInfoBinding vApplyBoothInfo,
      @NonNull LayoutReviewApplyCompanyBinding vApplyCompany,
      @NonNull LayoutReviewApplyExhibitsInfoBinding vApplyExhibits,
      @NonNull LayoutReviewApplyInfoBinding vApplyInfo,
      @NonNull LayoutReviewApplyProjectInfoBinding vApplyProject) {
    this.rootView = rootView;
    this.vApplyBoothInfo = vApplyBoothInfo;
    this.vApplyCompany = vApplyCompany;
    this.vApplyExhibits = vApplyExhibits;
    this.vApplyInfo = vApplyInfo;
    this.vApplyProject = vApplyProject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, supplies layout parameters only; the view joins it through addView below
    // when attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_review_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewApplyBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's ID.
    int id;
    missingId: {
      id = R.id.v_apply_booth_info;
      View vApplyBoothInfo = rootView.findViewById(id);
      if (vApplyBoothInfo == null) {
        break missingId;
      }
      LayoutReviewBoothInfoBinding binding_vApplyBoothInfo = LayoutReviewBoothInfoBinding.bind(vApplyBoothInfo);

      id = R.id.v_apply_company;
      View vApplyCompany = rootView.findViewById(id);
      if (vApplyCompany == null) {
        break missingId;
      }
      // LayoutReviewApplyCompanyBinding.bind checks rv_item and tv_review_apply_company_text
      // inside this section and casts its root to ConstraintLayout, so a failure there is raised
      // from that call before v_apply_exhibits is looked up.
      LayoutReviewApplyCompanyBinding binding_vApplyCompany = LayoutReviewApplyCompanyBinding.bind(vApplyCompany);

      id = R.id.v_apply_exhibits;
      View vApplyExhibits = rootView.findViewById(id);
      if (vApplyExhibits == null) {
        break missingId;
      }
      LayoutReviewApplyExhibitsInfoBinding binding_vApplyExhibits = LayoutReviewApplyExhibitsInfoBinding.bind(vApplyExhibits);

      id = R.id.v_apply_info;
      View vApplyInfo = rootView.findViewById(id);
      if (vApplyInfo == null) {
        break missingId;
      }
      LayoutReviewApplyInfoBinding binding_vApplyInfo = LayoutReviewApplyInfoBinding.bind(vApplyInfo);

      id = R.id.v_apply_project;
      View vApplyProject = rootView.findViewById(id);
      if (vApplyProject == null) {
        break missingId;
      }
      LayoutReviewApplyProjectInfoBinding binding_vApplyProject = LayoutReviewApplyProjectInfoBinding.bind(vApplyProject);

      // Reached only after all five lookups succeed; the root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new LayoutReviewApplyBinding((ConstraintLayout) rootView, binding_vApplyBoothInfo,
          binding_vApplyCompany, binding_vApplyExhibits, binding_vApplyInfo, binding_vApplyProject);
    }
    // getResourceName turns the integer ID into a "package:id/name" string, so an absent
    // v_apply_exhibits yields a message ending in "id/v_apply_exhibits".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
