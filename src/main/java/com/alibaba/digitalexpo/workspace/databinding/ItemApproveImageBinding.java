/*
 * Binds the item_approve_image layout, exposing two TextViews, an ImageSelectView and two plain
 * View fields. Callers go through inflate or bind. bind looks up the five children in order and
 * constructs the binding only when all of them exist; otherwise it throws, naming the first
 * missing ID.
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
import com.alibaba.digitalexpo.workspace.view.ImageSelectView;

public final class ItemApproveImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view type under item_divider without a cast failure;
   * the same holds for vImageUnderline.
   */
  @NonNull
  public final View itemDivider;

  @NonNull
  public final TextView tvCoverTips;

  @NonNull
  public final TextView tvImageTitle;

  @NonNull
  public final ImageSelectView vImageSelect;

  @NonNull
  public final View vImageUnderline;

  private ItemApproveImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemDivider, @NonNull TextView tvCoverTips, @NonNull TextView tvImageTitle,
      @NonNull ImageSelectView vImageSelect, @NonNull View vImageUnderline) {
    this.rootView = rootView;
    this.itemDivider = itemDivider;
    this.tvCoverTips = tvCoverTips;
    this.tvImageTitle = tvImageTitle;
    this.vImageSelect = vImageSelect;
    this.vImageUnderline = vImageUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload without a parent: the root gets no parent-derived LayoutParams until the caller adds
   * it somewhere.
   */
  @NonNull
  public static ItemApproveImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApproveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_approve_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApproveImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field declaration order, and the first null stops the sequence, so later
      // IDs are not checked and the error names only the earliest missing one.
      id = R.id.item_divider;
      View itemDivider = rootView.findViewById(id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.tv_cover_tips;
      TextView tvCoverTips = rootView.findViewById(id);
      if (tvCoverTips == null) {
        break missingId;
      }

      id = R.id.tv_image_title;
      TextView tvImageTitle = rootView.findViewById(id);
      if (tvImageTitle == null) {
        break missingId;
      }

      id = R.id.v_image_select;
      ImageSelectView vImageSelect = rootView.findViewById(id);
      if (vImageSelect == null) {
        break missingId;
      }

      id = R.id.v_image_underline;
      View vImageUnderline = rootView.findViewById(id);
      if (vImageUnderline == null) {
        break missingId;
      }

      return new ItemApproveImageBinding((ConstraintLayout) rootView, itemDivider, tvCoverTips,
          tvImageTitle, vImageSelect, vImageUnderline);
    }
    // id still holds the last assigned value, which after a break is the ID of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
