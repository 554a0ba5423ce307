/*
 * Binds the activity_login layout: its root ConstraintLayout and fifteen child views, namely two
 * EditTexts, an ImageView, eight TextViews, a LinearLayout and three fields typed as plain View.
 * Both inflate overloads build the view tree and delegate to bind, which looks up the fifteen ids
 * one by one under the root. bind calls the private constructor only when all of them resolve. The
 * first id that resolves to nothing ends bind with a NullPointerException carrying its resource
 * name, so a binding is either complete or never created.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etLoginName;

  @NonNull
  public final ImageView ivAgreementSelect;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvChinese;

  @NonNull
  public final TextView tvCodeTip;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginNameTip;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Typed as plain View, so any view class under v_code_underline satisfies the lookup; the same
   * holds for the other two View fields.
   */
  @NonNull
  public final View vCodeUnderline;

  @NonNull
  public final View vLoginNameUnderline;

  /**
   * Declared as LinearLayout, so the element with id v_user_agreement must be a LinearLayout or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout vUserAgreement;

  @NonNull
  public final View vVerticalLine;

  /**
   * Private, with fifteen child parameters in the same order that bind passes them; only bind
   * calls it, after every lookup succeeds.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etLoginName, @NonNull ImageView ivAgreementSelect,
      @NonNull TextView tvAgreement, @NonNull TextView tvChinese, @NonNull TextView tvCodeTip,
      @NonNull TextView tvEnglish, @NonNull TextView tvLogin, @NonNull TextView tvLoginNameTip,
      @NonNull TextView tvSendCode, @NonNull TextView tvWelcome, @NonNull View vCodeUnderline,
      @NonNull View vLoginNameUnderline, @NonNull LinearLayout vUserAgreement,
      @NonNull View vVerticalLine) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etLoginName = etLoginName;
    this.ivAgreementSelect = ivAgreementSelect;
    this.tvAgreement = tvAgreement;
    this.tvChinese = tvChinese;
    this.tvCodeTip = tvCodeTip;
    this.tvEnglish = tvEnglish;
    this.tvLogin = tvLogin;
    this.tvLoginNameTip = tvLoginNameTip;
    this.tvSendCode = tvSendCode;
    this.tvWelcome = tvWelcome;
    this.vCodeUnderline = vCodeUnderline;
    this.vLoginNameUnderline = vLoginNameUnderline;
    this.vUserAgreement = vUserAgreement;
    this.vVerticalLine = vVerticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: nothing is attached, and the root's layout_
    // attributes get no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build LayoutParams for the root, but attach stays
    // false. addView below attaches instead, so bind always receives the inflated root itself. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so the first missing view can be reported.
    int id;
    // Example: if et_code and et_login_name are found but iv_agreement_select is missing, id holds
    // R.id.iv_agreement_select when the block breaks, the exception names it, and the remaining
    // twelve lookups are skipped.
    missingId: {
      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_login_name;
      EditText etLoginName = rootView.findViewById(id);
      if (etLoginName == null) {
        break missingId;
      }

      id = R.id.iv_agreement_select;
      ImageView ivAgreementSelect = rootView.findViewById(id);
      if (ivAgreementSelect == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_chinese;
      TextView tvChinese = rootView.findViewById(id);
      if (tvChinese == null) {
        break missingId;
      }

      id = R.id.tv_code_tip;
      TextView tvCodeTip = rootView.findViewById(id);
      if (tvCodeTip == null) {
        break missingId;
      }

      id = R.id.tv_english;
      TextView tvEnglish = rootView.findViewById(id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_name_tip;
      TextView tvLoginNameTip = rootView.findViewById(id);
      if (tvLoginNameTip == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = rootView.findViewById(id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = rootView.findViewById(id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.v_code_underline;
      // A plain View needs no narrowing cast, so this lookup fails only when the id is absent, not
      // when the type differs.
      View vCodeUnderline = rootView.findViewById(id);
      if (vCodeUnderline == null) {
        break missingId;
      }

      id = R.id.v_login_name_underline;
      View vLoginNameUnderline = rootView.findViewById(id);
      if (vLoginNameUnderline == null) {
        break missingId;
      }

      id = R.id.v_user_agreement;
      LinearLayout vUserAgreement = rootView.findViewById(id);
      if (vUserAgreement == null) {
        break missingId;
      }

      id = R.id.v_vertical_line;
      View vVerticalLine = rootView.findViewById(id);
      if (vVerticalLine == null) {
        break missingId;
      }

      // Reached only when all fifteen variables are non-null; the cast requires the root element
      // to be a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, etCode, etLoginName,
          ivAgreementSelect, tvAgreement, tvChinese, tvCodeTip, tvEnglish, tvLogin, tvLoginNameTip,
          tvSendCode, tvWelcome, vCodeUnderline, vLoginNameUnderline, vUserAgreement, vVerticalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
