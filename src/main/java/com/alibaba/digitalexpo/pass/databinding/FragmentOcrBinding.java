/*
 * Gives typed access to the recognition screen, which holds a ScannerView and a RectView over it.
 * bind requires both views, in that lookup order, and throws naming the first missing id. inflate
 * always creates the root first and then passes it to bind.
 */
package com.alibaba.digitalexpo.pass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.pass.R;
import com.alibaba.digitalexpo.pass.widget.RectView;
import com.shouzhong.scanner.ScannerView;

public final class FragmentOcrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RectView rectView;

  @NonNull
  public final ScannerView scannerView;

  /**
   * Called only by bind after both children have been found.
   */
  private FragmentOcrBinding(@NonNull ConstraintLayout rootView, @NonNull RectView rectView,
      @NonNull ScannerView scannerView) {
    this.rootView = rootView;
    this.rectView = rectView;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOcrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout root itself is returned; any attaching happens next.
    View root = inflater.inflate(R.layout.fragment_ocr, parent, false);
    // When attaching, the caller must supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOcrBinding bind(@NonNull View rootView) {
    // The id of the view being sought; after a break it identifies the absent one.
    int id;
    missingId: {
      id = R.id.rect_view;
      RectView rectView = rootView.findViewById(id);
      if (rectView == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      ScannerView scannerView = rootView.findViewById(id);
      if (scannerView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a ConstraintLayout.
      return new FragmentOcrBinding((ConstraintLayout) rootView, rectView, scannerView);
    }
    // Names the missing view, for example id/scanner_view, instead of reporting a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
