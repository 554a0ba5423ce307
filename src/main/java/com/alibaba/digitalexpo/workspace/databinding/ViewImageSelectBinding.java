/*
 * Binds the view_image_select layout, exposing its RecyclerView and its count TextView as fields.
 * Inflation goes through bind, which looks up rv_img_selected then tv_image_count. It throws a
 * NullPointerException carrying the resource name of whichever is missing first.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class ViewImageSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvImgSelected;

  @NonNull
  public final TextView tvImageCount;

  private ViewImageSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvImgSelected, @NonNull TextView tvImageCount) {
    this.rootView = rootView;
    this.rvImgSelected = rvImgSelected;
    this.tvImageCount = tvImageCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_image_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_img_selected;
      // The cast throws ClassCastException if a view with this id exists but is not a
      // RecyclerView, which is a different failure from the missing-id path below.
      RecyclerView rvImgSelected = (RecyclerView) rootView.findViewById(id);
      if (rvImgSelected == null) {
        break missingId;
      }

      id = R.id.tv_image_count;
      TextView tvImageCount = (TextView) rootView.findViewById(id);
      if (tvImageCount == null) {
        break missingId;
      }

      // Casting the root requires that bind be called on the layout's ConstraintLayout itself, not
      // on some child or wrapper.
      return new ViewImageSelectBinding((ConstraintLayout) rootView, rvImgSelected, tvImageCount);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
