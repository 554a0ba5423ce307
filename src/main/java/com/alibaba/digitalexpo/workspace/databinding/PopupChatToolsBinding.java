/*
 * Binds the popup_chat_tools layout, whose root is a LinearLayoutCompat holding two text actions
 * and two triangle views. inflate builds the tree and defers to bind, which resolves the four
 * children in field order. The first id that cannot be found aborts binding with an exception
 * naming it, so no partial binding is ever returned and every field is non-null.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class PopupChatToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView toolCopy;

  @NonNull
  public final TextView toolTranslate;

  /**
   * The two triangle fields are typed as plain View, so binding only checks that they exist and
   * places no requirement on their concrete class.
   */
  @NonNull
  public final View viewInvertedTriangle;

  @NonNull
  public final View viewPositiveTriangle;

  private PopupChatToolsBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView toolCopy,
      @NonNull TextView toolTranslate, @NonNull View viewInvertedTriangle,
      @NonNull View viewPositiveTriangle) {
    this.rootView = rootView;
    this.toolCopy = toolCopy;
    this.toolTranslate = toolTranslate;
    this.viewInvertedTriangle = viewInvertedTriangle;
    this.viewPositiveTriangle = viewPositiveTriangle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChatToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChatToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, then added only when asked; parent
    // must not be null if attachToParent is true.
    View root = inflater.inflate(R.layout.popup_chat_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChatToolsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run copy, translate, inverted triangle, positive triangle; break at any step skips
    // the remaining lookups and leaves id at the one that was missing, which the message after the
    // block reports.
    missingId: {
      id = R.id.tool_copy;
      TextView toolCopy = rootView.findViewById(id);
      if (toolCopy == null) {
        break missingId;
      }

      id = R.id.tool_translate;
      TextView toolTranslate = rootView.findViewById(id);
      if (toolTranslate == null) {
        break missingId;
      }

      id = R.id.view_inverted_triangle;
      View viewInvertedTriangle = rootView.findViewById(id);
      if (viewInvertedTriangle == null) {
        break missingId;
      }

      id = R.id.view_positive_triangle;
      View viewPositiveTriangle = rootView.findViewById(id);
      if (viewPositiveTriangle == null) {
        break missingId;
      }

      // findViewById also matches the root itself, but the root must be a LinearLayoutCompat for
      // this cast to succeed.
      return new PopupChatToolsBinding((LinearLayoutCompat) rootView, toolCopy, toolTranslate,
          viewInvertedTriangle, viewPositiveTriangle);
    }
    // Reached only through a break, so id is always set to an id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
