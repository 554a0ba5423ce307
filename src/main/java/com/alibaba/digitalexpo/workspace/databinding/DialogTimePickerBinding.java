/*
 * Binds the dialog_time_picker layout to a ConstraintLayout root and four children: a close
 * ImageButton, a confirm TextView, a DatePicker and a title TextView. inflate produces the view
 * tree, optionally attaches it to a parent, and calls bind. bind fills the fields only when every
 * child is found, so a returned binding never holds a null view.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class DialogTimePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView tvDatePickerTitle;

  private DialogTimePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull TextView btnSure, @NonNull DatePicker datePicker,
      @NonNull TextView tvDatePickerTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSure = btnSure;
    this.datePicker = datePicker;
    this.tvDatePickerTitle = tvDatePickerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; when attachToParent is true the root is added below, which fails
    // if parent is null.
    View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimePickerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The order btn_close, btn_sure, date_picker, tv_date_picker_title decides which id is
    // reported; with date_picker and the title both missing, the break at date_picker stops the
    // search there.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.date_picker;
      DatePicker datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.tv_date_picker_title;
      TextView tvDatePickerTitle = rootView.findViewById(id);
      if (tvDatePickerTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, after all four
      // lookups have passed.
      return new DialogTimePickerBinding((ConstraintLayout) rootView, btnClose, btnSure,
          datePicker, tvDatePickerTitle);
    }
    // Only a break reaches this line, so id names the missing view, shown by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
