/*
 * Holds typed references to the picker layout's two text views, a LinearLayout and a RecyclerView,
 * under a ConstraintLayout root. Inflating through either inflate method and handing an inflated
 * root to bind both end in bind. Bind looks up the four ids in order and builds the holder only
 * when none is missing.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class FragmentPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final RecyclerView rvPicker;

  private FragmentPickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnReset,
      @NonNull TextView btnSubmit, @NonNull LinearLayout llBottomBar,
      @NonNull RecyclerView rvPicker) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.llBottomBar = llBottomBar;
    this.rvPicker = rvPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns this root, not the parent, because attaching is off here and done below
    // when asked.
    View root = inflater.inflate(R.layout.fragment_picker, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if the flag is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.btn_reset;
      TextView btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = rootView.findViewById(id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.rv_picker;
      RecyclerView rvPicker = rootView.findViewById(id);
      if (rvPicker == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentPickerBinding((ConstraintLayout) rootView, btnReset, btnSubmit,
          llBottomBar, rvPicker);
    }
    // The exception text is the prefix followed by the resource name of the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
