/*
 * Gives typed access to the two RecyclerViews of the view_chat_more_meun layout. Both inflate
 * overloads build the layout without attaching it, optionally add it to the parent, and pass it to
 * bind. bind looks up each required child by id and throws on the first one missing. It also casts
 * the root to LinearLayout, so it must be given this layout's own root view.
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

import com.alibaba.digitalexpo.workspace.R;

/**
 * Binds the view_chat_more_meun layout, whose root must be a LinearLayout containing rv_menu and
 * rv_indicator.
 */
public final class ViewChatMoreMeunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvIndicator;

  @NonNull
  public final RecyclerView rvMenu;

  private ViewChatMoreMeunBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvIndicator,
      @NonNull RecyclerView rvMenu) {
    this.rootView = rootView;
    this.rvIndicator = rvIndicator;
    this.rvMenu = rvMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatMoreMeunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatMoreMeunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // while the parent still supplies layout params; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_chat_more_meun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatMoreMeunBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, so the
    // message names the first missing view.
    missingId: {
      id = R.id.rv_indicator;
      RecyclerView rvIndicator = rootView.findViewById(id);
      if (rvIndicator == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      return new ViewChatMoreMeunBinding((LinearLayout) rootView, rvIndicator, rvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
