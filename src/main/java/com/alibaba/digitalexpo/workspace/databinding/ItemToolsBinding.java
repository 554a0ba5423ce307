/*
 * Inflates or wraps the item_tools layout and exposes its icon image and its AppCompatTextView
 * label alongside the ConstraintLayout root. inflate builds the tree and passes it to bind, which
 * finds both children by id and throws a NullPointerException naming the first absent one.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class ItemToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTools;

  @NonNull
  public final AppCompatTextView tvToolsText;

  private ItemToolsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTools,
      @NonNull AppCompatTextView tvToolsText) {
    this.rootView = rootView;
    this.ivTools = ivTools;
    this.tvToolsText = tvToolsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the item root rather than parent; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_tools;
      ImageView ivTools = rootView.findViewById(id);
      if (ivTools == null) {
        break missingId;
      }

      id = R.id.tv_tools_text;
      // The generic findViewById result is assigned to an AppCompatTextView, so if the view under
      // tv_tools_text is not one, this line throws ClassCastException.
      AppCompatTextView tvToolsText = rootView.findViewById(id);
      if (tvToolsText == null) {
        break missingId;
      }

      return new ItemToolsBinding((ConstraintLayout) rootView, ivTools, tvToolsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
