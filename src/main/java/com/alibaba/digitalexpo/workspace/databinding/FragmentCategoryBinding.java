/*
 * Binds the category fragment layout: a ConstraintLayout root with a RecyclerView and a
 * LinearLayout holding two TextViews. Callers use inflate or pass an existing view to bind. bind
 * looks up the four children in a fixed order and builds the binding only when all four are found;
 * otherwise it throws, naming the first ID it could not find.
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

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so any TextView or subclass under btn_reset satisfies bind.
   */
  @NonNull
  public final TextView btnReset;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final RecyclerView rvCategory;

  private FragmentCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnReset,
      @NonNull TextView btnSubmit, @NonNull LinearLayout llBottomBar,
      @NonNull RecyclerView rvCategory) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.llBottomBar = llBottomBar;
    this.rvCategory = rvCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater compute layout params for the root. The root is
    // attached below only when asked, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Order matters only for the error: if both btn_submit and rv_category are missing, the
    // message names btn_submit because it is checked first.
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

      id = R.id.rv_category;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentCategoryBinding((ConstraintLayout) rootView, btnReset, btnSubmit,
          llBottomBar, rvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
