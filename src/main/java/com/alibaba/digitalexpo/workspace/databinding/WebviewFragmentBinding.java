/*
 * Wraps a fragment layout made of a ConstraintLayout root and one WebView. bind resolves the
 * WebView by ID after inflate has created the root.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class WebviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView vWebview;

  private WebviewFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull WebView vWebview) {
    this.rootView = rootView;
    this.vWebview = vWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the returned view as the inflated root; parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.webview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // If v_webview is missing, the break reaches the throw with id equal to R.id.v_webview.
    missingId: {
      id = R.id.v_webview;
      WebView vWebview = (WebView) rootView.findViewById(id);
      if (vWebview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a ConstraintLayout, and likewise
      // above if v_webview is not a WebView.
      return new WebviewFragmentBinding((ConstraintLayout) rootView, vWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
