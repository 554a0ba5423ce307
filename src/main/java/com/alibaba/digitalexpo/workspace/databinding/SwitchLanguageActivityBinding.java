/*
 * Binds the language switch layout: two text views and a CommonToolBar under a ConstraintLayout
 * root. inflate builds the tree from R.layout.switch_language_activity and then calls bind, which
 * also works on a view tree that is already inflated. Lookups run in a fixed order, and the first
 * missing one ends binding with a NullPointerException that names the id.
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

public final class SwitchLanguageActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChinese;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final CommonToolBar vTitle;

  /**
   * Reached only through bind, so the three child fields are never null.
   */
  private SwitchLanguageActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvChinese, @NonNull TextView tvEnglish, @NonNull CommonToolBar vTitle) {
    this.rootView = rootView;
    this.tvChinese = tvChinese;
    this.tvEnglish = tvEnglish;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchLanguageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchLanguageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the root to it happens below, and only
    // when attachToParent is set.
    View root = inflater.inflate(R.layout.switch_language_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchLanguageActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each check leaves id set to the view it just tried, so breaking out lets the code after the
    // block report exactly that view.
    missingId: {
      id = R.id.tv_chinese;
      TextView tvChinese = rootView.findViewById(id);
      if (tvChinese == null) {
        break missingId;
      }

      id = R.id.tv_english;
      TextView tvEnglish = rootView.findViewById(id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.v_title;
      CommonToolBar vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here, after all three lookups have passed.
      return new SwitchLanguageActivityBinding((ConstraintLayout) rootView, tvChinese, tvEnglish,
          vTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
