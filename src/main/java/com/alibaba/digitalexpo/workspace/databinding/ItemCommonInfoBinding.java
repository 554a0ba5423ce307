/*
 * Gives typed access to the five text views of the item_common_info layout: category, info text,
 * name, next and price. inflate builds the view tree and passes it to bind. bind looks up each
 * text view by id and returns the binding, or throws naming the first id it could not find. Every
 * field is set once in the constructor and never changes.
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

public final class ItemCommonInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvInfoText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrice;

  private ItemCommonInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCategory,
      @NonNull TextView tvInfoText, @NonNull TextView tvName, @NonNull TextView tvNext,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvCategory = tvCategory;
    this.tvInfoText = tvInfoText;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards keeps the parent-derived layout
    // params. A null parent with attachToParent true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_common_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run category, info text, name, next, price and stop at the first miss. If tv_name
    // and tv_price are both absent, id holds tv_name at the break. getResourceName then turns it
    // into a name of the form package:id/tv_name for the message.
    missingId: {
      id = R.id.tv_category;
      TextView tvCategory = (TextView) rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_info_text;
      TextView tvInfoText = (TextView) rootView.findViewById(id);
      if (tvInfoText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemCommonInfoBinding((ConstraintLayout) rootView, tvCategory, tvInfoText, tvName,
          tvNext, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
