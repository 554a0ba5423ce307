/*
 * Gives typed access to the code-scanning screen. It holds the camera preview SurfaceView, the
 * ViewfinderView drawn over it, a flashlight toggle image and a tips label. inflate builds the
 * layout and passes it to bind. bind looks the four views up in a fixed order and creates the
 * holder only if all are found; otherwise it throws with the name of the first missing one.
 */
package com.alibaba.digitalexpo.pass.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.pass.R;
import com.alibaba.digitalexpo.zxing.view.ViewfinderView;

public final class FragmentScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCaptureFlashlight;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final SurfaceView vCapturePreview;

  @NonNull
  public final ViewfinderView vCaptureViewfinder;

  /**
   * Private so that holders come only from bind, where every view has already been confirmed.
   */
  private FragmentScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCaptureFlashlight, @NonNull TextView tvTips,
      @NonNull SurfaceView vCapturePreview, @NonNull ViewfinderView vCaptureViewfinder) {
    this.rootView = rootView;
    this.ivCaptureFlashlight = ivCaptureFlashlight;
    this.tvTips = tvTips;
    this.vCapturePreview = vCapturePreview;
    this.vCaptureViewfinder = vCaptureViewfinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout without a parent and does not attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    // Setting attachToParent to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    // Tracks which id is being looked up, so the failure path can name it.
    int id;
    // A null lookup leaves this block for the failure path; only a complete set of views reaches
    // the return.
    missingId: {
      id = R.id.iv_capture_flashlight;
      ImageView ivCaptureFlashlight = rootView.findViewById(id);
      if (ivCaptureFlashlight == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.v_capture_preview;
      SurfaceView vCapturePreview = rootView.findViewById(id);
      if (vCapturePreview == null) {
        break missingId;
      }

      id = R.id.v_capture_viewfinder;
      ViewfinderView vCaptureViewfinder = rootView.findViewById(id);
      if (vCaptureViewfinder == null) {
        break missingId;
      }

      // Expects the root to be a ConstraintLayout; any other class throws ClassCastException at
      // this cast.
      return new FragmentScanBinding((ConstraintLayout) rootView, ivCaptureFlashlight, tvTips,
          vCapturePreview, vCaptureViewfinder);
    }
    // Converts the id to its resource name. For example, a layout without the preview would be
    // reported as id/v_capture_preview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
