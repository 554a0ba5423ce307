/*
 * Binds the fourteen views of the home_fragment layout in one pass. inflate builds the tree from
 * that layout, adds it to a parent only on request, and passes the root to bind. bind resolves
 * every id in a fixed order and either returns an instance holding all the views and the
 * LinearLayout root, or throws on the first id it cannot find. The fields are final and set only
 * in the constructor, so a binding always refers to the tree it was built from.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.view.CommonDataView;
import com.google.android.material.imageview.ShapeableImageView;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivOrganizationAvatar;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final RecyclerView rvTools;

  @NonNull
  public final SwipeRefreshLayout srvRefresh;

  @NonNull
  public final TextView tvDataOverview;

  @NonNull
  public final TextView tvOrganizationName;

  @NonNull
  public final TextView tvTaskAll;

  @NonNull
  public final TextView tvTaskTip;

  @NonNull
  public final TextView tvTools;

  @NonNull
  public final View vBar;

  @NonNull
  public final CommonDataView vDataOverview1;

  @NonNull
  public final CommonDataView vDataOverview2;

  @NonNull
  public final CommonDataView vDataOverview3;

  @NonNull
  public final CommonDataView vDataOverview4;

  /**
   * Reachable only from bind, once all fourteen lookups have returned non-null views, so no field
   * here can be null.
   */
  private HomeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivOrganizationAvatar, @NonNull RecyclerView rvTask,
      @NonNull RecyclerView rvTools, @NonNull SwipeRefreshLayout srvRefresh,
      @NonNull TextView tvDataOverview, @NonNull TextView tvOrganizationName,
      @NonNull TextView tvTaskAll, @NonNull TextView tvTaskTip, @NonNull TextView tvTools,
      @NonNull View vBar, @NonNull CommonDataView vDataOverview1,
      @NonNull CommonDataView vDataOverview2, @NonNull CommonDataView vDataOverview3,
      @NonNull CommonDataView vDataOverview4) {
    this.rootView = rootView;
    this.ivOrganizationAvatar = ivOrganizationAvatar;
    this.rvTask = rvTask;
    this.rvTools = rvTools;
    this.srvRefresh = srvRefresh;
    this.tvDataOverview = tvDataOverview;
    this.tvOrganizationName = tvOrganizationName;
    this.tvTaskAll = tvTaskAll;
    this.tvTaskTip = tvTaskTip;
    this.tvTools = tvTools;
    this.vBar = vBar;
    this.vDataOverview1 = vDataOverview1;
    this.vDataOverview2 = vDataOverview2;
    this.vDataOverview3 = vDataOverview3;
    this.vDataOverview4 = vDataOverview4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent only shapes the root's layout parameters. The root is
    // added to parent below, and that step needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, reports its resource name.
    int id;
    // The lookups run in declaration order, and id tracks the current one. If, for example,
    // rv_tools and v_bar are both missing, the break at rv_tools leaves id equal to R.id.rv_tools,
    // and only that name is reported.
    missingId: {
      id = R.id.iv_organization_avatar;
      ShapeableImageView ivOrganizationAvatar = (ShapeableImageView) rootView.findViewById(id);
      if (ivOrganizationAvatar == null) {
        break missingId;
      }

      id = R.id.rv_task;
      RecyclerView rvTask = (RecyclerView) rootView.findViewById(id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.rv_tools;
      RecyclerView rvTools = (RecyclerView) rootView.findViewById(id);
      if (rvTools == null) {
        break missingId;
      }

      id = R.id.srv_refresh;
      SwipeRefreshLayout srvRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (srvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_data_overview;
      TextView tvDataOverview = (TextView) rootView.findViewById(id);
      if (tvDataOverview == null) {
        break missingId;
      }

      id = R.id.tv_organization_name;
      TextView tvOrganizationName = (TextView) rootView.findViewById(id);
      if (tvOrganizationName == null) {
        break missingId;
      }

      id = R.id.tv_task_all;
      TextView tvTaskAll = (TextView) rootView.findViewById(id);
      if (tvTaskAll == null) {
        break missingId;
      }

      id = R.id.tv_task_tip;
      TextView tvTaskTip = (TextView) rootView.findViewById(id);
      if (tvTaskTip == null) {
        break missingId;
      }

      id = R.id.tv_tools;
      TextView tvTools = (TextView) rootView.findViewById(id);
      if (tvTools == null) {
        break missingId;
      }

      id = R.id.v_bar;
      // No cast here, so any view type under v_bar passes. Only the id has to be present.
      View vBar = rootView.findViewById(id);
      if (vBar == null) {
        break missingId;
      }

      id = R.id.v_data_overview1;
      // The four overview views are looked up under four separate ids, so each must exist on its
      // own. One missing id stops the bind at that point.
      CommonDataView vDataOverview1 = (CommonDataView) rootView.findViewById(id);
      if (vDataOverview1 == null) {
        break missingId;
      }

      id = R.id.v_data_overview2;
      CommonDataView vDataOverview2 = (CommonDataView) rootView.findViewById(id);
      if (vDataOverview2 == null) {
        break missingId;
      }

      id = R.id.v_data_overview3;
      CommonDataView vDataOverview3 = (CommonDataView) rootView.findViewById(id);
      if (vDataOverview3 == null) {
        break missingId;
      }

      id = R.id.v_data_overview4;
      CommonDataView vDataOverview4 = (CommonDataView) rootView.findViewById(id);
      if (vDataOverview4 == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after all the
      // lookups have already succeeded.
      return new HomeFragmentBinding((LinearLayout) rootView, ivOrganizationAvatar, rvTask, rvTools,
          srvRefresh, tvDataOverview, tvOrganizationName, tvTaskAll, tvTaskTip, tvTools, vBar,
          vDataOverview1, vDataOverview2, vDataOverview3, vDataOverview4);
    }
    // getResourceName returns the package:type/entry form, so the message ends with something like
    // the package name followed by ":id/tv_tools".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
