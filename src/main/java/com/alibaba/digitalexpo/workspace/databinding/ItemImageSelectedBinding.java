/*
 * Holds the views of the item_image_selected layout: a ConstraintLayout root containing a delete
 * ImageView, a ShapeableImageView for the picture and a cover label TextView. inflate creates the
 * tree unattached, optionally adds it to parent, and passes it to bind. bind resolves the three
 * children in order and returns a binding only when all are present.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemImageSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final TextView textCoverLabel;

  private ItemImageSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ShapeableImageView ivImg,
      @NonNull TextView textCoverLabel) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImg = ivImg;
    this.textCoverLabel = textCoverLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSelectedBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up in the order iv_delete, iv_img, text_cover_label, and id is updated
    // before each lookup. If several are missing, the exception names the first of them in that
    // order.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ShapeableImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.text_cover_label;
      TextView textCoverLabel = rootView.findViewById(id);
      if (textCoverLabel == null) {
        break missingId;
      }

      return new ItemImageSelectedBinding((ConstraintLayout) rootView, ivDelete, ivImg,
          textCoverLabel);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message shows
    // a readable resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
