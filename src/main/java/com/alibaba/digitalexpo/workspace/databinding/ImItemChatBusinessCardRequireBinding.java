/*
 * Binds the chat item layout used for a business-card request: a ConstraintLayout root with one
 * TextView inside a LinearLayoutCompat. inflate builds the tree from
 * R.layout.im_item_chat_business_card_require and passes it to bind. bind finds both children or
 * throws a NullPointerException naming the first one absent.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class ImItemChatBusinessCardRequireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView msgContent;

  /**
   * This id has the same name as in the business-card send and receive items, but here the field
   * is a LinearLayoutCompat. The declared type must match what this layout uses.
   */
  @NonNull
  public final LinearLayoutCompat msgContentParent;

  private ImItemChatBusinessCardRequireBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView msgContent, @NonNull LinearLayoutCompat msgContentParent) {
    this.rootView = rootView;
    this.msgContent = msgContent;
    this.msgContentParent = msgContentParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemChatBusinessCardRequireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemChatBusinessCardRequireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never attaches. The addView below does
    // that, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.im_item_chat_business_card_require, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemChatBusinessCardRequireBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // msg_content is checked before msg_content_parent. If both are missing, the error names
    // msg_content.
    missingId: {
      id = R.id.msg_content;
      TextView msgContent = rootView.findViewById(id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.msg_content_parent;
      LinearLayoutCompat msgContentParent = rootView.findViewById(id);
      if (msgContentParent == null) {
        break missingId;
      }

      // bind accepts only a root that is a ConstraintLayout, since the cast throws otherwise.
      return new ImItemChatBusinessCardRequireBinding((ConstraintLayout) rootView, msgContent,
          msgContentParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
