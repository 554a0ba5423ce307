/*
 * Wraps one inflated item_organization layout, exposing its single info text view. The inflate
 * overloads create the ConstraintLayout root and pass it to bind. bind returns the binding when
 * tv_item_info is found and otherwise throws a NullPointerException naming the missing ID.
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

public final class ItemOrganizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemInfo;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private ItemOrganizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemInfo) {
    this.rootView = rootView;
    this.tvItemInfo = tvItemInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_organization, parent, false);
    // Attaching is a separate step, so bind always receives the inflated root, never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrganizationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is the only required view; its absence is the one way bind can fail before the cast.
      id = R.id.tv_item_info;
      TextView tvItemInfo = rootView.findViewById(id);
      if (tvItemInfo == null) {
        break missingId;
      }

      return new ItemOrganizationBinding((ConstraintLayout) rootView, tvItemInfo);
    }
    // The ID is turned into its full resource name so that the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
