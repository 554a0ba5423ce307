/*
 * Holds typed references to a send row: a TextView button, an EditText and an underline View, all
 * inside a ConstraintLayout root. The inflate overloads only create the root view and hand it to
 * bind, while bind can also take a root that was inflated elsewhere. bind looks up each view by ID
 * and throws if any is absent, so a constructed instance never holds a null field.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class ViewSendEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final View viewUnderline;

  private ViewSendEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSend,
      @NonNull EditText etContent, @NonNull View viewUnderline) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etContent = etContent;
    this.viewUnderline = viewUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is not attached and gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSendEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply layout params while the
    // returned view stays the inflated root rather than the parent. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_send_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSendEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its null check, so a break reaches the throw with id naming the
    // view that was not found. For example, a missing et_content leaves id at R.id.et_content.
    missingId: {
      id = R.id.btn_send;
      TextView btnSend = (TextView) rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.view_underline;
      View viewUnderline = rootView.findViewById(id);
      if (viewUnderline == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new ViewSendEditBinding((ConstraintLayout) rootView, btnSend, etContent,
          viewUnderline);
    }
    // Reached only through a break. The resource name has the form package:id/entry, so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
