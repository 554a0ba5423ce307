/*
 * Gives typed access to the views of the view_commom_search layout: a clear button, an editable
 * search field and a text view beside it. inflate builds the layout without attaching it,
 * optionally adds it to the parent, and hands it to bind. bind resolves the three children by id
 * in a fixed order and reports the first missing one by its resource name. It treats the root
 * itself as clRoot, so the root must be a ConstraintLayout.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

/**
 * Typed references for R.layout.view_commom_search. The root carries the id cl_root, so clRoot is
 * the root view itself.
 */
public final class ViewCommomSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSearchClear;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView etSearchDisable;

  private ViewCommomSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnSearchClear, @NonNull ConstraintLayout clRoot,
      @NonNull EditText etSearch, @NonNull TextView etSearchDisable) {
    this.rootView = rootView;
    this.btnSearchClear = btnSearchClear;
    this.clRoot = clRoot;
    this.etSearch = etSearch;
    this.etSearchDisable = etSearchDisable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommomSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that the returned view is the layout root itself; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_commom_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommomSearchBinding bind(@NonNull View rootView) {
    int id;
    // On each failed lookup, id still holds the id that was searched for, so the exception after
    // this block names exactly that view.
    missingId: {
      id = R.id.btn_search_clear;
      ImageView btnSearchClear = rootView.findViewById(id);
      if (btnSearchClear == null) {
        break missingId;
      }

      // clRoot needs no lookup because the root is that view, so it can never be the missing one;
      // a root of another type throws ClassCastException here.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.et_search_disable;
      TextView etSearchDisable = rootView.findViewById(id);
      if (etSearchDisable == null) {
        break missingId;
      }

      return new ViewCommomSearchBinding((ConstraintLayout) rootView, btnSearchClear, clRoot,
          etSearch, etSearchDisable);
    }
    // getResourceName turns the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
