/*
 * Binds the item_review_attachment layout, holding its attachment name TextView and its scan
 * TextView as final fields. inflate builds the layout and calls bind, and bind returns an instance
 * only when both views exist below the ConstraintLayout root.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class ItemReviewAttachmentBinding implements ViewBinding {
  /**
   * Set from the cast view passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAttachmentName;

  @NonNull
  public final TextView tvScanAttachment;

  private ItemReviewAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAttachmentName, @NonNull TextView tvScanAttachment) {
    this.rootView = rootView;
    this.tvAttachmentName = tvAttachmentName;
    this.tvScanAttachment = tvScanAttachment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true the view is added after
    // inflation, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_review_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here, skipping the constructor call, and falls through to the
    // exception code that follows the block.
    missingId: {
      id = R.id.tv_attachment_name;
      TextView tvAttachmentName = (TextView) rootView.findViewById(id);
      if (tvAttachmentName == null) {
        break missingId;
      }

      // Checked second, so when both views are missing the error names tv_attachment_name, not
      // this id.
      id = R.id.tv_scan_attachment;
      TextView tvScanAttachment = (TextView) rootView.findViewById(id);
      if (tvScanAttachment == null) {
        break missingId;
      }

      return new ItemReviewAttachmentBinding((ConstraintLayout) rootView, tvAttachmentName,
          tvScanAttachment);
    }
    // Turns the numeric id into its resource name so the exception states which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
