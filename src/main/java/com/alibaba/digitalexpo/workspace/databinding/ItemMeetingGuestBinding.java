/*
 * Wraps one inflated item_meeting_guest layout and holds direct references to its avatar image and
 * six text views, so callers can fill in a guest without repeated lookups. Both inflate overloads
 * end in bind. bind finds each view by ID under the given root and builds the instance only when
 * all seven are present; otherwise it throws a NullPointerException naming the first absent ID.
 * The fields are final and set once, so one binding always refers to the views of one root.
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

import com.alibaba.digitalexpo.workspace.R;

public final class ItemMeetingGuestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReviewMeetingGuestAvatar;

  @NonNull
  public final TextView tvReviewMeetingGuestAvatar;

  @NonNull
  public final TextView tvReviewMeetingGuestContact;

  @NonNull
  public final TextView tvReviewMeetingGuestName;

  @NonNull
  public final TextView tvReviewMeetingGuestNameEn;

  @NonNull
  public final TextView tvReviewMeetingGuestTitle;

  @NonNull
  public final TextView tvReviewMeetingGuestTitleEn;

  /**
   * Private, so bind is the only way to create an instance and every field has already passed its
   * null check.
   */
  private ItemMeetingGuestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivReviewMeetingGuestAvatar,
      @NonNull TextView tvReviewMeetingGuestAvatar, @NonNull TextView tvReviewMeetingGuestContact,
      @NonNull TextView tvReviewMeetingGuestName, @NonNull TextView tvReviewMeetingGuestNameEn,
      @NonNull TextView tvReviewMeetingGuestTitle, @NonNull TextView tvReviewMeetingGuestTitleEn) {
    this.rootView = rootView;
    this.ivReviewMeetingGuestAvatar = ivReviewMeetingGuestAvatar;
    this.tvReviewMeetingGuestAvatar = tvReviewMeetingGuestAvatar;
    this.tvReviewMeetingGuestContact = tvReviewMeetingGuestContact;
    this.tvReviewMeetingGuestName = tvReviewMeetingGuestName;
    this.tvReviewMeetingGuestNameEn = tvReviewMeetingGuestNameEn;
    this.tvReviewMeetingGuestTitle = tvReviewMeetingGuestTitle;
    this.tvReviewMeetingGuestTitleEn = tvReviewMeetingGuestTitleEn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit the
    // parent's type. It also returns the inflated root itself rather than the parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.item_meeting_guest, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingGuestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and the first missing view breaks out with id still set to it.
    // For example, if both the name and title views are absent, the error names
    // tv_review_meeting_guest_name.
    missingId: {
      id = R.id.iv_review_meeting_guest_avatar;
      ImageView ivReviewMeetingGuestAvatar = rootView.findViewById(id);
      if (ivReviewMeetingGuestAvatar == null) {
        break missingId;
      }

      id = R.id.tv_review_meeting_guest_avatar;
      TextView tvReviewMeetingGuestAvatar = rootView.findViewById(id);
      if (tvReviewMeetingGuestAvatar == null) {
        break missingId;
      }

      id = R.id.tv_review_meeting_guest_contact;
      TextView tvReviewMeetingGuestContact = rootView.findViewById(id);
      if (tvReviewMeetingGuestContact == null) {
        break missingId;
      }

      id = R.id.tv_review_meeting_guest_name;
      TextView tvReviewMeetingGuestName = rootView.findViewById(id);
      if (tvReviewMeetingGuestName == null) {
        break missingId;
      }

      id = R.id.tv_review_meeting_guest_name_en;
      TextView tvReviewMeetingGuestNameEn = rootView.findViewById(id);
      if (tvReviewMeetingGuestNameEn == null) {
        break missingId;
      }

      id = R.id.tv_review_meeting_guest_title;
      TextView tvReviewMeetingGuestTitle = rootView.findViewById(id);
      if (tvReviewMeetingGuestTitle == null) {
        break missingId;
      }

      id = R.id.tv_review_meeting_guest_title_en;
      TextView tvReviewMeetingGuestTitleEn = rootView.findViewById(id);
      if (tvReviewMeetingGuestTitleEn == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new ItemMeetingGuestBinding((ConstraintLayout) rootView, ivReviewMeetingGuestAvatar,
          tvReviewMeetingGuestAvatar, tvReviewMeetingGuestContact, tvReviewMeetingGuestName,
          tvReviewMeetingGuestNameEn, tvReviewMeetingGuestTitle, tvReviewMeetingGuestTitleEn);
    }
    // getResourceName yields the full "package:id/entry" form, such as one ending in
    // ":id/tv_review_meeting_guest_contact", so the message identifies the exact view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
