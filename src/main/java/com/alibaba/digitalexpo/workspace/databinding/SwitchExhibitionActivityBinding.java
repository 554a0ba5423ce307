/*
 * Binds the layout used for switching exhibitions, which holds a RecyclerView, a submit text view
 * and a CommonToolBar inside a ConstraintLayout root. The inflate overloads build the tree from
 * R.layout.switch_exhibition_activity and hand it to bind. bind checks each required view in order
 * and throws a NullPointerException naming the first id it cannot find.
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

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.workspace.R;

public final class SwitchExhibitionActivityBinding implements ViewBinding {
  /**
   * The root ConstraintLayout; vContainer refers to this same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSwitch;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final ConstraintLayout vContainer;

  @NonNull
  public final CommonToolBar vTitle;

  /**
   * Only bind calls this, after all three lookups succeed.
   */
  private SwitchExhibitionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSwitch, @NonNull TextView tvSubmit,
      @NonNull ConstraintLayout vContainer, @NonNull CommonToolBar vTitle) {
    this.rootView = rootView;
    this.rvSwitch = rvSwitch;
    this.tvSubmit = tvSubmit;
    this.vContainer = vContainer;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchExhibitionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchExhibitionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the root itself; when asked, it
    // is added to the parent on the next line, and a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.switch_exhibition_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchExhibitionActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result breaks to the code after this block, where id names the view that was not
    // found; the return is reached only if rv_switch, tv_submit and v_title all exist.
    missingId: {
      id = R.id.rv_switch;
      RecyclerView rvSwitch = rootView.findViewById(id);
      if (rvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // vContainer is the root cast, not a child found by id, so it needs no null check; a root of
      // another type throws ClassCastException instead.
      ConstraintLayout vContainer = (ConstraintLayout) rootView;

      id = R.id.v_title;
      CommonToolBar vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      return new SwitchExhibitionActivityBinding((ConstraintLayout) rootView, rvSwitch, tvSubmit,
          vContainer, vTitle);
    }
    // Reached only by a break, so id is always the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
