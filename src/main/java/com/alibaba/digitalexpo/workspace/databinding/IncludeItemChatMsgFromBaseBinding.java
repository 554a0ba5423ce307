/*
 * Binds the include_item_chat_msg_from_base layout, exposing its portrait image and date text.
 * inflate attaches the layout straight into a required parent, and that parent becomes the
 * binding's root, so getRoot returns the container rather than a root of the layout's own. bind
 * finds both children by id anywhere under the given view and throws a NullPointerException naming
 * the first missing id.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.Objects;

/**
 * A view Binding
 */
public final class IncludeItemChatMsgFromBaseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeableImageView sivPortrait;

  @NonNull
  public final TextView tvDate;

  private IncludeItemChatMsgFromBaseBinding(@NonNull View rootView,
      @NonNull ShapeableImageView sivPortrait, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.sivPortrait = sivPortrait;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Two-argument inflate with a non-null parent attaches the new views to parent, which is why
   * parent, not the inflate result, is handed to bind. Inflating twice into one parent adds two
   * copies, and lookups then return whichever match is found first.
   */
  @NonNull
  public static IncludeItemChatMsgFromBaseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is both the attach target and the view bound afterwards, so it is rejected early
    // rather than left to fail inside bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_item_chat_msg_from_base, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeItemChatMsgFromBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // rootView is stored uncast, so any View type, including the parent container, can serve as
      // root.
      return new IncludeItemChatMsgFromBaseBinding(rootView, sivPortrait, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
