/*
 * Binds the activity_notification_settings layout to typed fields: a SwitchCompat, its label
 * TextView and a CommonToolBar, all children of a ConstraintLayout root. Both inflate overloads
 * end in bind, which looks each view up by id and builds the binding only when all three are
 * present.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.workspace.R;

public final class ActivityNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchPushSetting;

  @NonNull
  public final TextView tvTitlePushSetting;

  @NonNull
  public final CommonToolBar vTitle;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private ActivityNotificationSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchPushSetting, @NonNull TextView tvTitlePushSetting,
      @NonNull CommonToolBar vTitle) {
    this.rootView = rootView;
    this.switchPushSetting = switchPushSetting;
    this.tvTitlePushSetting = tvTitlePushSetting;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, leaving the caller
    // to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root instead of the
    // parent. That keeps the value passed to bind the ConstraintLayout even when a parent is
    // given.
    View root = inflater.inflate(R.layout.activity_notification_settings, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups go in this fixed order, so when several views are missing only the first one in
      // this order is reported.
      id = R.id.switch_push_setting;
      SwitchCompat switchPushSetting = rootView.findViewById(id);
      if (switchPushSetting == null) {
        break missingId;
      }

      id = R.id.tv_title_push_setting;
      TextView tvTitlePushSetting = rootView.findViewById(id);
      if (tvTitlePushSetting == null) {
        break missingId;
      }

      id = R.id.v_title;
      CommonToolBar vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws even though all three
      // children were found.
      return new ActivityNotificationSettingsBinding((ConstraintLayout) rootView, switchPushSetting,
          tvTitlePushSetting, vTitle);
    }
    // The name comes from the root's resources in package:type/entry form, for example ending in
    // id/v_title when the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
