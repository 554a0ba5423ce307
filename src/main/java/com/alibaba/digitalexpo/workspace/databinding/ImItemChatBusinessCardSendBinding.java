/*
 * Binds the sent business-card chat item: a ConstraintLayout root with a button TextView, four
 * icons, four detail TextViews, an inner ConstraintLayout and a divider view. inflate creates the
 * tree from R.layout.im_item_chat_business_card_send and passes it to bind. bind resolves all
 * eleven ids once and returns them as final fields. The fields and lookup order mirror
 * ImItemChatBusinessCardReceiveBinding, and only the layout resource differs.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

public final class ImItemChatBusinessCardSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so the layout element under this id must be a TextView or one of its
   * subclasses.
   */
  @NonNull
  public final TextView btnBusinessCard;

  @NonNull
  public final ImageView ivContactEmail;

  @NonNull
  public final ImageView ivContactMobile;

  @NonNull
  public final ImageView ivContactName;

  @NonNull
  public final ImageView ivEnterprise;

  @NonNull
  public final TextView msgContactEmail;

  @NonNull
  public final TextView msgContactMobile;

  @NonNull
  public final TextView msgContactName;

  /**
   * The inner container is a ConstraintLayout here. In the request item the same id is bound as a
   * LinearLayoutCompat.
   */
  @NonNull
  public final ConstraintLayout msgContentParent;

  @NonNull
  public final TextView msgEnterprise;

  /**
   * Held as a plain View. Only generic View operations apply without a cast.
   */
  @NonNull
  public final View viewBusinessCardLine;

  private ImItemChatBusinessCardSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBusinessCard, @NonNull ImageView ivContactEmail,
      @NonNull ImageView ivContactMobile, @NonNull ImageView ivContactName,
      @NonNull ImageView ivEnterprise, @NonNull TextView msgContactEmail,
      @NonNull TextView msgContactMobile, @NonNull TextView msgContactName,
      @NonNull ConstraintLayout msgContentParent, @NonNull TextView msgEnterprise,
      @NonNull View viewBusinessCardLine) {
    this.rootView = rootView;
    this.btnBusinessCard = btnBusinessCard;
    this.ivContactEmail = ivContactEmail;
    this.ivContactMobile = ivContactMobile;
    this.ivContactName = ivContactName;
    this.ivEnterprise = ivEnterprise;
    this.msgContactEmail = msgContactEmail;
    this.msgContactMobile = msgContactMobile;
    this.msgContactName = msgContactName;
    this.msgContentParent = msgContentParent;
    this.msgEnterprise = msgEnterprise;
    this.viewBusinessCardLine = viewBusinessCardLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemChatBusinessCardSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container, so the root's own layout params from a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemChatBusinessCardSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done manually below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.im_item_chat_business_card_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemChatBusinessCardSendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup records its id before searching. A break therefore reports the first id in
    // field order that the layout lacks, for example R.id.msg_contact_mobile if that is the
    // earliest absent view.
    missingId: {
      id = R.id.btn_business_card;
      TextView btnBusinessCard = rootView.findViewById(id);
      if (btnBusinessCard == null) {
        break missingId;
      }

      id = R.id.iv_contact_email;
      ImageView ivContactEmail = rootView.findViewById(id);
      if (ivContactEmail == null) {
        break missingId;
      }

      id = R.id.iv_contact_mobile;
      ImageView ivContactMobile = rootView.findViewById(id);
      if (ivContactMobile == null) {
        break missingId;
      }

      id = R.id.iv_contact_name;
      ImageView ivContactName = rootView.findViewById(id);
      if (ivContactName == null) {
        break missingId;
      }

      id = R.id.iv_enterprise;
      ImageView ivEnterprise = rootView.findViewById(id);
      if (ivEnterprise == null) {
        break missingId;
      }

      id = R.id.msg_contact_email;
      TextView msgContactEmail = rootView.findViewById(id);
      if (msgContactEmail == null) {
        break missingId;
      }

      id = R.id.msg_contact_mobile;
      TextView msgContactMobile = rootView.findViewById(id);
      if (msgContactMobile == null) {
        break missingId;
      }

      id = R.id.msg_contact_name;
      TextView msgContactName = rootView.findViewById(id);
      if (msgContactName == null) {
        break missingId;
      }

      id = R.id.msg_content_parent;
      ConstraintLayout msgContentParent = rootView.findViewById(id);
      if (msgContentParent == null) {
        break missingId;
      }

      id = R.id.msg_enterprise;
      TextView msgEnterprise = rootView.findViewById(id);
      if (msgEnterprise == null) {
        break missingId;
      }

      id = R.id.view_business_card_line;
      View viewBusinessCardLine = rootView.findViewById(id);
      if (viewBusinessCardLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException here.
      return new ImItemChatBusinessCardSendBinding((ConstraintLayout) rootView, btnBusinessCard,
          ivContactEmail, ivContactMobile, ivContactName, ivEnterprise, msgContactEmail,
          msgContactMobile, msgContactName, msgContentParent, msgEnterprise, viewBusinessCardLine);
    }
    // Only reached through a break. The stored id becomes a readable resource name in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
