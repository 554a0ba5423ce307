/*
 * Binds the include_live_end_data_item layout: a LinearLayout holding a content text view and a
 * description text view. inflate builds a fresh tree and then calls bind.
 * IncludePushLiveEndBinding also calls bind directly on three included instances of this layout.
 * Because bind searches only beneath the view it is given, the same two child ids can repeat
 * across those instances without one lookup picking up another's views.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

/**
 * A view Binding
 */
public final class IncludeLiveEndDataItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEndDateContent;

  @NonNull
  public final TextView tvEndDateDesc;

  private IncludeLiveEndDataItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEndDateContent, @NonNull TextView tvEndDateDesc) {
    this.rootView = rootView;
    this.tvEndDateContent = tvEndDateContent;
    this.tvEndDateDesc = tvEndDateDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLiveEndDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root comes from this layout, not from parent; parent only supplies layout params unless
   * attachToParent asks for addView. That request needs a non-null parent.
   */
  @NonNull
  public static IncludeLiveEndDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_live_end_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLiveEndDataItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is recorded before its lookup, so a missing view is reported by name. The content
      // view is checked first, then the description view.
      id = R.id.tv_end_date_content;
      TextView tvEndDateContent = (TextView) rootView.findViewById(id);
      if (tvEndDateContent == null) {
        break missingId;
      }

      id = R.id.tv_end_date_desc;
      TextView tvEndDateDesc = (TextView) rootView.findViewById(id);
      if (tvEndDateDesc == null) {
        break missingId;
      }

      // The view passed in must itself be a LinearLayout. When bound from the enclosing screen,
      // this means the view found under the include id must be that layout's root.
      return new IncludeLiveEndDataItemBinding((LinearLayout) rootView, tvEndDateContent,
          tvEndDateDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
