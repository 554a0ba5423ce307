/*
 * Binds the ticket verification layout: a RecyclerView, two text views, a ConstraintLayout Group
 * and a CommonToolBar under a ConstraintLayout root. inflate builds the tree from
 * R.layout.ticket_verification_activity and passes it to bind. bind resolves the children by id in
 * a fixed order and throws a NullPointerException naming the first missing one. vContainer is not
 * a child: it is the root itself.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.workspace.R;

public final class TicketVerificationActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSwitch;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTips;

  /**
   * Holds the same object as rootView, exposed under a public name.
   */
  @NonNull
  public final ConstraintLayout vContainer;

  /**
   * A ConstraintLayout Group is a helper that applies its visibility to the views it references,
   * so changing it can show or hide several views at once.
   */
  @NonNull
  public final Group vGroup;

  @NonNull
  public final CommonToolBar vTitle;

  /**
   * Private; bind creates instances only after five lookups succeed and the root has been cast.
   */
  private TicketVerificationActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSwitch, @NonNull TextView tvStart, @NonNull TextView tvTips,
      @NonNull ConstraintLayout vContainer, @NonNull Group vGroup, @NonNull CommonToolBar vTitle) {
    this.rootView = rootView;
    this.rvSwitch = rvSwitch;
    this.tvStart = tvStart;
    this.tvTips = tvTips;
    this.vContainer = vContainer;
    this.vGroup = vGroup;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketVerificationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketVerificationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; the root is attached below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ticket_verification_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketVerificationActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of the labeled block, skips the return and reaches the throw
    // while id still holds the failing id; for instance, a missing tv_tips leaves id as
    // R.id.tv_tips.
    missingId: {
      id = R.id.rv_switch;
      RecyclerView rvSwitch = rootView.findViewById(id);
      if (rvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it comes between tv_tips and v_group without
      // touching id; a root of another type throws ClassCastException here.
      ConstraintLayout vContainer = (ConstraintLayout) rootView;

      id = R.id.v_group;
      Group vGroup = rootView.findViewById(id);
      if (vGroup == null) {
        break missingId;
      }

      id = R.id.v_title;
      CommonToolBar vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      return new TicketVerificationActivityBinding((ConstraintLayout) rootView, rvSwitch, tvStart,
          tvTips, vContainer, vGroup, vTitle);
    }
    // Turns the failing integer id into its qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
