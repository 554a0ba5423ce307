/*
 * Inflates or wraps the item_text_choice layout and exposes its tick image and content text, with
 * the ConstraintLayout root available through getRoot. inflate hands the new view tree to bind,
 * which looks up both children and builds the binding only when both exist.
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

public final class ItemTextChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final TextView tvContent;

  private ItemTextChoiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTick,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivTick = ivTick;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root, not parent; parent still
    // supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_text_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextChoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // iv_tick is looked up before tv_content, so if both are absent the exception names iv_tick.
    missingId: {
      id = R.id.iv_tick;
      ImageView ivTick = rootView.findViewById(id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemTextChoiceBinding((ConstraintLayout) rootView, ivTick, tvContent);
    }
    // Runs only after a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
