/*
 * Binds the dialog_notice_edit layout, whose root is a FrameLayout, to six typed children. These
 * are two buttons, a ConstraintLayout, an EditText and two TextViews. inflate builds the tree,
 * attaches it by hand when asked, and delegates to bind. bind searches the root for each child in
 * a fixed order and builds the binding only when all six are present. The fields are final, so a
 * binding always points at the same views it was built with.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class DialogNoticeEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnDialogClose;

  @NonNull
  public final TextView btnDialogConfirm;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvInputCount;

  /**
   * Private; only bind calls it, and only with every argument already checked non-null.
   */
  private DialogNoticeEditBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnDialogClose, @NonNull TextView btnDialogConfirm,
      @NonNull ConstraintLayout clEdit, @NonNull EditText etContent, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvInputCount) {
    this.rootView = rootView;
    this.btnDialogClose = btnDialogClose;
    this.btnDialogConfirm = btnDialogConfirm;
    this.clEdit = clEdit;
    this.etContent = etContent;
    this.tvDialogTitle = tvDialogTitle;
    this.tvInputCount = tvInputCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the parent, if any, only shapes the root's layout
    // params, and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_notice_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeEditBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each break exits with id still holding the lookup that failed, and the checks run in a fixed
    // order. If cl_edit and et_content are both missing, the break at cl_edit comes first, so the
    // message names only cl_edit. A lookup can also return the root itself when the root carries
    // that id.
    missingId: {
      id = R.id.btn_dialog_close;
      ImageButton btnDialogClose = rootView.findViewById(id);
      if (btnDialogClose == null) {
        break missingId;
      }

      id = R.id.btn_dialog_confirm;
      TextView btnDialogConfirm = rootView.findViewById(id);
      if (btnDialogConfirm == null) {
        break missingId;
      }

      id = R.id.cl_edit;
      ConstraintLayout clEdit = rootView.findViewById(id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_input_count;
      TextView tvInputCount = rootView.findViewById(id);
      if (tvInputCount == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast, even though all
      // six lookups passed.
      return new DialogNoticeEditBinding((FrameLayout) rootView, btnDialogClose, btnDialogConfirm,
          clEdit, etContent, tvDialogTitle, tvInputCount);
    }
    // Only reached after a break; the resource name makes the message point at the layout id
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
