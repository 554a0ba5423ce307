/*
 * Gives typed access to the delete button and category name text of the
 * item_exhibit_category_selected layout. inflate builds the tree and passes it to bind. bind finds
 * both children by id and returns the binding, or throws naming the first one missing.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class ItemExhibitCategorySelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final TextView tvCategoryName;

  private ItemExhibitCategorySelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnDelete, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received and cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemExhibitCategorySelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExhibitCategorySelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A null parent with attachToParent true throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_exhibit_category_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExhibitCategorySelectedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // btn_delete is checked before tv_category_name, so a layout lacking both is reported as
    // missing btn_delete. A btn_delete that is not an ImageButton fails at its cast with a
    // ClassCastException instead of this message.
    missingId: {
      id = R.id.btn_delete;
      ImageButton btnDelete = (ImageButton) rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = (TextView) rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new ItemExhibitCategorySelectedBinding((ConstraintLayout) rootView, btnDelete,
          tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
