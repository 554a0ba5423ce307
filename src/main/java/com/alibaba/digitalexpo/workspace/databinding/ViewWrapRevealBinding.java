/*
 * Binds a ConstraintLayout root holding an ImageView named ivForce and two TextViews, one for
 * content and one for an item name. The content is shown in a TextView here rather than an
 * editable field. inflate creates the root, and bind resolves the three views by ID, so every
 * constructed instance has all fields set.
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

public final class ViewWrapRevealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivForce;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvItemName;

  private ViewWrapRevealBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivForce,
      @NonNull TextView tvContent, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivForce = ivForce;
    this.tvContent = tvContent;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWrapRevealBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWrapRevealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the returned view stays the inflated root. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_wrap_reveal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWrapRevealBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order iv_force, tv_content, tv_item_name. A break leaves id at the
    // first one not found, e.g. R.id.tv_content when only that view is missing.
    missingId: {
      id = R.id.iv_force;
      ImageView ivForce = (ImageView) rootView.findViewById(id);
      if (ivForce == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = (TextView) rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ViewWrapRevealBinding((ConstraintLayout) rootView, ivForce, tvContent, tvItemName);
    }
    // Only reachable through a break; it turns the stored id into a package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
