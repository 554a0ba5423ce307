/*
 * Wraps one inflated item_picture layout, whose FrameLayout root holds two image viewers from the
 * picture library: a PhotoView and a SubsamplingScaleImageView. The inflate overloads create the
 * root and pass it to bind. bind requires both viewers to be present and otherwise throws a
 * NullPointerException naming the first missing ID.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public final class ItemPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Zoomable photo viewer from the picture library's photoview package.
   */
  @NonNull
  public final PhotoView photoView;

  /**
   * The library's subsampling image view, kept alongside photoView in the same frame.
   */
  @NonNull
  public final SubsamplingScaleImageView scaleImage;

  /**
   * Private; bind supplies both viewers only after both lookups succeed.
   */
  private ItemPictureBinding(@NonNull FrameLayout rootView, @NonNull PhotoView photoView,
      @NonNull SubsamplingScaleImageView scaleImage) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.scaleImage = scaleImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_picture, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // photo_view is looked up first, so if both viewers are missing, the error names photo_view.
      id = R.id.photo_view;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.scale_image;
      // The found view must actually be a SubsamplingScaleImageView; a different class under
      // scale_image fails on the assignment with a ClassCastException.
      SubsamplingScaleImageView scaleImage = rootView.findViewById(id);
      if (scaleImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemPictureBinding((FrameLayout) rootView, photoView, scaleImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
