/*
 * Binds the four views with IDs in the activity_promote_detail layout, plus its root, to typed
 * fields. Either inflate path passes the new root to bind. bind finds btn_share_promote,
 * ctb_title, fl_bottom_bar and iv_content in that order and throws a NullPointerException naming
 * the first absent ID; otherwise it returns a binding whose fields are all non-null.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.workspace.R;

public final class ActivityPromoteDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSharePromote;

  @NonNull
  public final CommonToolBar ctbTitle;

  @NonNull
  public final FrameLayout flBottomBar;

  @NonNull
  public final ImageView ivContent;

  /**
   * Private, so every instance comes from bind after all four null checks have passed.
   */
  private ActivityPromoteDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSharePromote, @NonNull CommonToolBar ctbTitle,
      @NonNull FrameLayout flBottomBar, @NonNull ImageView ivContent) {
    this.rootView = rootView;
    this.btnSharePromote = btnSharePromote;
    this.ctbTitle = ctbTitle;
    this.flBottomBar = flBottomBar;
    this.ivContent = ivContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_ attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that bind receives the new root and not parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_promote_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoteDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_share_promote;
      TextView btnSharePromote = (TextView) rootView.findViewById(id);
      if (btnSharePromote == null) {
        break missingId;
      }

      // Other layouts in this package use the same ID name, ctb_title. The search is limited to
      // rootView's tree, so only this layout's toolbar is found.
      id = R.id.ctb_title;
      CommonToolBar ctbTitle = (CommonToolBar) rootView.findViewById(id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.fl_bottom_bar;
      FrameLayout flBottomBar = (FrameLayout) rootView.findViewById(id);
      if (flBottomBar == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = (ImageView) rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast requires a ConstraintLayout root.
      return new ActivityPromoteDetailBinding((ConstraintLayout) rootView, btnSharePromote,
          ctbTitle, flBottomBar, ivContent);
    }
    // Reports the first missing ID by full resource name, for example one ending in
    // ":id/iv_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
