/*
 * Binds the view_item_text_reveal layout, whose two TextViews, a content and a title, become
 * fields on this holder. Either inflate overload produces the tree and passes it to bind. bind
 * checks the content view first and the title second and fails on the first missing id.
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

public final class ViewItemTextRevealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemRevealContent;

  @NonNull
  public final TextView tvItemRevealTitle;

  private ViewItemTextRevealBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemRevealContent, @NonNull TextView tvItemRevealTitle) {
    this.rootView = rootView;
    this.tvItemRevealContent = tvItemRevealContent;
    this.tvItemRevealTitle = tvItemRevealTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemTextRevealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemTextRevealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached. It joins parent only when attachToParent is true, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.view_item_text_reveal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemTextRevealBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_item_reveal_content;
      TextView tvItemRevealContent = (TextView) rootView.findViewById(id);
      if (tvItemRevealContent == null) {
        break missingId;
      }

      id = R.id.tv_item_reveal_title;
      TextView tvItemRevealTitle = (TextView) rootView.findViewById(id);
      if (tvItemRevealTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException when bind is handed a view that is not a
      // ConstraintLayout, even if both TextViews were found.
      return new ViewItemTextRevealBinding((ConstraintLayout) rootView, tvItemRevealContent,
          tvItemRevealTitle);
    }
    // id still holds the lookup that failed, so a missing title with a present content yields a
    // message naming tv_item_reveal_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
