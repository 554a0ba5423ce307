/*
 * Binds the chat loading row: a ConstraintLayout root with a ProgressBar and a TextView. inflate
 * creates the tree from R.layout.im_item_chat_loading and passes the root to bind. bind fetches
 * both views once and returns them as final fields. If either is absent it throws a
 * NullPointerException naming the missing id.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class ImItemChatLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvLoading;

  private ImItemChatLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemChatLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemChatLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params. Attaching happens in the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.im_item_chat_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemChatLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // pb_loading is looked up before tv_loading. If both are missing, the message names
    // pb_loading.
    missingId: {
      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      // The cast limits bind to roots that are ConstraintLayout instances.
      return new ImItemChatLoadingBinding((ConstraintLayout) rootView, pbLoading, tvLoading);
    }
    // Only reached through a break, and id then holds the failed lookup, which becomes a resource
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
