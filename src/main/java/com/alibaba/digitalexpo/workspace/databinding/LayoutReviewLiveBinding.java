/*
 * Wraps the live-stream review-submission layout and holds bindings for its two included sections,
 * live configuration and live info. The inflate overloads inflate the layout without attaching,
 * optionally add it to a parent, and then hand it to bind. bind looks for the configuration
 * section and then the info section, binds each through its own class, and throws a
 * NullPointerException naming the first ID it cannot find. The root view must be a
 * ConstraintLayout.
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

/**
 * 直播提交审核布局
 */
public final class LayoutReviewLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 直播-审核配置
   */
  @NonNull
  public final LayoutReviewLiveConfigurationBinding vReviewLiveConfiguration;

  /**
   * 直播-审核信息
   */
  @NonNull
  public final LayoutReviewLiveInfoBinding vReviewLiveInfo;

  /**
   * Reached only from bind, so both section bindings are non-null.
   */
  private LayoutReviewLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutReviewLiveConfigurationBinding vReviewLiveConfiguration,
      @NonNull LayoutReviewLiveInfoBinding vReviewLiveInfo) {
    this.rootView = rootView;
    this.vReviewLiveConfiguration = vReviewLiveConfiguration;
    this.vReviewLiveInfo = vReviewLiveInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater: parent only provides layout params, and addView
    // attaches afterwards, which fails with NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.layout_review_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each lookup, so after the break it holds the first missing ID,
      // e.g. v_review_live_info when the configuration section exists but the info section does
      // not.
      id = R.id.v_review_live_configuration;
      View vReviewLiveConfiguration = rootView.findViewById(id);
      if (vReviewLiveConfiguration != null) {
        // The configuration section is bound before the info lookup, so a view missing inside it
        // is reported by that class's bind.
        LayoutReviewLiveConfigurationBinding binding_vReviewLiveConfiguration = LayoutReviewLiveConfigurationBinding.bind(vReviewLiveConfiguration);
        id = R.id.v_review_live_info;
        View vReviewLiveInfo = rootView.findViewById(id);
        if (vReviewLiveInfo != null) {
          LayoutReviewLiveInfoBinding binding_vReviewLiveInfo = LayoutReviewLiveInfoBinding.bind(vReviewLiveInfo);
          return new LayoutReviewLiveBinding((ConstraintLayout) rootView, binding_vReviewLiveConfiguration, binding_vReviewLiveInfo);
        }
      }
      break missingId;
    }
    // getResourceName expands the int ID to a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
