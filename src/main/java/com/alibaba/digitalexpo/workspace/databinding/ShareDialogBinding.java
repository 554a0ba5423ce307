/*
 * Binds the share dialog layout's views to typed fields, so callers can reach the layout's text
 * views and row containers without looking each one up. Either inflate overload builds the view
 * tree from R.layout.share_dialog and passes it to bind, which finds each required view by id. A
 * failed lookup stops bind and throws with the missing id's resource name. All fields are final
 * and set once in the private constructor, so an instance only exists once every lookup has
 * succeeded.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class ShareDialogBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it, and it is the same object that vShareContainer
   * holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDingtalk;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWeibo;

  @NonNull
  public final LinearLayout vAlipay;

  @NonNull
  public final LinearLayout vDingtalk;

  @NonNull
  public final LinearLayout vQq;

  @NonNull
  public final ConstraintLayout vShareContainer;

  @NonNull
  public final LinearLayout vWechat;

  @NonNull
  public final LinearLayout vWeibo;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned non-null.
   */
  private ShareDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAlipay,
      @NonNull TextView tvCancel, @NonNull TextView tvDingtalk, @NonNull TextView tvQq,
      @NonNull TextView tvWechat, @NonNull TextView tvWeibo, @NonNull LinearLayout vAlipay,
      @NonNull LinearLayout vDingtalk, @NonNull LinearLayout vQq,
      @NonNull ConstraintLayout vShareContainer, @NonNull LinearLayout vWechat,
      @NonNull LinearLayout vWeibo) {
    this.rootView = rootView;
    this.tvAlipay = tvAlipay;
    this.tvCancel = tvCancel;
    this.tvDingtalk = tvDingtalk;
    this.tvQq = tvQq;
    this.tvWechat = tvWechat;
    this.tvWeibo = tvWeibo;
    this.vAlipay = vAlipay;
    this.vDingtalk = vDingtalk;
    this.vQq = vQq;
    this.vShareContainer = vShareContainer;
    this.vWechat = vWechat;
    this.vWeibo = vWeibo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes get no parent to build layout params
    // from; callers that need them should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params for the root.
    // Attaching is done separately below, so the inflated root, not the parent, is what bind
    // receives. If attachToParent is true with a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw with id still holding the failing id. For example, if tv_cancel is absent,
    // tv_alipay passes, id becomes R.id.tv_cancel, and the message names that id.
    missingId: {
      id = R.id.tv_alipay;
      TextView tvAlipay = rootView.findViewById(id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_dingtalk;
      TextView tvDingtalk = rootView.findViewById(id);
      if (tvDingtalk == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = rootView.findViewById(id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_weibo;
      TextView tvWeibo = rootView.findViewById(id);
      if (tvWeibo == null) {
        break missingId;
      }

      id = R.id.v_alipay;
      LinearLayout vAlipay = rootView.findViewById(id);
      if (vAlipay == null) {
        break missingId;
      }

      id = R.id.v_dingtalk;
      LinearLayout vDingtalk = rootView.findViewById(id);
      if (vDingtalk == null) {
        break missingId;
      }

      id = R.id.v_qq;
      LinearLayout vQq = rootView.findViewById(id);
      if (vQq == null) {
        break missingId;
      }

      // No lookup here: the root itself is this container. If the root is not a ConstraintLayout,
      // the cast throws ClassCastException before v_wechat and v_weibo are checked.
      ConstraintLayout vShareContainer = (ConstraintLayout) rootView;

      id = R.id.v_wechat;
      LinearLayout vWechat = rootView.findViewById(id);
      if (vWechat == null) {
        break missingId;
      }

      id = R.id.v_weibo;
      LinearLayout vWeibo = rootView.findViewById(id);
      if (vWeibo == null) {
        break missingId;
      }

      return new ShareDialogBinding((ConstraintLayout) rootView, tvAlipay, tvCancel, tvDingtalk,
          tvQq, tvWechat, tvWeibo, vAlipay, vDingtalk, vQq, vShareContainer, vWechat, vWeibo);
    }
    // getResourceName returns the qualified package:type/entry form, so the exception message
    // shows the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
