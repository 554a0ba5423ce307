/*
 * Maps the view_item_input layout onto typed fields: an EditText, a divider View, an ImageView and
 * a name TextView. Callers either inflate the layout here or pass an existing tree to bind. Both
 * routes end in bind, which requires all four children and reports the first missing one by
 * resource name.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class ViewItemInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The one editable child; its type is checked by the cast in bind, so an id reused on a
   * non-EditText view fails there.
   */
  @NonNull
  public final EditText etEdit;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final ImageView ivForce;

  @NonNull
  public final TextView tvItemName;

  private ViewItemInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etEdit,
      @NonNull View itemDivider, @NonNull ImageView ivForce, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.etEdit = etEdit;
    this.itemDivider = itemDivider;
    this.ivForce = ivForce;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and only added to parent when the flag is set. Passing the
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_item_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and the first null ends the block with id left on that child,
      // which is what the thrown message reports.
      id = R.id.et_edit;
      EditText etEdit = (EditText) rootView.findViewById(id);
      if (etEdit == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View itemDivider = rootView.findViewById(id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.iv_force;
      ImageView ivForce = (ImageView) rootView.findViewById(id);
      if (ivForce == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = (TextView) rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      return new ViewItemInputBinding((ConstraintLayout) rootView, etEdit, itemDivider, ivForce,
          tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
