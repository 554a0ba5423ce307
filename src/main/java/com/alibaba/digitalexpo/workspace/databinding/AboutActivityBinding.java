/*
 * Looks up five views inside the about_activity layout and keeps them, with the layout's root, in
 * final fields so callers reach each view without their own findViewById calls. Either inflate
 * overload builds the view tree and hands it to bind. bind fetches each view by id and constructs
 * the binding only when all five are found; otherwise it throws, naming the first id that was
 * absent.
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
import com.alibaba.digitalexpo.workspace.view.CommonItemView;

public final class AboutActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLauncher;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final CommonItemView vPrivacyAgreement;

  @NonNull
  public final CommonToolBar vTitle;

  @NonNull
  public final CommonItemView vUserAgreement;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private AboutActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLauncher,
      @NonNull TextView tvVersion, @NonNull CommonItemView vPrivacyAgreement,
      @NonNull CommonToolBar vTitle, @NonNull CommonItemView vUserAgreement) {
    this.rootView = rootView;
    this.ivLauncher = ivLauncher;
    this.tvVersion = tvVersion;
    this.vPrivacyAgreement = vPrivacyAgreement;
    this.vTitle = vTitle;
    this.vUserAgreement = vUserAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater take layout parameters from it
    // without attaching. The addView below does the attaching, so bind always gets the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.about_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the one that
    // failed. For example, if tv_version is absent, iv_launcher passes, id becomes
    // R.id.tv_version, and the exception below names it.
    missingId: {
      id = R.id.iv_launcher;
      ImageView ivLauncher = rootView.findViewById(id);
      if (ivLauncher == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.v_privacy_agreement;
      CommonItemView vPrivacyAgreement = rootView.findViewById(id);
      if (vPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.v_title;
      CommonToolBar vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.v_user_agreement;
      CommonItemView vUserAgreement = rootView.findViewById(id);
      if (vUserAgreement == null) {
        break missingId;
      }

      return new AboutActivityBinding((ConstraintLayout) rootView, ivLauncher, tvVersion,
          vPrivacyAgreement, vTitle, vUserAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
