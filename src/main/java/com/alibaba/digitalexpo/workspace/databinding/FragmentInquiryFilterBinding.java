/*
 * Holds typed references to the three text views of the fragment_inquiry_filter layout, under a
 * FrameLayout root. Both inflate methods end in bind. Bind looks up each child by id in a fixed
 * order and returns the holder only when all three are found. Otherwise it throws, giving the
 * resource name of the first id it could not find.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class FragmentInquiryFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvFilter0;

  @NonNull
  public final TextView tvFilter1;

  @NonNull
  public final TextView tvFilter2;

  private FragmentInquiryFilterBinding(@NonNull FrameLayout rootView, @NonNull TextView tvFilter0,
      @NonNull TextView tvFilter1, @NonNull TextView tvFilter2) {
    this.rootView = rootView;
    this.tvFilter0 = tvFilter0;
    this.tvFilter1 = tvFilter1;
    this.tvFilter2 = tvFilter2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInquiryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInquiryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params, while attaching stays
    // under the flag below.
    View root = inflater.inflate(R.layout.fragment_inquiry_filter, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInquiryFilterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.tv_filter_0;
      TextView tvFilter0 = rootView.findViewById(id);
      if (tvFilter0 == null) {
        break missingId;
      }

      id = R.id.tv_filter_1;
      TextView tvFilter1 = rootView.findViewById(id);
      if (tvFilter1 == null) {
        break missingId;
      }

      id = R.id.tv_filter_2;
      TextView tvFilter2 = rootView.findViewById(id);
      if (tvFilter2 == null) {
        break missingId;
      }

      return new FragmentInquiryFilterBinding((FrameLayout) rootView, tvFilter0, tvFilter1,
          tvFilter2);
    }
    // id still holds the id whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
