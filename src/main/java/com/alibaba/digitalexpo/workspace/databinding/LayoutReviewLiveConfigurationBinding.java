/*
 * Holds typed references to the three text views of the live-configuration review section. Callers
 * either inflate the section's layout, which is created detached, optionally added to a parent,
 * and then bound, or call bind on an existing view. bind finds the configuration text first, then
 * the replay settings text, then the source text, and returns a binding only when all three exist;
 * otherwise it throws with the first missing ID.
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

/**
 * 直播-审核配置
 */
public final class LayoutReviewLiveConfigurationBinding implements ViewBinding {
  /**
   * The section root given to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 直播配置文案
   */
  @NonNull
  public final TextView tvReviewLiveConfigurationText;

  /**
   * 回顾设定文案
   */
  @NonNull
  public final TextView tvReviewLiveReminisceSettings;

  /**
   * 直播源文案
   */
  @NonNull
  public final TextView tvReviewLiveSource;

  /**
   * Private, so the three text views always come from bind's checked lookups.
   */
  private LayoutReviewLiveConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvReviewLiveConfigurationText,
      @NonNull TextView tvReviewLiveReminisceSettings, @NonNull TextView tvReviewLiveSource) {
    this.rootView = rootView;
    this.tvReviewLiveConfigurationText = tvReviewLiveConfigurationText;
    this.tvReviewLiveReminisceSettings = tvReviewLiveReminisceSettings;
    this.tvReviewLiveSource = tvReviewLiveSource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewLiveConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewLiveConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater in every case; attachment, if requested, happens through
    // addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_review_live_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewLiveConfigurationBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before the lookup; the first null breaks out, so a layout
    // missing only tv_review_live_source reports that ID even though the first two lookups
    // succeeded.
    missingId: {
      id = R.id.tv_review_live_configuration_text;
      // A view under this ID that is not a TextView throws ClassCastException instead of the
      // missing-view error; the same holds for the two casts below.
      TextView tvReviewLiveConfigurationText = (TextView) rootView.findViewById(id);
      if (tvReviewLiveConfigurationText == null) {
        break missingId;
      }

      id = R.id.tv_review_live_reminisce_settings;
      TextView tvReviewLiveReminisceSettings = (TextView) rootView.findViewById(id);
      if (tvReviewLiveReminisceSettings == null) {
        break missingId;
      }

      id = R.id.tv_review_live_source;
      TextView tvReviewLiveSource = (TextView) rootView.findViewById(id);
      if (tvReviewLiveSource == null) {
        break missingId;
      }

      return new LayoutReviewLiveConfigurationBinding((ConstraintLayout) rootView,
          tvReviewLiveConfigurationText, tvReviewLiveReminisceSettings, tvReviewLiveSource);
    }
    // Runs only after a break; getResourceName turns id into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
