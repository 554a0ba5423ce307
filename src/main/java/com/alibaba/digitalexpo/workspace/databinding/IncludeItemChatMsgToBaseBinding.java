/*
 * Binds the include_item_chat_msg_to_base layout, holding references to a send-failure icon, a
 * sending progress bar, the portrait, the date text and the read-status text. As with the layout
 * for the other side of a chat, inflate attaches the views into a required parent, and that parent
 * is then bound and kept as the root View. bind resolves all five children by id under the given
 * view in a fixed order. It throws a NullPointerException naming the first one it cannot find.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.Objects;

/**
 * A view Binding
 */
public final class IncludeItemChatMsgToBaseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivSendFail;

  @NonNull
  public final ProgressBar pbSending;

  @NonNull
  public final ShapeableImageView sivPortrait;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReadStatus;

  private IncludeItemChatMsgToBaseBinding(@NonNull View rootView, @NonNull ImageView ivSendFail,
      @NonNull ProgressBar pbSending, @NonNull ShapeableImageView sivPortrait,
      @NonNull TextView tvDate, @NonNull TextView tvReadStatus) {
    this.rootView = rootView;
    this.ivSendFail = ivSendFail;
    this.pbSending = pbSending;
    this.sivPortrait = sivPortrait;
    this.tvDate = tvDate;
    this.tvReadStatus = tvReadStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Views are attached to parent as part of inflation, so the returned binding's root is parent
   * itself. Each call adds another copy to parent.
   */
  @NonNull
  public static IncludeItemChatMsgToBaseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because it is both where the views land and the view searched by bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_item_chat_msg_to_base, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeItemChatMsgToBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order sets which id is reported when several are missing. For example, if both
      // pb_sending and tv_date are absent, the message names pb_sending, because the block exits
      // at the first failure.
      id = R.id.iv_send_fail;
      ImageView ivSendFail = (ImageView) rootView.findViewById(id);
      if (ivSendFail == null) {
        break missingId;
      }

      id = R.id.pb_sending;
      ProgressBar pbSending = (ProgressBar) rootView.findViewById(id);
      if (pbSending == null) {
        break missingId;
      }

      id = R.id.siv_portrait;
      ShapeableImageView sivPortrait = (ShapeableImageView) rootView.findViewById(id);
      if (sivPortrait == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_read_status;
      TextView tvReadStatus = (TextView) rootView.findViewById(id);
      if (tvReadStatus == null) {
        break missingId;
      }

      // No cast is applied to rootView, so the root may be any View, unlike the
      // LinearLayout-rooted bindings.
      return new IncludeItemChatMsgToBaseBinding(rootView, ivSendFail, pbSending, sivPortrait, tvDate,
          tvReadStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
