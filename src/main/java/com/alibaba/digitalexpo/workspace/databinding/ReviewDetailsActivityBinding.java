/*
 * Binds the review_details_activity layout, the largest binding here. inflate builds the tree and
 * passes it to bind, which resolves nineteen children in field order. Nine are held as views. The
 * other ten are included sections: each is found as a plain View and immediately handed to its own
 * binding class, and the nested binding is stored instead of the view. The binding is constructed
 * only after every lookup succeeds, so all fields are non-null. The first id that cannot be found
 * aborts the whole call with an exception naming it, and no lookups after it run.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.view.ApproveView;

public final class ReviewDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContinuousReviewStatus;

  @NonNull
  public final TextView tvContinuousReview;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvReject;

  /**
   * Fields typed as LayoutReview...Binding hold nested bindings for included sections; their
   * children are reached through these objects, not through this class.
   */
  @NonNull
  public final LayoutReviewApproveRecordBinding vApplyApproveRecord;

  @NonNull
  public final ApproveView vApproveInputView;

  /**
   * vBottomButton, vContinuousReview and vReviewContainer are ConstraintLayout containers inside
   * the root, bound by id like the other views.
   */
  @NonNull
  public final ConstraintLayout vBottomButton;

  @NonNull
  public final ConstraintLayout vContinuousReview;

  @NonNull
  public final LayoutReviewApplyBinding vReviewApply;

  @NonNull
  public final ConstraintLayout vReviewContainer;

  @NonNull
  public final LayoutReviewExhibitionAreaInfoBinding vReviewExhibitionArea;

  @NonNull
  public final LayoutReviewExhibitsBinding vReviewExhibits;

  @NonNull
  public final LayoutReviewInformationBinding vReviewInformation;

  @NonNull
  public final LayoutReviewLiveBinding vReviewLive;

  @NonNull
  public final LayoutReviewMeetingBinding vReviewMeeting;

  @NonNull
  public final LayoutReviewProjectBinding vReviewProject;

  @NonNull
  public final LayoutReviewRetreatExhibitionInfoBinding vReviewRetreatExhibition;

  @NonNull
  public final LayoutReviewStatusInfoBinding vReviewStatus;

  @NonNull
  public final CommonToolBar vTitle;

  /**
   * Only assigns; all checks on the arguments happen in bind before this is called.
   */
  private ReviewDetailsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContinuousReviewStatus, @NonNull TextView tvContinuousReview,
      @NonNull TextView tvPass, @NonNull TextView tvReject,
      @NonNull LayoutReviewApproveRecordBinding vApplyApproveRecord,
      @NonNull ApproveView vApproveInputView, @NonNull ConstraintLayout vBottomButton,
      @NonNull ConstraintLayout vContinuousReview, @NonNull LayoutReviewApplyBinding vReviewApply,
      @NonNull ConstraintLayout vReviewContainer,
      @NonNull LayoutReviewExhibitionAreaInfoBinding vReviewExhibitionArea,
      @NonNull LayoutReviewExhibitsBinding vReviewExhibits,
      @NonNull LayoutReviewInformationBinding vReviewInformation,
      @NonNull LayoutReviewLiveBinding vReviewLive,
      @NonNull LayoutReviewMeetingBinding vReviewMeeting,
      @NonNull LayoutReviewProjectBinding vReviewProject,
      @NonNull LayoutReviewRetreatExhibitionInfoBinding vReviewRetreatExhibition,
      @NonNull LayoutReviewStatusInfoBinding vReviewStatus, @NonNull CommonToolBar vTitle) {
    this.rootView = rootView;
    this.ivContinuousReviewStatus = ivContinuousReviewStatus;
    this.tvContinuousReview = tvContinuousReview;
    this.tvPass = tvPass;
    this.tvReject = tvReject;
    this.vApplyApproveRecord = vApplyApproveRecord;
    this.vApproveInputView = vApproveInputView;
    this.vBottomButton = vBottomButton;
    this.vContinuousReview = vContinuousReview;
    this.vReviewApply = vReviewApply;
    this.vReviewContainer = vReviewContainer;
    this.vReviewExhibitionArea = vReviewExhibitionArea;
    this.vReviewExhibits = vReviewExhibits;
    this.vReviewInformation = vReviewInformation;
    this.vReviewLive = vReviewLive;
    this.vReviewMeeting = vReviewMeeting;
    this.vReviewProject = vReviewProject;
    this.vReviewRetreatExhibition = vReviewRetreatExhibition;
    this.vReviewStatus = vReviewStatus;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params only, and the explicit addView attaches it
    // afterwards; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.review_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewDetailsActivityBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by returning the finished binding or by break; every break falls to the
    // throw after the block, with id still set to the last looked-up id.
    missingId: {
      id = R.id.iv_continuous_review_status;
      ImageView ivContinuousReviewStatus = rootView.findViewById(id);
      if (ivContinuousReviewStatus == null) {
        break missingId;
      }

      id = R.id.tv_continuous_review;
      TextView tvContinuousReview = rootView.findViewById(id);
      if (tvContinuousReview == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      TextView tvPass = rootView.findViewById(id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = rootView.findViewById(id);
      if (tvReject == null) {
        break missingId;
      }

      // An include is located as a plain View and passed straight to its binding's bind. That
      // nested bind runs before the next id here is looked up, so an include that is present but
      // incomplete fails inside it before later views are checked.
      id = R.id.v_apply_approve_record;
      View vApplyApproveRecord = rootView.findViewById(id);
      if (vApplyApproveRecord == null) {
        break missingId;
      }
      LayoutReviewApproveRecordBinding binding_vApplyApproveRecord = LayoutReviewApproveRecordBinding.bind(vApplyApproveRecord);

      // ApproveView and the other typed lookups fail the same way as plain ones: a null result
      // breaks out with this id.
      id = R.id.v_approve_input_view;
      ApproveView vApproveInputView = rootView.findViewById(id);
      if (vApproveInputView == null) {
        break missingId;
      }

      id = R.id.v_bottom_button;
      ConstraintLayout vBottomButton = rootView.findViewById(id);
      if (vBottomButton == null) {
        break missingId;
      }

      id = R.id.v_continuous_review;
      ConstraintLayout vContinuousReview = rootView.findViewById(id);
      if (vContinuousReview == null) {
        break missingId;
      }

      // Same include pattern as the approve record section; the remaining review sections down to
      // v_review_status follow it as well.
      id = R.id.v_review_apply;
      View vReviewApply = rootView.findViewById(id);
      if (vReviewApply == null) {
        break missingId;
      }
      LayoutReviewApplyBinding binding_vReviewApply = LayoutReviewApplyBinding.bind(vReviewApply);

      id = R.id.v_review_container;
      ConstraintLayout vReviewContainer = rootView.findViewById(id);
      if (vReviewContainer == null) {
        break missingId;
      }

      id = R.id.v_review_exhibition_area;
      View vReviewExhibitionArea = rootView.findViewById(id);
      if (vReviewExhibitionArea == null) {
        break missingId;
      }
      LayoutReviewExhibitionAreaInfoBinding binding_vReviewExhibitionArea = LayoutReviewExhibitionAreaInfoBinding.bind(vReviewExhibitionArea);

      id = R.id.v_review_exhibits;
      View vReviewExhibits = rootView.findViewById(id);
      if (vReviewExhibits == null) {
        break missingId;
      }
      LayoutReviewExhibitsBinding binding_vReviewExhibits = LayoutReviewExhibitsBinding.bind(vReviewExhibits);

      id = R.id.v_review_information;
      View vReviewInformation = rootView.findViewById(id);
      if (vReviewInformation == null) {
        break missingId;
      }
      LayoutReviewInformationBinding binding_vReviewInformation = LayoutReviewInformationBinding.bind(vReviewInformation);

      id = R.id.v_review_live;
      View vReviewLive = rootView.findViewById(id);
      if (vReviewLive == null) {
        break missingId;
      }
      LayoutReviewLiveBinding binding_vReviewLive = LayoutReviewLiveBinding.bind(vReviewLive);

      id = R.id.v_review_meeting;
      View vReviewMeeting = rootView.findViewById(id);
      if (vReviewMeeting == null) {
        break missingId;
      }
      LayoutReviewMeetingBinding binding_vReviewMeeting = LayoutReviewMeetingBinding.bind(vReviewMeeting);

      id = R.id.v_review_project;
      View vReviewProject = rootView.findViewById(id);
      if (vReviewProject == null) {
        break missingId;
      }
      LayoutReviewProjectBinding binding_vReviewProject = LayoutReviewProjectBinding.bind(vReviewProject);

      id = R.id.v_review_retreat_exhibition;
      View vReviewRetreatExhibition = rootView.findViewById(id);
      if (vReviewRetreatExhibition == null) {
        break missingId;
      }
      LayoutReviewRetreatExhibitionInfoBinding binding_vReviewRetreatExhibition = LayoutReviewRetreatExhibitionInfoBinding.bind(vReviewRetreatExhibition);

      id = R.id.v_review_status;
      View vReviewStatus = rootView.findViewById(id);
      if (vReviewStatus == null) {
        break missingId;
      }
      LayoutReviewStatusInfoBinding binding_vReviewStatus = LayoutReviewStatusInfoBinding.bind(vReviewStatus);

      // The toolbar is the last lookup, reached only after all ten nested bindings have been
      // built.
      id = R.id.v_title;
      CommonToolBar vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; the argument order
      // must match the constructor's parameter order exactly.
      return new ReviewDetailsActivityBinding((ConstraintLayout) rootView,
          ivContinuousReviewStatus, tvContinuousReview, tvPass, tvReject, binding_vApplyApproveRecord,
          vApproveInputView, vBottomButton, vContinuousReview, binding_vReviewApply,
          vReviewContainer, binding_vReviewExhibitionArea, binding_vReviewExhibits,
          binding_vReviewInformation, binding_vReviewLive, binding_vReviewMeeting,
          binding_vReviewProject, binding_vReviewRetreatExhibition, binding_vReviewStatus, vTitle);
    }
    // For example, if everything up to v_review_live is found but v_review_meeting is missing, id
    // holds R.id.v_review_meeting and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
