/*
 * Wraps the item_exhibition_area layout: a ConstraintLayout root holding a RecyclerView and a
 * TextView that callers reach through final fields. Both inflate overloads build the view tree and
 * hand it to bind, which can also wrap a view inflated elsewhere.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class ItemExhibitionAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBooth;

  @NonNull
  public final TextView tvBoothName;

  private ItemExhibitionAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBooth, @NonNull TextView tvBoothName) {
    this.rootView = rootView;
    this.rvBooth = rvBooth;
    this.tvBoothName = tvBoothName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExhibitionAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExhibitionAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes LayoutInflater return the item root itself rather
    // than the parent, while still taking layout params from parent. Attaching happens separately
    // below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_exhibition_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExhibitionAreaBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing child, checked
    // in the order rv_booth then tv_booth_name.
    missingId: {
      id = R.id.rv_booth;
      RecyclerView rvBooth = rootView.findViewById(id);
      if (rvBooth == null) {
        break missingId;
      }

      id = R.id.tv_booth_name;
      TextView tvBoothName = rootView.findViewById(id);
      if (tvBoothName == null) {
        break missingId;
      }

      return new ItemExhibitionAreaBinding((ConstraintLayout) rootView, rvBooth, tvBoothName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
