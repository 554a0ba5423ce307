/*
 * View binding for view_chat_input_panel. inflate builds the layout, bind finds the menu button,
 * send button, text box and extension frame by id and holds them in final fields, and getRoot
 * returns the root. Any missing child makes bind throw.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.workspace.R;

/**
 * Binds the view_chat_input_panel layout, whose root must be a LinearLayout containing et_chat,
 * btn_menus, btn_send and fl_extend.
 */
public final class ViewChatInputPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnMenus;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText etChat;

  @NonNull
  public final FrameLayout flExtend;

  private ViewChatInputPanelBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnMenus,
      @NonNull TextView btnSend, @NonNull EditText etChat, @NonNull FrameLayout flExtend) {
    this.rootView = rootView;
    this.btnMenus = btnMenus;
    this.btnSend = btnSend;
    this.etChat = etChat;
    this.flExtend = flExtend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatInputPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater only borrows the parent, when one is given, for layout
    // params; the root joins the parent through addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_chat_input_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatInputPanelBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order btn_menus, btn_send, et_chat, fl_extend, and id always holds
    // the one being looked up, so the first missing view is the one reported.
    missingId: {
      id = R.id.btn_menus;
      ImageView btnMenus = rootView.findViewById(id);
      if (btnMenus == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_chat;
      EditText etChat = rootView.findViewById(id);
      if (etChat == null) {
        break missingId;
      }

      id = R.id.fl_extend;
      FrameLayout flExtend = rootView.findViewById(id);
      if (flExtend == null) {
        break missingId;
      }

      // The cast throws ClassCastException for any root type other than LinearLayout.
      return new ViewChatInputPanelBinding((LinearLayout) rootView, btnMenus, btnSend, etChat, flExtend);
    }
    // getResourceName turns the int id back into its package:id/name form, so a missing et_chat
    // gives a message ending in id/et_chat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
