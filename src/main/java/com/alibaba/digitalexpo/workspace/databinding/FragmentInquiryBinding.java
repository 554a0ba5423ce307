/*
 * Binds the inquiry fragment layout: a FrameLayout root containing a SmartRefreshLayout and a
 * RecyclerView. inflate builds the view and delegates to bind. bind looks up both children and
 * throws, naming the first one missing.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentInquiryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvInquiry;

  /**
   * Typed as the SmartRefreshLayout library class, so the view under srl_refresh must be that
   * class or a subclass.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private FragmentInquiryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvInquiry,
      @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.rvInquiry = rvInquiry;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInquiryBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // rv_inquiry is checked before srl_refresh, so if both are missing only rv_inquiry is named.
    missingId: {
      id = R.id.rv_inquiry;
      RecyclerView rvInquiry = rootView.findViewById(id);
      if (rvInquiry == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout.
      return new FragmentInquiryBinding((FrameLayout) rootView, rvInquiry, srlRefresh);
    }
    // An exception replaces a null return, so a caller of bind gets both children or no binding at
    // all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
