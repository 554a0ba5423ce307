/*
 * Gives typed access to the sixteen child views of the fragment_mine layout, whose root is a
 * LinearLayout. They are two ConstraintLayout Groups, two image views, six text views, a plain
 * View, four CommonItemViews and a nested ConstraintLayout. Both inflate methods end in bind,
 * which resolves the ids one by one in the same order as the fields and stops at the first lookup
 * that returns null. Only when all sixteen are found is the private constructor called, so every
 * public field of a returned instance is non-null.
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
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.view.CommonItemView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Group groupCompany;

  @NonNull
  public final Group groupUser;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvCompanyContact;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserCompanyName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserRoleInfo;

  @NonNull
  public final View vBar;

  @NonNull
  public final CommonItemView vBrand;

  @NonNull
  public final CommonItemView vOrganization;

  @NonNull
  public final ConstraintLayout vPersonal;

  @NonNull
  public final CommonItemView vPromote;

  @NonNull
  public final CommonItemView vSetting;

  /**
   * Private, so instances come only from bind after every lookup succeeded.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull Group groupCompany,
      @NonNull Group groupUser, @NonNull ImageView ivAvatar, @NonNull ImageView ivNext,
      @NonNull TextView tvCompanyContact, @NonNull TextView tvCompanyName,
      @NonNull TextView tvTitle, @NonNull TextView tvUserCompanyName,
      @NonNull TextView tvUserName, @NonNull TextView tvUserRoleInfo, @NonNull View vBar,
      @NonNull CommonItemView vBrand, @NonNull CommonItemView vOrganization,
      @NonNull ConstraintLayout vPersonal, @NonNull CommonItemView vPromote,
      @NonNull CommonItemView vSetting) {
    this.rootView = rootView;
    this.groupCompany = groupCompany;
    this.groupUser = groupUser;
    this.ivAvatar = ivAvatar;
    this.ivNext = ivNext;
    this.tvCompanyContact = tvCompanyContact;
    this.tvCompanyName = tvCompanyName;
    this.tvTitle = tvTitle;
    this.tvUserCompanyName = tvUserCompanyName;
    this.tvUserName = tvUserName;
    this.tvUserRoleInfo = tvUserRoleInfo;
    this.vBar = vBar;
    this.vBrand = vBrand;
    this.vOrganization = vOrganization;
    this.vPersonal = vPersonal;
    this.vPromote = vPromote;
    this.vSetting = vSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout root's layout params are dropped and the result is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag below; passing true here would make the inflater return the
    // parent instead of this root.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.group_company;
      // Each typed lookup casts the found view to the declared type. A view with this id but
      // another class therefore throws ClassCastException rather than breaking out.
      Group groupCompany = rootView.findViewById(id);
      if (groupCompany == null) {
        break missingId;
      }

      id = R.id.group_user;
      Group groupUser = rootView.findViewById(id);
      if (groupUser == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tv_company_contact;
      TextView tvCompanyContact = rootView.findViewById(id);
      if (tvCompanyContact == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_company_name;
      TextView tvUserCompanyName = rootView.findViewById(id);
      if (tvUserCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_role_info;
      TextView tvUserRoleInfo = rootView.findViewById(id);
      if (tvUserRoleInfo == null) {
        break missingId;
      }

      id = R.id.v_bar;
      // Any view class with this id is accepted, since the variable is a plain View.
      View vBar = rootView.findViewById(id);
      if (vBar == null) {
        break missingId;
      }

      id = R.id.v_brand;
      CommonItemView vBrand = rootView.findViewById(id);
      if (vBrand == null) {
        break missingId;
      }

      id = R.id.v_organization;
      CommonItemView vOrganization = rootView.findViewById(id);
      if (vOrganization == null) {
        break missingId;
      }

      id = R.id.v_personal;
      ConstraintLayout vPersonal = rootView.findViewById(id);
      if (vPersonal == null) {
        break missingId;
      }

      id = R.id.v_promote;
      CommonItemView vPromote = rootView.findViewById(id);
      if (vPromote == null) {
        break missingId;
      }

      id = R.id.v_setting;
      CommonItemView vSetting = rootView.findViewById(id);
      if (vSetting == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Swapping two same-typed
      // views, such as two of the TextViews, would still compile and give fields the wrong views.
      return new FragmentMineBinding((LinearLayout) rootView, groupCompany, groupUser, ivAvatar,
          ivNext, tvCompanyContact, tvCompanyName, tvTitle, tvUserCompanyName, tvUserName,
          tvUserRoleInfo, vBar, vBrand, vOrganization, vPersonal, vPromote, vSetting);
    }
    // id holds whichever lookup failed; for example, it is v_setting if only that view is absent.
    // getResourceName makes it readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
