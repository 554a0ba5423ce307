/*
 * Gives typed access to the views of the pass screen layout, whose root is a ConstraintLayout.
 * inflate creates the layout and passes its root to bind. bind looks up each required child by id
 * in a fixed order and builds the holder only if every lookup succeeds; otherwise it throws,
 * naming the first id it could not find. Callers show getRoot as the content view and reach
 * children through the public fields instead of repeating lookups.
 */
package com.alibaba.digitalexpo.pass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.biz.widget.EmptyView;
import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.pass.R;

public final class ActivityPassBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnIdCardVerify;

  @NonNull
  public final FrameLayout btnRealPersonVerify;

  @NonNull
  public final TextView btnSwitch;

  @NonNull
  public final FrameLayout btnTicketVerify;

  @NonNull
  public final CommonToolBar ctbTitle;

  @NonNull
  public final View ctbTitleBackground;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final FragmentContainerView fcvContainer;

  @NonNull
  public final View llBottom;

  @NonNull
  public final TextView tvIdCardVerify;

  @NonNull
  public final TextView tvRealPersonVerify;

  @NonNull
  public final TextView tvTicketVerify;

  @NonNull
  public final View viewBackgroundMark;

  /**
   * The constructor is private, so an instance only exists after bind has found every view.
   */
  private ActivityPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnIdCardVerify, @NonNull FrameLayout btnRealPersonVerify,
      @NonNull TextView btnSwitch, @NonNull FrameLayout btnTicketVerify,
      @NonNull CommonToolBar ctbTitle, @NonNull View ctbTitleBackground,
      @NonNull EmptyView emptyView, @NonNull FragmentContainerView fcvContainer,
      @NonNull View llBottom, @NonNull TextView tvIdCardVerify, @NonNull TextView tvRealPersonVerify,
      @NonNull TextView tvTicketVerify, @NonNull View viewBackgroundMark) {
    this.rootView = rootView;
    this.btnIdCardVerify = btnIdCardVerify;
    this.btnRealPersonVerify = btnRealPersonVerify;
    this.btnSwitch = btnSwitch;
    this.btnTicketVerify = btnTicketVerify;
    this.ctbTitle = ctbTitle;
    this.ctbTitleBackground = ctbTitleBackground;
    this.emptyView = emptyView;
    this.fcvContainer = fcvContainer;
    this.llBottom = llBottom;
    this.tvIdCardVerify = tvIdCardVerify;
    this.tvRealPersonVerify = tvRealPersonVerify;
    this.tvTicketVerify = tvTicketVerify;
    this.viewBackgroundMark = viewBackgroundMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout parameters are not
   * resolved against a container.
   */
  @NonNull
  public static ActivityPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. Attaching is then done by hand, which keeps the returned view the same in both
    // cases.
    View root = inflater.inflate(R.layout.activity_pass, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // A labeled block: any failed lookup breaks out to the error path after it. The block can only
    // be left normally through its return, so reaching the lines after it always means a view was
    // missing.
    missingId: {
      id = R.id.btn_id_card_verify;
      FrameLayout btnIdCardVerify = rootView.findViewById(id);
      if (btnIdCardVerify == null) {
        break missingId;
      }

      id = R.id.btn_real_person_verify;
      FrameLayout btnRealPersonVerify = rootView.findViewById(id);
      if (btnRealPersonVerify == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      TextView btnSwitch = rootView.findViewById(id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.btn_ticket_verify;
      FrameLayout btnTicketVerify = rootView.findViewById(id);
      if (btnTicketVerify == null) {
        break missingId;
      }

      id = R.id.ctb_title;
      CommonToolBar ctbTitle = rootView.findViewById(id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.ctb_title_background;
      View ctbTitleBackground = rootView.findViewById(id);
      if (ctbTitleBackground == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fcv_container;
      FragmentContainerView fcvContainer = rootView.findViewById(id);
      if (fcvContainer == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      View llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_id_card_verify;
      TextView tvIdCardVerify = rootView.findViewById(id);
      if (tvIdCardVerify == null) {
        break missingId;
      }

      id = R.id.tv_real_person_verify;
      TextView tvRealPersonVerify = rootView.findViewById(id);
      if (tvRealPersonVerify == null) {
        break missingId;
      }

      id = R.id.tv_ticket_verify;
      TextView tvTicketVerify = rootView.findViewById(id);
      if (tvTicketVerify == null) {
        break missingId;
      }

      id = R.id.view_background_mark;
      View viewBackgroundMark = rootView.findViewById(id);
      if (viewBackgroundMark == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a view of another class
      // passed to bind fails here with ClassCastException.
      return new ActivityPassBinding((ConstraintLayout) rootView, btnIdCardVerify,
          btnRealPersonVerify, btnSwitch, btnTicketVerify, ctbTitle, ctbTitleBackground, emptyView,
          fcvContainer, llBottom, tvIdCardVerify, tvRealPersonVerify, tvTicketVerify,
          viewBackgroundMark);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if the first
    // button were absent, the message would end in id/btn_id_card_verify.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException because otherwise a field declared non-null would be left
    // empty.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
