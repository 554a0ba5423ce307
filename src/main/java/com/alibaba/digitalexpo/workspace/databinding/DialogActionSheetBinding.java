/*
 * Binds the dialog_action_sheet layout to a LinearLayout root plus two children, a cancel TextView
 * and a ListView. inflate creates the tree without attaching it through the inflater and adds it
 * to the parent itself when asked. It then passes the root to bind, which looks up both children
 * by id before calling the private constructor.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class DialogActionSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView uploadCancel;

  @NonNull
  public final ListView uploadDisplay;

  private DialogActionSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView uploadCancel, @NonNull ListView uploadDisplay) {
    this.rootView = rootView;
    this.uploadCancel = uploadCancel;
    this.uploadDisplay = uploadDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; with attachToParent true it must be non-null,
    // or addView below throws.
    View root = inflater.inflate(R.layout.dialog_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionSheetBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A break leaves id at the failed lookup, so upload_cancel is reported rather than
    // upload_display when both are absent.
    missingId: {
      id = R.id.upload_cancel;
      TextView uploadCancel = rootView.findViewById(id);
      if (uploadCancel == null) {
        break missingId;
      }

      id = R.id.upload_display;
      ListView uploadDisplay = rootView.findViewById(id);
      if (uploadDisplay == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new DialogActionSheetBinding((LinearLayout) rootView, uploadCancel, uploadDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
