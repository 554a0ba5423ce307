/*
 * Wraps the conversation screen layout, a LinearLayout holding a toolbar, an embedded conversation
 * item, a tab strip, a bar view and a ViewPager2, and exposes those views as final public fields.
 * Both inflate overloads build the tree from R.layout.im_fragment_conversation and pass it to
 * bind. bind resolves every child once by id and fails at once if any is absent. Callers keep the
 * returned object and read its fields instead of calling findViewById again.
 */
package com.alibaba.digitalexpo.workspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.digitalexpo.base.view.CommonToolBar;
import com.alibaba.digitalexpo.workspace.R;
import com.google.android.material.tabs.TabLayout;

public final class ImFragmentConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar ctbTitle;

  @NonNull
  public final ImItemConversationBinding itemSystemMsg;

  @NonNull
  public final TabLayout tbConversation;

  @NonNull
  public final View vBar;

  @NonNull
  public final ViewPager2 vpConversation;

  private ImFragmentConversationBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolBar ctbTitle, @NonNull ImItemConversationBinding itemSystemMsg,
      @NonNull TabLayout tbConversation, @NonNull View vBar, @NonNull ViewPager2 vpConversation) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.itemSystemMsg = itemSystemMsg;
    this.tbConversation = tbConversation;
    this.vBar = vBar;
    this.vpConversation = vpConversation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImFragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImFragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.im_fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFragmentConversationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores id before searching, so a break carries the id that was just not found.
    // Lookups run in field order, so only the first of several missing views is reported.
    missingId: {
      id = R.id.ctb_title;
      CommonToolBar ctbTitle = rootView.findViewById(id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.item_system_msg;
      View itemSystemMsg = rootView.findViewById(id);
      if (itemSystemMsg == null) {
        break missingId;
      }
      // Binds the included view's children right away, before the remaining lookups in this
      // method.
      ImItemConversationBinding binditemSystemMsg = ImItemConversationBinding.bind(itemSystemMsg);

      id = R.id.tb_conversation;
      TabLayout tbConversation = rootView.findViewById(id);
      if (tbConversation == null) {
        break missingId;
      }

      id = R.id.v_bar;
      View vBar = rootView.findViewById(id);
      if (vBar == null) {
        break missingId;
      }

      id = R.id.vp_conversation;
      ViewPager2 vpConversation = rootView.findViewById(id);
      if (vpConversation == null) {
        break missingId;
      }

      // The cast expects the inflated root to be a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new ImFragmentConversationBinding((LinearLayout) rootView, ctbTitle,
          binditemSystemMsg, tbConversation, vBar, vpConversation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
