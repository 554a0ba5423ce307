/*
 * Gives typed access to an input row under a ConstraintLayout root: an EditText for content, an
 * ImageView named ivForce, and TextViews for an input count and an item name. inflate produces the
 * root and passes it to bind, which looks up all four views in a fixed order and stops at the
 * first one that is missing. The class only stores the views and installs no listeners, so nothing
 * here updates tvInputCount as etContent changes.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class ViewWrapInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivForce;

  @NonNull
  public final TextView tvInputCount;

  @NonNull
  public final TextView tvItemName;

  private ViewWrapInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivForce, @NonNull TextView tvInputCount, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivForce = ivForce;
    this.tvInputCount = tvInputCount;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWrapInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWrapInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the inflated layout, not the parent, while parent
    // still supplies layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_wrap_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWrapInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run et_content, iv_force, tv_input_count, tv_item_name, and only the first missing
    // one is reported because the break leaves id at that view's ID. For example, if both iv_force
    // and tv_item_name are absent, the message names iv_force.
    missingId: {
      id = R.id.et_content;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_force;
      ImageView ivForce = (ImageView) rootView.findViewById(id);
      if (ivForce == null) {
        break missingId;
      }

      id = R.id.tv_input_count;
      TextView tvInputCount = (TextView) rootView.findViewById(id);
      if (tvInputCount == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = (TextView) rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ViewWrapInputBinding((ConstraintLayout) rootView, etContent, ivForce, tvInputCount,
          tvItemName);
    }
    // The resource name has the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
