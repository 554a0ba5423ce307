/*
 * Inflates or wraps the item_task_details layout and keeps references to its three image views and
 * four text views. inflate creates the view tree and hands it to bind, which looks up each child
 * by id in a fixed order and builds the binding only when all seven are found. A missing child
 * ends in a NullPointerException naming the first absent id, so the layout and this class must
 * change together.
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

public final class ItemTaskDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivTaskOrganizationAvatar;

  @NonNull
  public final TextView tvTaskContent;

  @NonNull
  public final TextView tvTaskOrganizationName;

  @NonNull
  public final TextView tvTaskTime;

  @NonNull
  public final TextView tvTaskTitle;

  private ItemTaskDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivNext, @NonNull ImageView ivTaskOrganizationAvatar,
      @NonNull TextView tvTaskContent, @NonNull TextView tvTaskOrganizationName,
      @NonNull TextView tvTaskTime, @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivNext = ivNext;
    this.ivTaskOrganizationAvatar = ivTaskOrganizationAvatar;
    this.tvTaskContent = tvTaskContent;
    this.tvTaskOrganizationName = tvTaskOrganizationName;
    this.tvTaskTime = tvTaskTime;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams at inflate
    // time, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; the addView below attaches it, and bind still gets the item root.
    View root = inflater.inflate(R.layout.item_task_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still set to that view's id. For instance, if only
    // iv_task_organization_avatar is absent, ivIcon and ivNext are found first and the error names
    // iv_task_organization_avatar.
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

      id = R.id.iv_task_organization_avatar;
      ImageView ivTaskOrganizationAvatar = rootView.findViewById(id);
      if (ivTaskOrganizationAvatar == null) {
        break missingId;
      }

      id = R.id.tv_task_content;
      TextView tvTaskContent = rootView.findViewById(id);
      if (tvTaskContent == null) {
        break missingId;
      }

      id = R.id.tv_task_organization_name;
      TextView tvTaskOrganizationName = rootView.findViewById(id);
      if (tvTaskOrganizationName == null) {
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

      return new ItemTaskDetailsBinding((ConstraintLayout) rootView, ivIcon, ivNext,
          ivTaskOrganizationAvatar, tvTaskContent, tvTaskOrganizationName, tvTaskTime, tvTaskTitle);
    }
    // Reached only through a break; converts the saved numeric id to its resource name so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
