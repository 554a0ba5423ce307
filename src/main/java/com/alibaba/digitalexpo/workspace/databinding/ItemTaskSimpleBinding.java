/*
 * Inflates or wraps the item_task_simple layout and holds its two image views, four text views and
 * a plain View field vLine. Callers reach it through inflate or bind; inflate ends in bind, so
 * every binding has passed the same check that all seven children exist under a ConstraintLayout
 * root.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class ItemTaskSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvTaskContent;

  @NonNull
  public final TextView tvTaskCountDown;

  @NonNull
  public final TextView tvTaskTime;

  @NonNull
  public final TextView tvTaskTitle;

  /**
   * Typed as plain View, so bind accepts any view class under v_line; only its presence is
   * checked.
   */
  @NonNull
  public final View vLine;

  private ItemTaskSimpleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivNext, @NonNull TextView tvTaskContent, @NonNull TextView tvTaskCountDown,
      @NonNull TextView tvTaskTime, @NonNull TextView tvTaskTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivNext = ivNext;
    this.tvTaskContent = tvTaskContent;
    this.tvTaskCountDown = tvTaskCountDown;
    this.tvTaskTime = tvTaskTime;
    this.tvTaskTitle = tvTaskTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned root as the item layout; when attaching, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_task_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskSimpleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each of the seven lookups runs only if the previous ones succeeded, so at most one missing
    // id is reported per call: with tv_task_count_down and v_line both absent, the message names
    // tv_task_count_down.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tv_task_content;
      TextView tvTaskContent = rootView.findViewById(id);
      if (tvTaskContent == null) {
        break missingId;
      }

      id = R.id.tv_task_count_down;
      TextView tvTaskCountDown = rootView.findViewById(id);
      if (tvTaskCountDown == null) {
        break missingId;
      }

      id = R.id.tv_task_time;
      TextView tvTaskTime = rootView.findViewById(id);
      if (tvTaskTime == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = rootView.findViewById(id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast rather than checked, so a layout whose top view is not a ConstraintLayout
      // fails with ClassCastException even when all children exist.
      return new ItemTaskSimpleBinding((ConstraintLayout) rootView, ivIcon, ivNext, tvTaskContent,
          tvTaskCountDown, tvTaskTime, tvTaskTitle, vLine);
    }
    // getResourceName yields a package:type/entry string for the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
