/*
 * Binds the layout_approve_edittext layout, either by inflating it or by taking a root that is
 * already inflated. It finds a label TextView, an included item view, an inner ConstraintLayout
 * and an underline view by ID, and keeps them in final fields. The included item is wrapped in its
 * own ItemApproveEdittextBinding, so that binding's checks run inside this bind. Instances are
 * created only through bind, so every field is non-null once a binding exists.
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

public final class LayoutApproveEdittextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEdittextLabel;

  /**
   * Holds the included child found under v_approve_edittext, so its inner views are reached
   * through this field and not through direct fields here.
   */
  @NonNull
  public final ItemApproveEdittextBinding vApproveEdittext;

  @NonNull
  public final ConstraintLayout vApproveItem;

  @NonNull
  public final View vUnderline;

  /**
   * Private, so bind is the only caller; argument order must match the field order.
   */
  private LayoutApproveEdittextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEdittextLabel, @NonNull ItemApproveEdittextBinding vApproveEdittext,
      @NonNull ConstraintLayout vApproveItem, @NonNull View vUnderline) {
    this.rootView = rootView;
    this.tvEdittextLabel = tvEdittextLabel;
    this.vApproveEdittext = vApproveEdittext;
    this.vApproveItem = vApproveItem;
    this.vUnderline = vUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApproveEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApproveEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters; a null parent is fine when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.layout_approve_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApproveEdittextBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the first view that was
    // not found; lookups stop at the first miss.
    missingId: {
      id = R.id.tv_edittext_label;
      TextView tvEdittextLabel = rootView.findViewById(id);
      if (tvEdittextLabel == null) {
        break missingId;
      }

      id = R.id.v_approve_edittext;
      View vApproveEdittext = rootView.findViewById(id);
      if (vApproveEdittext == null) {
        break missingId;
      }
      // This can throw on its own if the included view lacks the views that
      // ItemApproveEdittextBinding requires, before the later IDs here are checked.
      ItemApproveEdittextBinding binding_vApproveEdittext = ItemApproveEdittextBinding.bind(vApproveEdittext);

      id = R.id.v_approve_item;
      ConstraintLayout vApproveItem = rootView.findViewById(id);
      if (vApproveItem == null) {
        break missingId;
      }

      id = R.id.v_underline;
      View vUnderline = rootView.findViewById(id);
      if (vUnderline == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the supplied view is not a ConstraintLayout.
      return new LayoutApproveEdittextBinding((ConstraintLayout) rootView, tvEdittextLabel,
          binding_vApproveEdittext, vApproveItem, vUnderline);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name, so a missing label gives a message ending in id/tv_edittext_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
