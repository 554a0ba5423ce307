/*
 * Binds the item_promote layout, exposing its share TextView and its ShapeableImageView poster as
 * final fields. The inflate methods inflate the layout and pass its root to bind, which checks
 * both views in turn and throws on the first one that is missing.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemPromoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSharePromote;

  @NonNull
  public final ShapeableImageView ivPromotePoster;

  private ItemPromoteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSharePromote,
      @NonNull ShapeableImageView ivPromotePoster) {
    this.rootView = rootView;
    this.btnSharePromote = btnSharePromote;
    this.ivPromotePoster = ivPromotePoster;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout params, and addView
    // below attaches it. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_promote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoteBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set, so only the code after the block
    // builds the error.
    missingId: {
      id = R.id.btn_share_promote;
      TextView btnSharePromote = (TextView) rootView.findViewById(id);
      if (btnSharePromote == null) {
        break missingId;
      }

      id = R.id.iv_promote_poster;
      // The view with this id must be a ShapeableImageView, or the cast throws a
      // ClassCastException.
      ShapeableImageView ivPromotePoster = (ShapeableImageView) rootView.findViewById(id);
      if (ivPromotePoster == null) {
        break missingId;
      }

      return new ItemPromoteBinding((ConstraintLayout) rootView, btnSharePromote, ivPromotePoster);
    }
    // The resource name of the first id not found, such as the poster id when the button exists
    // but the poster does not, is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
