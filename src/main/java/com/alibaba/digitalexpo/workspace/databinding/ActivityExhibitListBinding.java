/*
 * Wraps the activity_exhibit_list layout in an object that holds its root ConstraintLayout and six
 * child views, each found once by id. Both inflate overloads build the view tree and pass it to
 * bind, which looks up each child in a fixed order and only then calls the private constructor. A
 * missing child ends bind with a NullPointerException naming that id, so a returned binding has
 * every field set.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.view.SearchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityExhibitListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAddExhibit;

  @NonNull
  public final CommonToolBar ctbTitle;

  @NonNull
  public final FrameLayout flBottomBar;

  @NonNull
  public final RecyclerView rvExhibit;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final SearchView viewSearch;

  /**
   * Private so that bind is the only caller, and it calls this only after all six lookups succeed;
   * that keeps every public field non-null.
   */
  private ActivityExhibitListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAddExhibit, @NonNull CommonToolBar ctbTitle,
      @NonNull FrameLayout flBottomBar, @NonNull RecyclerView rvExhibit,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull SearchView viewSearch) {
    this.rootView = rootView;
    this.btnAddExhibit = btnAddExhibit;
    this.ctbTitle = ctbTitle;
    this.flBottomBar = flBottomBar;
    this.rvExhibit = rvExhibit;
    this.srlRefresh = srlRefresh;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExhibitListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExhibitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached but still passes parent so that its LayoutParams apply; addView
    // below then attaches when asked. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_exhibit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExhibitListBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so the first missing view can be reported.
    int id;
    // Example: if btn_add_exhibit and ctb_title resolve but fl_bottom_bar does not, id still holds
    // R.id.fl_bottom_bar at the break, the message names it, and the last three lookups never run.
    missingId: {
      id = R.id.btn_add_exhibit;
      TextView btnAddExhibit = rootView.findViewById(id);
      if (btnAddExhibit == null) {
        break missingId;
      }

      id = R.id.ctb_title;
      CommonToolBar ctbTitle = rootView.findViewById(id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.fl_bottom_bar;
      FrameLayout flBottomBar = rootView.findViewById(id);
      if (flBottomBar == null) {
        break missingId;
      }

      id = R.id.rv_exhibit;
      RecyclerView rvExhibit = rootView.findViewById(id);
      if (rvExhibit == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.view_search;
      SearchView viewSearch = rootView.findViewById(id);
      if (viewSearch == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityExhibitListBinding((ConstraintLayout) rootView, btnAddExhibit, ctbTitle,
          flBottomBar, rvExhibit, srlRefresh, viewSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
