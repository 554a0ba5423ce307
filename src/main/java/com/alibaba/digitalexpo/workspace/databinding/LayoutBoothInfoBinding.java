/*
 * Binds the layout_booth_info layout, which is a ConstraintLayout root holding two TextViews found
 * by tv_booth_number_text and tv_booth_type_text. inflate creates the view and delegates to bind.
 * bind checks both IDs in turn and only then builds the object, so a binding always has both text
 * views.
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

public final class LayoutBoothInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBoothNumberText;

  @NonNull
  public final TextView tvBoothTypeText;

  private LayoutBoothInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBoothNumberText, @NonNull TextView tvBoothTypeText) {
    this.rootView = rootView;
    this.tvBoothNumberText = tvBoothNumberText;
    this.tvBoothTypeText = tvBoothTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBoothInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBoothInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_booth_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBoothInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one shared exit for every failed lookup, so the exception is built
    // only once.
    missingId: {
      id = R.id.tv_booth_number_text;
      TextView tvBoothNumberText = rootView.findViewById(id);
      if (tvBoothNumberText == null) {
        break missingId;
      }

      // Reached only after the number view was found; if both views are missing, the error names
      // tv_booth_number_text because it is checked first.
      id = R.id.tv_booth_type_text;
      TextView tvBoothTypeText = rootView.findViewById(id);
      if (tvBoothTypeText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found.
      return new LayoutBoothInfoBinding((ConstraintLayout) rootView, tvBoothNumberText,
          tvBoothTypeText);
    }
    // getResourceName needs the view's Resources to turn the int ID into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
