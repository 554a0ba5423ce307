/*
 * Wraps the activity_personal layout as a binding with three CommonItemView rows, a plain
 * divider-typed View and a CommonToolBar, all under a ConstraintLayout root. inflate creates the
 * tree and bind resolves each field by id, throwing on the first one it cannot find. The fields
 * are final and are set once in the private constructor.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.view.CommonItemView;

public final class ActivityPersonalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonItemView vAvatar;

  @NonNull
  public final CommonItemView vContact;

  /**
   * Typed only as View, so bind accepts any view carrying the v_line id.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final CommonItemView vName;

  @NonNull
  public final CommonToolBar vTitle;

  /**
   * Reachable only from bind, which guarantees all five child views are non-null.
   */
  private ActivityPersonalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonItemView vAvatar, @NonNull CommonItemView vContact, @NonNull View vLine,
      @NonNull CommonItemView vName, @NonNull CommonToolBar vTitle) {
    this.rootView = rootView;
    this.vAvatar = vAvatar;
    this.vContact = vContact;
    this.vLine = vLine;
    this.vName = vName;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent only for layout params and never attached here, so attaching stays
    // under this method's control.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Each lookup searches the whole tree under rootView, so a matching id nested at any depth
      // is accepted.
      id = R.id.v_avatar;
      CommonItemView vAvatar = rootView.findViewById(id);
      if (vAvatar == null) {
        break missingId;
      }

      id = R.id.v_contact;
      CommonItemView vContact = rootView.findViewById(id);
      if (vContact == null) {
        break missingId;
      }

      // Since the local is a plain View, no cast is involved, and only a null result makes this
      // check fail.
      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_name;
      CommonItemView vName = rootView.findViewById(id);
      if (vName == null) {
        break missingId;
      }

      id = R.id.v_title;
      CommonToolBar vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root passed in is not a ConstraintLayout.
      return new ActivityPersonalBinding((ConstraintLayout) rootView, vAvatar, vContact, vLine,
          vName, vTitle);
    }
    // id still holds the value of the failed lookup, so the message names that view, for example
    // v_contact if v_avatar was found but v_contact was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
