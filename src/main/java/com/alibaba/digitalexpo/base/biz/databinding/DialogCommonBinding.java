/*
 * Binds the common dialog layout: a FrameLayout root with four TextViews, a constraint Group
 * around the cancel controls, and two plain Views. As in the other bindings, inflate builds the
 * tree and bind resolves every child by ID, throwing as soon as one cannot be found. CommonDialog
 * reads these fields to fill in text, wire up clicks and hide the cancel group.
 */
package com.alibaba.digitalexpo.base.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.biz.R;

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final Group vGroupCancel;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View view;

  private DialogCommonBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvContent, @NonNull TextView tvDesc, @NonNull TextView tvSure,
      @NonNull Group vGroupCancel, @NonNull View vLine2, @NonNull View view) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvSure = tvSure;
    this.vGroupCancel = vGroupCancel;
    this.vLine2 = vLine2;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the optional addView that follows does the
    // attaching, and with attachToParent true it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id is reassigned before each one, so on a break it holds
    // the first missing ID; later views are never searched.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = (TextView) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.v_group_cancel;
      // A Group has no drawing of its own; it only applies its visibility to the views it
      // references, which is how the cancel button and its divider are hidden together.
      Group vGroupCancel = (Group) rootView.findViewById(id);
      if (vGroupCancel == null) {
        break missingId;
      }

      id = R.id.v_line2;
      // Typed as plain View with no cast, so any view class in the layout is accepted here.
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new DialogCommonBinding((FrameLayout) rootView, tvCancel, tvContent, tvDesc, tvSure,
          vGroupCancel, vLine2, view);
    }
    // Only a failed lookup reaches this point; the resource name makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
