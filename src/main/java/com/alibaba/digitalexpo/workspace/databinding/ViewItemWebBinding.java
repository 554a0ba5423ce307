/*
 * Binds the view_item_web layout, giving direct fields for an ImageView, a name TextView and a
 * WebView. Inflation passes the tree to bind, which looks up all three children in order. It
 * throws a NullPointerException naming the first one not found.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class ViewItemWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivForce;

  @NonNull
  public final TextView tvItemName;

  /**
   * bind only finds and casts this view, so any WebView setup is left to the caller.
   */
  @NonNull
  public final WebView webView;

  private ViewItemWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivForce,
      @NonNull TextView tvItemName, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivForce = ivForce;
    this.tvItemName = tvItemName;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only informs layout params. addView follows only
    // when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_item_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_force;
      ImageView ivForce = (ImageView) rootView.findViewById(id);
      if (ivForce == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = (TextView) rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      // This id is camel case, unlike the other children, so the layout must declare it exactly as
      // webView.
      id = R.id.webView;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ViewItemWebBinding((ConstraintLayout) rootView, ivForce, tvItemName, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
