/*
 * Gives typed access to the item_booth_info layout, whose v_item_booth_info child is wrapped by a
 * LayoutBoothInfoBinding rather than exposed as a plain view. inflate builds the tree and hands it
 * to bind, which resolves the children by id and throws naming the first missing one.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class ItemBoothInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by LayoutBoothInfoBinding.bind from the v_item_booth_info child during bind.
   */
  @NonNull
  public final LayoutBoothInfoBinding vItemBoothInfo;

  @NonNull
  public final View vUnderline;

  private ItemBoothInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBoothInfoBinding vItemBoothInfo, @NonNull View vUnderline) {
    this.rootView = rootView;
    this.vItemBoothInfo = vItemBoothInfo;
    this.vUnderline = vUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoothInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoothInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_booth_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoothInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.v_item_booth_info;
      View vItemBoothInfo = rootView.findViewById(id);
      if (vItemBoothInfo == null) {
        break missingId;
      }
      // The included child is bound before v_underline is looked up. Any exception from
      // LayoutBoothInfoBinding.bind passes out unchanged, and the underline is never checked.
      LayoutBoothInfoBinding binding_vItemBoothInfo = LayoutBoothInfoBinding.bind(vItemBoothInfo);

      id = R.id.v_underline;
      View vUnderline = rootView.findViewById(id);
      if (vUnderline == null) {
        break missingId;
      }

      return new ItemBoothInfoBinding((ConstraintLayout) rootView, binding_vItemBoothInfo,
          vUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
