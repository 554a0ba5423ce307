/*
 * Holds typed references to the views of the exhibition staff officer fragment layout, whose root
 * is a LinearLayout. A caller either inflates the layout through one of the two inflate methods or
 * passes an already inflated view to bind. Both paths end in bind, which resolves sixteen child
 * views by resource ID and hands them, with the root, to the private constructor. The fields are
 * final, so a binding always reflects the views found when bind ran.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class ExhibitionStaffOfficerFragmentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fcvContainer;

  @NonNull
  public final ImageView ivExhibitionAvatar;

  @NonNull
  public final ImageView ivExhibitionEmpty;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final ImageView ivSwitchExhibition;

  @NonNull
  public final RecyclerView rvNavigationFirst;

  @NonNull
  public final RecyclerView rvNavigationSecond;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvExhibitionName;

  @NonNull
  public final TextView tvExhibitionTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBar;

  /**
   * Typed as SwipeRefreshLayout, so if the view under v_empty is another class, bind fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final SwipeRefreshLayout vEmpty;

  /**
   * A ConstraintLayout Group helper; bind looks it up like any other view, and it must be present.
   */
  @NonNull
  public final Group vGroup;

  @NonNull
  public final View vLine;

  @NonNull
  public final ConstraintLayout vTitle;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before it
   * is stored.
   */
  private ExhibitionStaffOfficerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fcvContainer, @NonNull ImageView ivExhibitionAvatar,
      @NonNull ImageView ivExhibitionEmpty, @NonNull ImageView ivShadow,
      @NonNull ImageView ivSwitchExhibition, @NonNull RecyclerView rvNavigationFirst,
      @NonNull RecyclerView rvNavigationSecond, @NonNull TextView tvContact,
      @NonNull TextView tvExhibitionName, @NonNull TextView tvExhibitionTip,
      @NonNull TextView tvTitle, @NonNull View vBar, @NonNull SwipeRefreshLayout vEmpty,
      @NonNull Group vGroup, @NonNull View vLine, @NonNull ConstraintLayout vTitle) {
    this.rootView = rootView;
    this.fcvContainer = fcvContainer;
    this.ivExhibitionAvatar = ivExhibitionAvatar;
    this.ivExhibitionEmpty = ivExhibitionEmpty;
    this.ivShadow = ivShadow;
    this.ivSwitchExhibition = ivSwitchExhibition;
    this.rvNavigationFirst = rvNavigationFirst;
    this.rvNavigationSecond = rvNavigationSecond;
    this.tvContact = tvContact;
    this.tvExhibitionName = tvExhibitionName;
    this.tvExhibitionTip = tvExhibitionTip;
    this.tvTitle = tvTitle;
    this.vBar = vBar;
    this.vEmpty = vEmpty;
    this.vGroup = vGroup;
    this.vLine = vLine;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and is attached nowhere.
   */
  @NonNull
  public static ExhibitionStaffOfficerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExhibitionStaffOfficerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // stays false here and is done below, so the returned view is always the layout root and never
    // the parent.
    View root = inflater.inflate(R.layout.exhibition_staff_officer_fragment, parent, false);
    // When attachToParent is true the parent must be non-null; otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitionStaffOfficerFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Labeled block: a lookup that returns null breaks out with id still holding the failed ID, so
    // only the first missing view is reported. Example: if iv_shadow is absent, the lookups for
    // fcv_container through iv_exhibition_empty succeed, id is set to R.id.iv_shadow, and the
    // break skips the constructor.
    missingId: {
      id = R.id.fcv_container;
      FragmentContainerView fcvContainer = rootView.findViewById(id);
      if (fcvContainer == null) {
        break missingId;
      }

      id = R.id.iv_exhibition_avatar;
      ImageView ivExhibitionAvatar = rootView.findViewById(id);
      if (ivExhibitionAvatar == null) {
        break missingId;
      }

      id = R.id.iv_exhibition_empty;
      ImageView ivExhibitionEmpty = rootView.findViewById(id);
      if (ivExhibitionEmpty == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      ImageView ivShadow = rootView.findViewById(id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.iv_switch_exhibition;
      ImageView ivSwitchExhibition = rootView.findViewById(id);
      if (ivSwitchExhibition == null) {
        break missingId;
      }

      id = R.id.rv_navigation_first;
      RecyclerView rvNavigationFirst = rootView.findViewById(id);
      if (rvNavigationFirst == null) {
        break missingId;
      }

      id = R.id.rv_navigation_second;
      RecyclerView rvNavigationSecond = rootView.findViewById(id);
      if (rvNavigationSecond == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_exhibition_name;
      TextView tvExhibitionName = rootView.findViewById(id);
      if (tvExhibitionName == null) {
        break missingId;
      }

      id = R.id.tv_exhibition_tip;
      TextView tvExhibitionTip = rootView.findViewById(id);
      if (tvExhibitionTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bar;
      View vBar = rootView.findViewById(id);
      if (vBar == null) {
        break missingId;
      }

      id = R.id.v_empty;
      SwipeRefreshLayout vEmpty = rootView.findViewById(id);
      if (vEmpty == null) {
        break missingId;
      }

      id = R.id.v_group;
      Group vGroup = rootView.findViewById(id);
      if (vGroup == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_title;
      ConstraintLayout vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if the
      // view given to bind is not a LinearLayout.
      return new ExhibitionStaffOfficerFragmentBinding((LinearLayout) rootView, fcvContainer,
          ivExhibitionAvatar, ivExhibitionEmpty, ivShadow, ivSwitchExhibition, rvNavigationFirst,
          rvNavigationSecond, tvContact, tvExhibitionName, tvExhibitionTip, tvTitle, vBar, vEmpty,
          vGroup, vLine, vTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
