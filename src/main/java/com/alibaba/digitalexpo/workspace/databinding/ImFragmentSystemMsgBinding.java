/*
 * Binds the system-message screen layout: a LinearLayout root with a toolbar, a RecyclerView, a
 * SmartRefreshLayout and a bar view. inflate creates the tree from R.layout.im_fragment_system_msg
 * and hands it to bind. bind fetches each child once and returns an object whose final fields
 * point at them. Any absent child stops binding with a NullPointerException that names its
 * resource.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.workspace.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ImFragmentSystemMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar ctbTitle;

  @NonNull
  public final RecyclerView rvSystemMsg;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final View vBar;

  private ImFragmentSystemMsgBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolBar ctbTitle, @NonNull RecyclerView rvSystemMsg,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull View vBar) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.rvSystemMsg = rvSystemMsg;
    this.srlRefresh = srlRefresh;
    this.vBar = vBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImFragmentSystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImFragmentSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the inflater only borrows the parent's layout params. When
    // the flag is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.im_fragment_system_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFragmentSystemMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.ctb_title;
      CommonToolBar ctbTitle = rootView.findViewById(id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.rv_system_msg;
      RecyclerView rvSystemMsg = rootView.findViewById(id);
      if (rvSystemMsg == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.v_bar;
      View vBar = rootView.findViewById(id);
      if (vBar == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind only accepts a view of that type.
      return new ImFragmentSystemMsgBinding((LinearLayout) rootView, ctbTitle, rvSystemMsg,
          srlRefresh, vBar);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
