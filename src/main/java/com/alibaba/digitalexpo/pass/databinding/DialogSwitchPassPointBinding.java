/*
 * Gives typed access to the point-switch dialog: a close button, a confirm button, a title and the
 * RecyclerView that lists pass points. inflate creates the layout and then calls bind. bind
 * requires all four views and throws, naming the first id that is absent, if one is missing.
 */
package com.alibaba.digitalexpo.pass.databinding;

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

import com.alibaba.digitalexpo.pass.R;

public final class DialogSwitchPassPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final RecyclerView rvPassPoint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to obtain a holder is through bind once each lookup has succeeded.
   */
  private DialogSwitchPassPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull TextView btnSure, @NonNull RecyclerView rvPassPoint,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSure = btnSure;
    this.rvPassPoint = rvPassPoint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchPassPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchPassPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the return value is the dialog's own root; attaching, if
    // asked for, is done below.
    View root = inflater.inflate(R.layout.dialog_switch_pass_point, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchPassPointBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup for use in the error message.
    int id;
    // If a lookup returns null, control breaks out of this block to the failure path; otherwise
    // the block returns the finished holder.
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

      id = R.id.rv_pass_point;
      RecyclerView rvPassPoint = rootView.findViewById(id);
      if (rvPassPoint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or the cast fails with
      // ClassCastException.
      return new DialogSwitchPassPointBinding((ConstraintLayout) rootView, btnClose, btnSure,
          rvPassPoint, tvTitle);
    }
    // Reports the missing view by its resource name, for example id/rv_pass_point if the list is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
