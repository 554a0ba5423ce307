/*
 * Collects typed references to six views of the fragment_inquiry_tab layout, under a
 * ConstraintLayout root: three text views, one SearchView and two FragmentContainerViews. A caller
 * gets an instance by inflating the layout through either inflate method, or by passing an already
 * inflated root to bind; both paths end in bind. Bind checks the ids in a fixed order and stops at
 * the first one not found. The exception therefore names only that view, even if later ones are
 * also absent.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.view.SearchView;

public final class FragmentInquiryTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCategory;

  @NonNull
  public final FragmentContainerView fcvContainer;

  @NonNull
  public final FragmentContainerView fcvFilterContainer;

  @NonNull
  public final TextView tvEndState;

  @NonNull
  public final TextView tvReplyState;

  @NonNull
  public final SearchView viewSearch;

  private FragmentInquiryTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCategory, @NonNull FragmentContainerView fcvContainer,
      @NonNull FragmentContainerView fcvFilterContainer, @NonNull TextView tvEndState,
      @NonNull TextView tvReplyState, @NonNull SearchView viewSearch) {
    this.rootView = rootView;
    this.btnCategory = btnCategory;
    this.fcvContainer = fcvContainer;
    this.fcvFilterContainer = fcvFilterContainer;
    this.tvEndState = tvEndState;
    this.tvReplyState = tvReplyState;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInquiryTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the XML root's layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInquiryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so both paths hand bind the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_inquiry_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInquiryTabBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.btn_category;
      TextView btnCategory = rootView.findViewById(id);
      if (btnCategory == null) {
        break missingId;
      }

      id = R.id.fcv_container;
      FragmentContainerView fcvContainer = rootView.findViewById(id);
      if (fcvContainer == null) {
        break missingId;
      }

      id = R.id.fcv_filter_container;
      FragmentContainerView fcvFilterContainer = rootView.findViewById(id);
      if (fcvFilterContainer == null) {
        break missingId;
      }

      id = R.id.tv_end_state;
      TextView tvEndState = rootView.findViewById(id);
      if (tvEndState == null) {
        break missingId;
      }

      id = R.id.tv_reply_state;
      TextView tvReplyState = rootView.findViewById(id);
      if (tvReplyState == null) {
        break missingId;
      }

      id = R.id.view_search;
      SearchView viewSearch = rootView.findViewById(id);
      if (viewSearch == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentInquiryTabBinding((ConstraintLayout) rootView, btnCategory, fcvContainer,
          fcvFilterContainer, tvEndState, tvReplyState, viewSearch);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
