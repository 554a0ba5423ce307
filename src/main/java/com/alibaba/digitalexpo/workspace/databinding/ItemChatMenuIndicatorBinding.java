/*
 * Wraps the item_chat_menu_indicator layout, whose root is a single CheckBox with no child views
 * to look up, so bind only casts the root.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class ItemChatMenuIndicatorBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  private ItemChatMenuIndicatorBinding(@NonNull CheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMenuIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMenuIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is the separate step below.
    View root = inflater.inflate(R.layout.item_chat_menu_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMenuIndicatorBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException named rootView. A root that is not a
    // CheckBox fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemChatMenuIndicatorBinding((CheckBox) rootView);
  }
}
