/*
 * Binds the activity_picker layout to typed references: a close TextView, a title
 * ConstraintLayout, a FragmentContainerView, a CommonToolBar and a RecyclerView under a
 * ConstraintLayout root. inflate creates the views and passes the root to bind, which resolves all
 * five by id in field order and stops at the first absent one. The constructor is private, so
 * every instance comes through bind with no null fields.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.workspace.R;

public final class ActivityPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so the btn_close view in the layout must be a TextView or a subclass
   * of it.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Container view for fragments, found by id like the other fields.
   */
  @NonNull
  public final FragmentContainerView containerPicker;

  @NonNull
  public final CommonToolBar ctbTitle;

  @NonNull
  public final RecyclerView rvSuperPicker;

  private ActivityPickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnClose,
      @NonNull ConstraintLayout clTitle, @NonNull FragmentContainerView containerPicker,
      @NonNull CommonToolBar ctbTitle, @NonNull RecyclerView rvSuperPicker) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.clTitle = clTitle;
    this.containerPicker = containerPicker;
    this.ctbTitle = ctbTitle;
    this.rvSuperPicker = rvSuperPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither given parent
    // layout params nor added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given, so inflate returns the layout's own
    // root, which bind needs. Adding to the parent is done only by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_picker, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent set to true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickerBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // For example, if btn_close and cl_title are found but container_picker is not, the break
      // leaves id as R.id.container_picker and the later ids are never searched.
      id = R.id.btn_close;
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.container_picker;
      FragmentContainerView containerPicker = rootView.findViewById(id);
      if (containerPicker == null) {
        break missingId;
      }

      id = R.id.ctb_title;
      CommonToolBar ctbTitle = rootView.findViewById(id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.rv_super_picker;
      RecyclerView rvSuperPicker = rootView.findViewById(id);
      if (rvSuperPicker == null) {
        break missingId;
      }

      // Root views of other types fail this cast with ClassCastException.
      return new ActivityPickerBinding((ConstraintLayout) rootView, btnClose, clTitle,
          containerPicker, ctbTitle, rvSuperPicker);
    }
    // Needs a valid resource id; since id was just used in a lookup, it names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
