/*
 * Gives typed access to the menu icon and menu title of the item_chat_more_menu layout. inflate
 * builds the tree and passes it to bind. bind finds both children by id and returns the binding,
 * or throws naming the first child it could not find.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class ItemChatMoreMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TextView tvMenuTitle;

  private ItemChatMoreMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMenu,
      @NonNull TextView tvMenuTitle) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A null parent with attachToParent true makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_chat_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMoreMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // iv_menu is checked first, so when both children are missing the message names iv_menu. The
    // root itself must be a ConstraintLayout, or the final cast throws ClassCastException.
    missingId: {
      id = R.id.iv_menu;
      ImageView ivMenu = (ImageView) rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.tv_menu_title;
      TextView tvMenuTitle = (TextView) rootView.findViewById(id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      return new ItemChatMoreMenuBinding((ConstraintLayout) rootView, ivMenu, tvMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
