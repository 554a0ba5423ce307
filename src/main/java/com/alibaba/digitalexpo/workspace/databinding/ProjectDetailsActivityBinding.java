/*
 * Binds the project_details_activity layout: a text view, a web view, a toolbar and two included
 * sections. inflate hands the tree to bind, which finds each child by id in field order. The two
 * included sections are not stored as views; their found roots are passed on to their own binding
 * classes, and those nested bindings are kept as fields. Any missing id stops binding with an
 * exception naming that id.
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

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.view.ItemWebView;

public final class ProjectDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvProjectContentDetailsText;

  @NonNull
  public final ItemWebView vDesc;

  /**
   * Holds a nested binding for an included section rather than a view, so callers reach the
   * section's children through this object.
   */
  @NonNull
  public final LayoutReviewProjectBasicBinding vProjectBasic;

  @NonNull
  public final LayoutReviewProjectInfoBinding vProjectInfo;

  @NonNull
  public final CommonToolBar vTitle;

  private ProjectDetailsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvProjectContentDetailsText, @NonNull ItemWebView vDesc,
      @NonNull LayoutReviewProjectBasicBinding vProjectBasic,
      @NonNull LayoutReviewProjectInfoBinding vProjectInfo, @NonNull CommonToolBar vTitle) {
    this.rootView = rootView;
    this.tvProjectContentDetailsText = tvProjectContentDetailsText;
    this.vDesc = vDesc;
    this.vProjectBasic = vProjectBasic;
    this.vProjectInfo = vProjectInfo;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so params come from parent without attaching; addView then
    // attaches, which requires a non-null parent.
    View root = inflater.inflate(R.layout.project_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectDetailsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_project_content_details_text;
      TextView tvProjectContentDetailsText = rootView.findViewById(id);
      if (tvProjectContentDetailsText == null) {
        break missingId;
      }

      id = R.id.v_desc;
      ItemWebView vDesc = rootView.findViewById(id);
      if (vDesc == null) {
        break missingId;
      }

      // An include is looked up as a plain View and then passed to the nested binding's bind. That
      // call runs before v_project_info is looked up, so its own lookups happen first and any
      // failure inside it surfaces before later ids here are checked.
      id = R.id.v_project_basic;
      View vProjectBasic = rootView.findViewById(id);
      if (vProjectBasic == null) {
        break missingId;
      }
      LayoutReviewProjectBasicBinding binding_vProjectBasic = LayoutReviewProjectBasicBinding.bind(vProjectBasic);

      id = R.id.v_project_info;
      View vProjectInfo = rootView.findViewById(id);
      if (vProjectInfo == null) {
        break missingId;
      }
      // Same pattern as the basic section: found root, then nested bind, before v_title is looked
      // up.
      LayoutReviewProjectInfoBinding binding_vProjectInfo = LayoutReviewProjectInfoBinding.bind(vProjectInfo);

      id = R.id.v_title;
      CommonToolBar vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be of that type.
      return new ProjectDetailsActivityBinding((ConstraintLayout) rootView,
          tvProjectContentDetailsText, vDesc, binding_vProjectBasic, binding_vProjectInfo, vTitle);
    }
    // id holds whichever lookup came back null last, for example R.id.v_desc if the text view was
    // found but the web view was not, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
