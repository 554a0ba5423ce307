/*
 * Hosts one inquiry list together with its filter bar: a reply-state filter, an end-state filter
 * shown only for the message type, a category picker and a search entry. The inquiry type is read
 * from the arguments and decides the title and whether the end-state filter appears. Each filter
 * panel is a child fragment added once into a shared container and then toggled between shown and
 * hidden. Confirming a choice updates the tab label and passes the state to the embedded
 * InquiryFragment. Category choices return through onActivityResult, and exhibition changes and
 * refresh calls are forwarded to the list.
 */
package com.alibaba.digitalexpo.workspace.inquiry.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.router.Router;
import app.inquiry.contract.InquiryTab;

import com.alibaba.digitalexpo.base.biz.bean.ExhibitionInfo;
import com.alibaba.digitalexpo.base.ui.BaseFragment;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.FragmentInquiryTabBinding;
import com.alibaba.digitalexpo.workspace.exhibit.bean.CategoryBean;

import java.util.ArrayList;

public class InquiryTabFragment extends BaseFragment<FragmentInquiryTabBinding> implements InquiryTab {

  private String inquiryType;

  private InquiryFilterFragment replyStateFilter;

  private InquiryFilterFragment endStateFilter;

  private InquiryFragment inquiryFragment;

  /**
   * Starts as an empty list rather than null, so the category picker receives a list on its first
   * open and the selection check works before any result.
   */
  private ArrayList<CategoryBean> selectedCategories = new ArrayList<>();

  private ArrayList<CategoryBean> selectedParentCategories = new ArrayList<>();

  private ExhibitionInfo exhibition;

  /**
   * Mirrors the end-state panel's visibility on its tab: medium font and selected when open,
   * regular font and unselected when hidden. Does nothing before the panel exists.
   */
  private void updateEndStateTab() {
    if (endStateFilter == null) {
      return;
    }
    Typeface typeface = endStateFilter.isHidden() ? ResourcesCompat.getFont(requireContext(), R.font.ali_regular) :
        ResourcesCompat.getFont(requireContext(), R.font.ali_medium);
    binding.tvEndState.setTypeface(typeface);
    binding.tvEndState.setSelected(!endStateFilter.isHidden());
  }

  /**
   * Does the same for the reply-state panel and its tab.
   */
  private void updateReplyStateTab() {
    if (replyStateFilter == null) {
      return;
    }
    Typeface typeface = replyStateFilter.isHidden() ? ResourcesCompat.getFont(requireContext(), R.font.ali_regular) :
        ResourcesCompat.getFont(requireContext(), R.font.ali_medium);
    binding.tvReplyState.setTypeface(typeface);
    binding.tvReplyState.setSelected(!replyStateFilter.isHidden());
  }

  private void showEndStateFilter() {
    // 回复状态筛选显示时不处理
    if (replyStateFilter != null && replyStateFilter.isAdded() && !replyStateFilter.isHidden()) {
      return;
    }
    // The transaction is used only when the panel is first created. The panel is added hidden and
    // committed with commitNow, so the toggle below finds it added and hidden and opens it.
    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
    if (endStateFilter == null) {
      endStateFilter =
          InquiryFilterFragment.newInstance("inquiryFilterEndState");
      endStateFilter.setListener(new InquiryFilterFragment.FilterCallback() {
        @Override
        public void onVisibilityChanged(boolean hidden) {
          updateEndStateTab();
        }

        @Override
        public void onFilterConfirmed() {
          // The all-states choice restores the default tab label; any other choice shows the
          // selected option's text.
          if (TextUtils.equals(endStateFilter.getSelectedState(), "END_STATE_ALL")) {
            binding.tvEndState.setText(R.string.text_end_state);
          } else {
            binding.tvEndState.setText(endStateFilter.getSelectedText());
          }
          // 通知询盘列表刷新
          inquiryFragment.setEndState(endStateFilter.getSelectedState());
        }
      });
      fragmentTransaction.add(binding.fcvFilterContainer.getId(), endStateFilter,
          "EndStateFilterFragment").hide(endStateFilter).commitNow();
    }
    // Tapping the tab again while the panel is open closes it.
    if (endStateFilter.isHidden()) {
      endStateFilter.show();
    } else {
      endStateFilter.hide();
    }
  }

  private void showReplyStateFilter() {
    // Opening is refused while the end-state panel is visible, as showEndStateFilter does the
    // other way round, so these taps never leave both panels open together.
    if (endStateFilter != null && endStateFilter.isAdded() && !endStateFilter.isHidden()) {
      return;
    }
    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
    if (replyStateFilter == null) {
      replyStateFilter =
          InquiryFilterFragment.newInstance("inquiryFilterReplyState");
      replyStateFilter.setListener(new InquiryFilterFragment.FilterCallback() {
        @Override
        public void onVisibilityChanged(boolean hidden) {
          updateReplyStateTab();
        }

        @Override
        public void onFilterConfirmed() {
          if (TextUtils.equals(replyStateFilter.getSelectedState(), "REPLY_STATE_ALL")) {
            binding.tvReplyState.setText(R.string.text_reply_state);
          } else {
            binding.tvReplyState.setText(replyStateFilter.getSelectedText());
          }
          // 通知询盘列表刷新
          inquiryFragment.setReplyState(replyStateFilter.getSelectedState());
        }
      });
      fragmentTransaction.add(binding.fcvFilterContainer.getId(), replyStateFilter,
          "EndStateFilterFragment").hide(replyStateFilter).commitNow();
    }
    if (replyStateFilter.isHidden()) {
      replyStateFilter.show();
    } else {
      replyStateFilter.hide();
    }
  }

  // 是否是消息类型的询盘列表
  private boolean isMessageType() {
    return TextUtils.equals(inquiryType, "inquiryTypeMsg");
  }

  private void onEndStateClick(View view) {
    showEndStateFilter();
  }

  private void onSearchClick(View view) {
    Bundle bundle = new Bundle();
    bundle.putString("keyInquiryType", inquiryType);
    Router.navigateWithBundle(requireContext(), "/app/inquirySearchActivity", bundle);
  }

  /**
   * The type is set on the field and also stored in the arguments, which onCreate reads back when
   * the fragment is recreated.
   */
  public static InquiryTabFragment newInstance(String inquiryType) {
    InquiryTabFragment inquiryTabFragment = new InquiryTabFragment();
    inquiryTabFragment.setInquiryType(inquiryType);
    Bundle bundle = new Bundle();
    bundle.putString("keyInquiryType", inquiryType);
    inquiryTabFragment.setArguments(bundle);
    return inquiryTabFragment;
  }

  private void addInquiryFragment() {
    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
    // Created with the search flag off, so the list's optional spacing is 0. The exhibition may
    // still be null here; a later setExhibition forwards it.
    inquiryFragment = InquiryFragment.newInstance(inquiryType, exhibition, false);
    // commitNow attaches the list at once, so inquiryFragment is ready before the click listeners
    // set up in initView can use it.
    fragmentTransaction.replace(binding.fcvContainer.getId(), inquiryFragment, "InquiryFragment")
        .commitNow();
  }

  /**
   * Marks the category button selected only when at least one category is chosen, then passes the
   * list on, and the list fragment reloads.
   */
  private void updateCategorySelection() {
    binding.btnCategory.setSelected(!selectedCategories.isEmpty());
    inquiryFragment.setCategories(selectedCategories);
  }

  @Override
  public void refresh() {
    // The list fragment is null until initView adds it, so a refresh before then does nothing.
    if (inquiryFragment != null) {
      inquiryFragment.refreshData();
    }
  }

  @Override
  public void initView() {
    // 只有消息询盘需要显示会话状态
    binding.tvEndState.setVisibility(isMessageType() ? View.VISIBLE : View.GONE);
    addInquiryFragment();
    binding.tvEndState.setOnClickListener(view -> onEndStateClick(view));
    binding.tvReplyState.setOnClickListener(view -> showReplyStateFilter());
    binding.btnCategory.setOnClickListener(view -> {
      Bundle bundle = new Bundle();
      bundle.putParcelableArrayList("keySelectedCategoryList", selectedCategories);
      bundle.putParcelableArrayList("keySelectedParentCategoryList", selectedParentCategories);
      // Request code 4369 is matched in onActivityResult to read the picked categories back.
      Router.navigateForResultWithBundle(requireContext(), "/app/categoryActivity", bundle, 4369);
    });
    binding.viewSearch.setOnClickListener(view -> onSearchClick(view));
  }

  @Override
  public void setExhibition(ExhibitionInfo exhibition) {
    this.exhibition = exhibition;
    // The exhibition is stored here as well, so that addInquiryFragment passes it on if the list
    // is created afterwards.
    if (inquiryFragment != null) {
      inquiryFragment.setExhibition(exhibition);
    }
  }

  @Override
  public int getTitleRes() {
    // Any type other than the message or hall type gives 0 as the resource id.
    if (TextUtils.equals(inquiryType, "inquiryTypeMsg")) {
      return R.string.text_inquiry_msg;
    } else if (TextUtils.equals(inquiryType, "inquiryTypeHall")) {
      return R.string.text_inquiry_hall;
    } else {
      return 0;
    }
  }

  @Override
  public Fragment getFragment() {
    // Returns itself so that a holder of the InquiryTab interface can place this tab as a
    // Fragment.
    return this;
  }

  public void setInquiryType(String inquiryType) {
    this.inquiryType = inquiryType;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful result for the category request is used. A missing Intent or missing
    // extras leaves the previous selection unchanged.
    if (resultCode == Activity.RESULT_OK && requestCode == 4369) {
      if (data != null && data.getExtras() != null) {
        selectedCategories = data.getExtras().getParcelableArrayList("keySelectedCategoryList");
        selectedParentCategories = data.getExtras().getParcelableArrayList("keyParentCategoryList");
        updateCategorySelection();
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reading the type from the arguments covers the case where the fragment was recreated and
    // setInquiryType was never called.
    Bundle bundle = getArguments();
    if (bundle != null) {
      inquiryType = bundle.getString("keyInquiryType");
    }
  }
}
