/*
 * Wraps the im_item_chat_unknown layout, which has no bound children, so the holder keeps only its
 * FrameLayout root. inflate builds the view and passes it to bind.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class ImItemChatUnknownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ImItemChatUnknownBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemChatUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemChatUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_item_chat_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemChatUnknownBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is the only case checked. It throws at once
    // instead of failing later inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a FrameLayout root. Any other view type throws ClassCastException.
    return new ImItemChatUnknownBinding((FrameLayout) rootView);
  }
}
