/*
 * Binds the task list layout's RecyclerView, SmartRefreshLayout and CommonToolBar under a
 * ConstraintLayout root. The inflate overloads build the tree from R.layout.task_list_activity and
 * route it through bind. bind resolves each required id and either returns a full binding or
 * throws a NullPointerException naming the first id it could not resolve.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.workspace.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TaskListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final CommonToolBar vTitle;

  /**
   * bind calls this only after rv_task, srl_refresh and v_title have each been found.
   */
  private TaskListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTask, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull CommonToolBar vTitle) {
    this.rootView = rootView;
    this.rvTask = rvTask;
    this.srlRefresh = srlRefresh;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always gets the layout's own root; the parent only
    // informs layout params.
    View root = inflater.inflate(R.layout.task_list_activity, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order rv_task, srl_refresh, v_title, so if two are missing, the earlier
    // one is the one reported.
    missingId: {
      id = R.id.rv_task;
      RecyclerView rvTask = rootView.findViewById(id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.v_title;
      CommonToolBar vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // The root is cast here; a root of another type throws ClassCastException rather than the
      // missing-view exception.
      return new TaskListActivityBinding((ConstraintLayout) rootView, rvTask, srlRefresh, vTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
