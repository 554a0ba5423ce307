/*
 * Gives typed access to the layout_refresh_list layout, whose root is itself the
 * SmartRefreshLayout. inflate builds the tree without attaching it and passes the root to bind,
 * which finds the RecyclerView rv_content and reuses the root as the refresh layout. srlRefresh
 * and getRoot therefore return one object, and bind throws ClassCastException if the root is of
 * another type.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutRefreshListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private LayoutRefreshListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards keeps the parent's layout
    // parameters while leaving attachment to the caller's flag; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.layout_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshListBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's ID.
    int id;
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // No ID lookup is needed for the refresh layout, because it is the root view that was passed
      // in.
      SmartRefreshLayout srlRefresh = (SmartRefreshLayout) rootView;

      return new LayoutRefreshListBinding((SmartRefreshLayout) rootView, rvContent, srlRefresh);
    }
    // Only rv_content can be missing here, so the message always names that ID, in the resource's
    // "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
