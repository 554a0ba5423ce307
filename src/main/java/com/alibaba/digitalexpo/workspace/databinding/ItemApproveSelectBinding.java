/*
 * Gives typed access to the three child views of the item_approve_select layout. Either inflate
 * overload builds the view tree and passes it to bind. bind looks each child up by id and returns
 * a binding holding all of them, or throws naming the first id it could not find.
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
import com.alibaba.digitalexpo.workspace.picker.view.ItemPickerView;

public final class ItemApproveSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout vItemSelect;

  @NonNull
  public final ItemPickerView vItemType;

  @NonNull
  public final View vSelectUnderline;

  private ItemApproveSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout vItemSelect, @NonNull ItemPickerView vItemType,
      @NonNull View vSelectUnderline) {
    this.rootView = rootView;
    this.vItemSelect = vItemSelect;
    this.vItemType = vItemType;
    this.vSelectUnderline = vSelectUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApproveSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApproveSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can derive layout params from
    // it while attaching stays with the next step. A null parent with attachToParent true fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_approve_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApproveSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Children are checked in field order. If both v_item_type and v_select_underline are absent,
    // id still holds v_item_type at the break, so only that one is named in the exception.
    missingId: {
      id = R.id.v_item_select;
      ConstraintLayout vItemSelect = (ConstraintLayout) rootView.findViewById(id);
      if (vItemSelect == null) {
        break missingId;
      }

      id = R.id.v_item_type;
      ItemPickerView vItemType = (ItemPickerView) rootView.findViewById(id);
      if (vItemType == null) {
        break missingId;
      }

      id = R.id.v_select_underline;
      View vSelectUnderline = rootView.findViewById(id);
      if (vSelectUnderline == null) {
        break missingId;
      }

      return new ItemApproveSelectBinding((ConstraintLayout) rootView, vItemSelect, vItemType,
          vSelectUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
