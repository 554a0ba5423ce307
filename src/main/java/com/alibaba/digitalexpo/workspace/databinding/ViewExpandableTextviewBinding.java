/*
 * Holds the views of the view_expandable_textview layout so callers reach its two TextViews
 * through fields rather than repeated lookups. Both inflate overloads build the tree and pass it
 * to bind, which resolves each required child by id and fails with an exception naming the first
 * one absent.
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

public final class ViewExpandableTextviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView expandCollapse;

  @NonNull
  public final TextView expandableText;

  private ViewExpandableTextviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView expandCollapse, @NonNull TextView expandableText) {
    this.rootView = rootView;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpandableTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpandableTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the parent only supplies layout params for the root. Attaching is
    // done below and only on request, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_expandable_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpandableTextviewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding that child's id. So if
    // expand_collapse is found but expandable_text is not, the message names expandable_text.
    missingId: {
      id = R.id.expand_collapse;
      TextView expandCollapse = (TextView) rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = (TextView) rootView.findViewById(id);
      if (expandableText == null) {
        break missingId;
      }

      return new ViewExpandableTextviewBinding((ConstraintLayout) rootView, expandCollapse,
          expandableText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
