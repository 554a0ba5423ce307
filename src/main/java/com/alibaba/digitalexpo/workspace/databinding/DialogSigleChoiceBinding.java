/*
 * Binds the dialog_sigle_choice layout to a ConstraintLayout root and four children: a close
 * ImageButton, a confirm TextView, a RecyclerView and a title TextView. inflate creates the tree,
 * adds it to the parent when told to, then calls bind. bind looks up the four children in order
 * and either returns a binding or throws NullPointerException naming the first id not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class DialogSigleChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final RecyclerView rvChoice;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogSigleChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull TextView btnSure, @NonNull RecyclerView rvChoice,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSure = btnSure;
    this.rvChoice = rvChoice;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSigleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSigleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attachment happens below through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sigle_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSigleChoiceBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run close, sure, choice list, then title; a break keeps id at the failed one. For
    // example, a layout lacking both rv_choice and tv_dialog_title reports rv_choice.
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

      id = R.id.rv_choice;
      RecyclerView rvChoice = rootView.findViewById(id);
      if (rvChoice == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root; another root type throws ClassCastException even though
      // all four views were found.
      return new DialogSigleChoiceBinding((ConstraintLayout) rootView, btnClose, btnSure, rvChoice,
          tvDialogTitle);
    }
    // getResourceName converts the failed numeric id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
