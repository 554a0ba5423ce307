/*
 * Binds the dialog_desc_bottom layout to a ConstraintLayout root holding a close ImageButton and a
 * content TextView. Either inflate the layout, which ends by calling bind on the new root, or call
 * bind on a view already built from it. bind fails with NullPointerException naming the first id
 * it cannot find.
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

public final class DialogDescBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final TextView tvDescContent;

  private DialogDescBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull TextView tvDescContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvDescContent = tvDescContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDescBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDescBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the manual addView below does that, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_desc_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDescBottomBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // btn_close is checked first, so if both views are missing the message names btn_close; id
    // keeps the failed value across the break.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_desc_content;
      TextView tvDescContent = rootView.findViewById(id);
      if (tvDescContent == null) {
        break missingId;
      }

      // Casting assumes the root is a ConstraintLayout; a different root type throws
      // ClassCastException after both lookups succeed.
      return new DialogDescBottomBinding((ConstraintLayout) rootView, btnClose, tvDescContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
