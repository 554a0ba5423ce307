/*
 * Binds the layout_approve_multi_edittext layout, which has the same shape as the single-line
 * approve layout: a label, an included item under v_approve_edittext, an inner ConstraintLayout
 * and an underline. The differences are the label and underline IDs and the wrapper type, because
 * the included item is bound with ItemApproveMultistageEdittextBinding. Both inflate overloads end
 * in bind, which checks every required view before it builds the object. A missing view stops
 * binding with an exception that names the missing ID.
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

public final class LayoutApproveMultiEdittextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEdittextMultiLabel;

  /**
   * Uses the same ID as in the single-line layout but a different wrapper type, so code that reads
   * this field must expect the multistage binding's views.
   */
  @NonNull
  public final ItemApproveMultistageEdittextBinding vApproveEdittext;

  @NonNull
  public final ConstraintLayout vApproveItem;

  @NonNull
  public final View vMultiUnderline;

  private LayoutApproveMultiEdittextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEdittextMultiLabel,
      @NonNull ItemApproveMultistageEdittextBinding vApproveEdittext,
      @NonNull ConstraintLayout vApproveItem, @NonNull View vMultiUnderline) {
    this.rootView = rootView;
    this.tvEdittextMultiLabel = tvEdittextMultiLabel;
    this.vApproveEdittext = vApproveEdittext;
    this.vApproveItem = vApproveItem;
    this.vMultiUnderline = vMultiUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApproveMultiEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApproveMultiEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that attaching can depend only on the
    // attachToParent flag.
    View root = inflater.inflate(R.layout.layout_approve_multi_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApproveMultiEdittextBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup; after a break it still holds the failed ID, which the code
    // after the block reports.
    missingId: {
      id = R.id.tv_edittext_multi_label;
      TextView tvEdittextMultiLabel = rootView.findViewById(id);
      if (tvEdittextMultiLabel == null) {
        break missingId;
      }

      id = R.id.v_approve_edittext;
      View vApproveEdittext = rootView.findViewById(id);
      if (vApproveEdittext == null) {
        break missingId;
      }
      // The nested bind runs before v_approve_item and v_multi_underline are looked up, so a fault
      // inside the included item is reported first.
      ItemApproveMultistageEdittextBinding binding_vApproveEdittext = ItemApproveMultistageEdittextBinding.bind(vApproveEdittext);

      id = R.id.v_approve_item;
      ConstraintLayout vApproveItem = rootView.findViewById(id);
      if (vApproveItem == null) {
        break missingId;
      }

      // Here the underline ID is v_multi_underline, not v_underline; a layout that uses the
      // single-line ID fails at this point.
      id = R.id.v_multi_underline;
      View vMultiUnderline = rootView.findViewById(id);
      if (vMultiUnderline == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException even though every child was found.
      return new LayoutApproveMultiEdittextBinding((ConstraintLayout) rootView, tvEdittextMultiLabel,
          binding_vApproveEdittext, vApproveItem, vMultiUnderline);
    }
    // If only the underline is missing, id is still v_multi_underline, so the message ends in
    // id/v_multi_underline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
