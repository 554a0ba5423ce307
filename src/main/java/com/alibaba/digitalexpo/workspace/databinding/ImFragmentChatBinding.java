/*
 * Binds the im_fragment_chat layout: a ConstraintLayout root holding three text views, a
 * CommonToolBar, a FrameLayout, a LinearLayout and custom chat views for loading, the message
 * list, refreshing and input. inflate builds the tree and passes the root to bind. bind looks up
 * the ten ids in a fixed order and either returns an instance holding every view or throws on the
 * first missing id. Callers then work only through the final public fields and getRoot.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.im.chat.view.ChatInputPanelView;
import com.alibaba.digitalexpo.workspace.im.chat.view.ChatLoadView;
import com.alibaba.digitalexpo.workspace.im.chat.view.ChatRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ImFragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final TextView btnReply;

  @NonNull
  public final TextView btnTransfer;

  @NonNull
  public final CommonToolBar ctbTitle;

  @NonNull
  public final FrameLayout flBottomBar;

  @NonNull
  public final LinearLayout llEndBtn;

  @NonNull
  public final ChatLoadView loadView;

  @NonNull
  public final ChatRecyclerView rvChat;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final ChatInputPanelView viewChatInput;

  private ImFragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnFinish,
      @NonNull TextView btnReply, @NonNull TextView btnTransfer, @NonNull CommonToolBar ctbTitle,
      @NonNull FrameLayout flBottomBar, @NonNull LinearLayout llEndBtn,
      @NonNull ChatLoadView loadView, @NonNull ChatRecyclerView rvChat,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull ChatInputPanelView viewChatInput) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnReply = btnReply;
    this.btnTransfer = btnTransfer;
    this.ctbTitle = ctbTitle;
    this.flBottomBar = flBottomBar;
    this.llEndBtn = llEndBtn;
    this.loadView = loadView;
    this.rvChat = rvChat;
    this.srlRefresh = srlRefresh;
    this.viewChatInput = viewChatInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImFragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImFragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach the root itself, and parent only supplies
    // layout parameters. When attachToParent is true, the add below needs a non-null parent.
    View root = inflater.inflate(R.layout.im_fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFragmentChatBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, reports its resource name.
    int id;
    // Each assignment to id comes before its lookup, so after a break id names the view that
    // failed. For example, if btn_reply and srl_refresh are both absent, only btn_reply is
    // reported because it is checked earlier.
    missingId: {
      id = R.id.btn_finish;
      TextView btnFinish = (TextView) rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_reply;
      TextView btnReply = (TextView) rootView.findViewById(id);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.btn_transfer;
      TextView btnTransfer = (TextView) rootView.findViewById(id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.ctb_title;
      CommonToolBar ctbTitle = (CommonToolBar) rootView.findViewById(id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.fl_bottom_bar;
      FrameLayout flBottomBar = (FrameLayout) rootView.findViewById(id);
      if (flBottomBar == null) {
        break missingId;
      }

      id = R.id.ll_end_btn;
      LinearLayout llEndBtn = (LinearLayout) rootView.findViewById(id);
      if (llEndBtn == null) {
        break missingId;
      }

      id = R.id.load_view;
      // Like the other casts, this throws ClassCastException rather than breaking if load_view
      // exists but has another type. The break only handles a missing id.
      ChatLoadView loadView = (ChatLoadView) rootView.findViewById(id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      ChatRecyclerView rvChat = (ChatRecyclerView) rootView.findViewById(id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.view_chat_input;
      ChatInputPanelView viewChatInput = (ChatInputPanelView) rootView.findViewById(id);
      if (viewChatInput == null) {
        break missingId;
      }

      // Built only after all ten lookups succeed. A root that is not a ConstraintLayout still
      // throws ClassCastException here.
      return new ImFragmentChatBinding((ConstraintLayout) rootView, btnFinish, btnReply,
          btnTransfer, ctbTitle, flBottomBar, llEndBtn, loadView, rvChat, srlRefresh, viewChatInput);
    }
    // Resolves the numeric id back to its package:type/entry name, so the error names the layout
    // id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
