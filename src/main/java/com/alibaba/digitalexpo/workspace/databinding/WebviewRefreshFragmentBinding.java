/*
 * Binds a layout whose root is itself a SwipeRefreshLayout, holding a WebView and an included
 * empty-state layout that gets its own ViewEmptyBinding. bind first finds the included view and
 * binds it through ViewEmptyBinding.bind, then finds the WebView. rootView and vSwipeView end up
 * as the same object. Callers reach the empty-state views through vEmpty rather than through this
 * class.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.biz.databinding.ViewEmptyBinding;
import com.alibaba.digitalexpo.workspace.R;

public final class WebviewRefreshFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ViewEmptyBinding vEmpty;

  @NonNull
  public final SwipeRefreshLayout vSwipeView;

  @NonNull
  public final WebView vWebview;

  private WebviewRefreshFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ViewEmptyBinding vEmpty, @NonNull SwipeRefreshLayout vSwipeView,
      @NonNull WebView vWebview) {
    this.rootView = rootView;
    this.vEmpty = vEmpty;
    this.vSwipeView = vSwipeView;
    this.vWebview = vWebview;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewRefreshFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewRefreshFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the inflated SwipeRefreshLayout, not the parent. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.webview_refresh_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewRefreshFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The v_empty lookup returns the included layout's root View. The lookups inside that layout
      // are delegated to ViewEmptyBinding.bind.
      id = R.id.v_empty;
      View vEmpty = rootView.findViewById(id);
      if (vEmpty == null) {
        break missingId;
      }
      ViewEmptyBinding binding_vEmpty = ViewEmptyBinding.bind(vEmpty);

      // The root layout itself is the swipe-refresh view
      SwipeRefreshLayout vSwipeView = (SwipeRefreshLayout) rootView;

      // If v_webview is missing, id is R.id.v_webview at the throw, even though v_empty has
      // already been bound by then.
      id = R.id.v_webview;
      WebView vWebview = (WebView) rootView.findViewById(id);
      if (vWebview == null) {
        break missingId;
      }

      // The same root is passed both as the root and as vSwipeView, so getRoot() and vSwipeView
      // return one instance.
      return new WebviewRefreshFragmentBinding((SwipeRefreshLayout) rootView, binding_vEmpty,
          vSwipeView, vWebview);
    }
    // Reached only through a break, with id naming the first view not found, in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
