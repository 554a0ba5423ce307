/*
 * Wraps the activity_contact2 layout by keeping eleven of its views in public final fields beside
 * a private ConstraintLayout root: two EditText fields, a Guideline, several TextViews and nested
 * ConstraintLayouts. inflate builds the tree and calls bind. bind runs eleven findViewById lookups
 * in a fixed order and either constructs the binding with every view or throws for the first id
 * not found. Instances hold no other state and do nothing after construction.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.workspace.R;

public final class ActivityContact2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etLoginName;

  /**
   * A Guideline is a ConstraintLayout helper but still a View, so findViewById returns it and bind
   * requires it like any other view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvCodeText;

  @NonNull
  public final TextView tvLoginNameText;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final ConstraintLayout vContact;

  /**
   * Typed as plain View, so any view class under v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final ConstraintLayout vSendCode;

  @NonNull
  public final CommonToolBar vTitle;

  /**
   * Argument order matches the field order and the lookup order in bind; keep the three in step
   * when adding a view.
   */
  private ActivityContact2Binding(@NonNull ConstraintLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etLoginName, @NonNull Guideline guideline, @NonNull TextView tvCodeText,
      @NonNull TextView tvLoginNameText, @NonNull TextView tvSendCode, @NonNull TextView tvSubmit,
      @NonNull ConstraintLayout vContact, @NonNull View vLine, @NonNull ConstraintLayout vSendCode,
      @NonNull CommonToolBar vTitle) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etLoginName = etLoginName;
    this.guideline = guideline;
    this.tvCodeText = tvCodeText;
    this.tvLoginNameText = tvLoginNameText;
    this.tvSendCode = tvSendCode;
    this.tvSubmit = tvSubmit;
    this.vContact = vContact;
    this.vLine = vLine;
    this.vSendCode = vSendCode;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContact2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContact2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; with false the inflater does not attach.
    // The following addView attaches when asked, so bind always gets the layout's root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_contact2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContact2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. If et_login_name is missing, et_code is found, id becomes
    // R.id.et_login_name, the break skips the remaining nine lookups, and the exception names
    // et_login_name.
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

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_code_text;
      TextView tvCodeText = rootView.findViewById(id);
      if (tvCodeText == null) {
        break missingId;
      }

      id = R.id.tv_login_name_text;
      TextView tvLoginNameText = rootView.findViewById(id);
      if (tvLoginNameText == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = rootView.findViewById(id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.v_contact;
      ConstraintLayout vContact = rootView.findViewById(id);
      if (vContact == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_send_code;
      ConstraintLayout vSendCode = rootView.findViewById(id);
      if (vSendCode == null) {
        break missingId;
      }

      id = R.id.v_title;
      CommonToolBar vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      return new ActivityContact2Binding((ConstraintLayout) rootView, etCode, etLoginName, guideline,
          tvCodeText, tvLoginNameText, tvSendCode, tvSubmit, vContact, vLine, vSendCode, vTitle);
    }
    // Converts the id of the failed lookup into its resource name so the message identifies the
    // view. A NullPointerException is thrown because a view required by a @NonNull field is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
