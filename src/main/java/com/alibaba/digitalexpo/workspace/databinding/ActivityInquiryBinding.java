/*
 * Gives typed access to the activity_inquiry layout: the root ConstraintLayout, a CommonToolBar, a
 * FrameLayout, a Material TabLayout and a ViewPager2. Every instance comes from bind, reached
 * directly or through inflate. bind fills all four child fields or throws, so callers can use them
 * without null checks.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.workspace.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityInquiryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolBar ctbTitle;

  @NonNull
  public final FrameLayout flTab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind constructs this, and only after each of the four findViewById calls has returned a
   * view.
   */
  private ActivityInquiryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolBar ctbTitle, @NonNull FrameLayout flTab, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.flTab = flTab;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is built unattached and added to parent afterwards only if requested; parent may be
    // null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInquiryBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so the first missing view can be reported.
    int id;
    // Lookups run in the order ctb_title, fl_tab, tab_layout, view_pager. If tab_layout is absent,
    // id is R.id.tab_layout when the block breaks, and view_pager is never looked up.
    missingId: {
      id = R.id.ctb_title;
      CommonToolBar ctbTitle = rootView.findViewById(id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.fl_tab;
      FrameLayout flTab = rootView.findViewById(id);
      if (flTab == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root element to be a ConstraintLayout.
      return new ActivityInquiryBinding((ConstraintLayout) rootView, ctbTitle, flTab, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
