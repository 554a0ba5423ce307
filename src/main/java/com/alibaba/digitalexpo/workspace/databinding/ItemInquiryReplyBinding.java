/*
 * Wraps the item_inquiry_reply layout, a ConstraintLayout root with an ExpandableTextView for the
 * reply text and a TextView for its time. Creation follows the same path as the other bindings:
 * inflate unattached, optionally add to parent, then bind resolves both children and builds the
 * instance.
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
import com.alibaba.digitalexpo.workspace.view.ExpandableTextView;

/**
 * 询盘回复条目
 */
public final class ItemInquiryReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ExpandableTextView, so findViewById in bind returns that subclass. A plain TextView
   * under tv_reply_content would fail the implicit cast there with a ClassCastException.
   */
  @NonNull
  public final ExpandableTextView tvReplyContent;

  @NonNull
  public final TextView tvReplyTime;

  private ItemInquiryReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableTextView tvReplyContent, @NonNull TextView tvReplyTime) {
    this.rootView = rootView;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyTime = tvReplyTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInquiryReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInquiryReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_inquiry_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInquiryReplyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tv_reply_content then tv_reply_time, and id is set before each, so the exception
    // names whichever of the two is missing first.
    missingId: {
      id = R.id.tv_reply_content;
      ExpandableTextView tvReplyContent = rootView.findViewById(id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_reply_time;
      TextView tvReplyTime = rootView.findViewById(id);
      if (tvReplyTime == null) {
        break missingId;
      }

      return new ItemInquiryReplyBinding((ConstraintLayout) rootView, tvReplyContent, tvReplyTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
