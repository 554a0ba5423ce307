/*
 * Shows a paged inquiry list in a pull-to-refresh RecyclerView, with a presenter fetching the
 * pages using the filter values held here. Each filter setter stores its value and, once the
 * fragment is added, shows the loading indicator and asks the presenter to load. The presenter
 * reads the values back through the ListView getters and answers with setItems, appendItems or
 * onError. Tapping a row opens the inquiry detail screen, and tapping one of three thumbnails
 * opens a picture viewer at that image. An inquiryReplySuccess event on the EventBus triggers a
 * reload.
 */
package com.alibaba.digitalexpo.workspace.inquiry.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;

import app.event.EventBusUtils;
import app.event.EventMessage;
import app.util.system.DisplayUtils;
import app.router.Router;
import app.ui.util.ToastUtil;
import app.inquiry.contract.InquiryContract;
import app.inquiry.presenter.InquiryListPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.alibaba.digitalexpo.base.biz.bean.ExhibitionInfo;
import com.alibaba.digitalexpo.base.biz.fragment.ExpoMvpFragment;
import com.alibaba.digitalexpo.base.biz.widget.EmptyView;
import com.alibaba.digitalexpo.base.decoration.SpaceItemDecoration;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.FragmentInquiryBinding;
import com.alibaba.digitalexpo.workspace.exhibit.bean.CategoryBean;
import com.alibaba.digitalexpo.workspace.inquiry.adapter.InquiryAdapter;
import com.alibaba.digitalexpo.workspace.inquiry.bean.InquiryInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class InquiryFragment extends ExpoMvpFragment<InquiryListPresenter, FragmentInquiryBinding>
    implements InquiryContract.ListView {

  private InquiryAdapter inquiryAdapter;

  private EmptyView emptyView;

  /**
   * 询盘状态
   */
  private String replyState;

  /**
   * 会话状态
   */
  private String endState;

  /**
   * 搜索内容
   */
  private String searchContent;

  /**
   * 展会选择
   */
  private ExhibitionInfo exhibition;

  /**
   * 分类选择
   */
  private ArrayList<CategoryBean> categories;

  /**
   * Builds the empty view on first use and reuses that one instance afterwards, so setItems and
   * onError both attach the same view.
   */
  private View getEmptyView() {
    if (emptyView == null) {
      emptyView = new EmptyView(requireContext());
      emptyView.setMsg(R.string.text_inquiry_empty);
    }
    return emptyView;
  }

  /**
   * The adapter and view arguments are unused; the item is looked up by position, and a null
   * result makes the click do nothing. The inquiry id and the exhibition id are passed to the
   * detail route.
   */
  private void openInquiryDetail(BaseQuickAdapter adapter, View view, int position) {
    InquiryInfo inquiryInfo = inquiryAdapter.getItemOrNull(position);
    if (inquiryInfo != null) {
      Bundle bundle = new Bundle();
      // 询盘id
      bundle.putString("targetId", inquiryInfo.getInquiryId());
      // 展会id
      bundle.putString("exhibitionId", inquiryInfo.getExhibitionId());
      Router.navigateWithBundle(requireContext(), "/app/inquiryDetailsActivity", bundle);
    }
  }

  /**
   * The exhibition is written straight to the field; isAdded is false at this point, so
   * setExhibition only stores it and starts no load. The inquirySearch flag is stored under
   * keyBoolean, and initView reads it to choose the spacing.
   */
  public static InquiryFragment newInstance(String inquiryType, ExhibitionInfo exhibition, boolean inquirySearch) {
    InquiryFragment inquiryFragment = new InquiryFragment();
    inquiryFragment.setExhibition(exhibition);
    Bundle bundle = new Bundle();
    bundle.putString("keyInquiryType", inquiryType);
    bundle.putBoolean("keyBoolean", inquirySearch);
    inquiryFragment.setArguments(bundle);
    return inquiryFragment;
  }

  @Override
  public void initView() {
    binding.srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (presenter != null) {
          presenter.loadMore();
        }
      }

      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (presenter != null) {
          presenter.refresh();
        }
      }
    });
    inquiryAdapter = new InquiryAdapter();
    Bundle bundle = getArguments();
    // Three of the spacing values are always 14dp; the fourth is 14dp only when the fragment was
    // created with keyBoolean true, and 0 otherwise.
    SpaceItemDecoration itemDecoration = new SpaceItemDecoration(0, DisplayUtils.dpToPx(requireContext(), 14.0F), 0,
        bundle != null && bundle.getBoolean("keyBoolean") ? DisplayUtils.dpToPx(requireContext(), 14.0F) : 0,
        DisplayUtils.dpToPx(requireContext(), 14.0F));
    binding.rvInquiry.addItemDecoration(itemDecoration);
    // Only these three image views report child clicks; the listener below maps each id to image
    // index 0, 1 or 2, with any other id falling back to 0.
    inquiryAdapter.addChildClickViewIds(R.id.iv_inquiry_image_0, R.id.iv_inquiry_image_1, R.id.iv_inquiry_image_2);
    binding.rvInquiry.setAdapter(inquiryAdapter);
    inquiryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      InquiryInfo inquiryInfo = inquiryAdapter.getItemOrNull(position);
      if (inquiryInfo != null) {
        // Copied into an ArrayList because Bundle.putStringArrayList takes that type.
        ArrayList<String> images = new ArrayList<>(inquiryInfo.getImages());
        Bundle bundle1 = new Bundle();
        bundle1.putStringArrayList("keyStringArray", images);
        int index;
        if (view.getId() == R.id.iv_inquiry_image_1) {
          index = 1;
        } else if (view.getId() == R.id.iv_inquiry_image_2) {
          index = 2;
        } else {
          index = 0;
        }
        bundle1.putInt("keyIndex", index);
        Router.newRequest("/app/pictureViewerActivity")
            .with(bundle1)
            .withOptionsCompat(ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), view,
                images.size() <= position ? "" : images.get(position)))
            .navigation(requireContext());
      }
    });
    inquiryAdapter.setOnItemClickListener((adapter, view, position) -> openInquiryDetail(adapter, view, position));
    // The first load starts as soon as the views are set up; EventBus registration follows so that
    // reply events reach onEvent.
    showLoading();
    presenter.loadMore();
    EventBusUtils.register(this);
  }

  @Override
  public void setItems(List<InquiryInfo> items, boolean hasMore) {
    // Replaces the whole list, sets the no-more-data state from hasMore and ends the refresh
    // animation. The empty view is attached after the data, so an empty result shows the empty
    // message.
    inquiryAdapter.setNewInstance(items);
    binding.srlRefresh.setNoMoreData(!hasMore);
    binding.srlRefresh.finishRefresh();
    inquiryAdapter.setEmptyView(getEmptyView());
    dismissLoading();
  }

  @Override
  public void appendItems(List<InquiryInfo> items, boolean hasMore) {
    inquiryAdapter.addData(items);
    // Redraws the row that was last before the append. For example, 10 old rows plus 5 new rows
    // gives 15 - 5 - 1 = 9.
    inquiryAdapter.notifyItemChanged(inquiryAdapter.getData().size() - items.size() - 1);
    binding.srlRefresh.finishLoadMore();
    binding.srlRefresh.setNoMoreData(!hasMore);
    dismissLoading();
  }

  /**
   * Each filter setter follows this pattern. If the fragment is not yet added, the value is only
   * stored and is picked up by the first load in initView.
   */
  public void setReplyState(String replyState) {
    this.replyState = replyState;
    if (isAdded()) {
      showLoading();
      presenter.loadMore();
    }
  }

  public void setEndState(String endState) {
    this.endState = endState;
    if (isAdded()) {
      showLoading();
      presenter.loadMore();
    }
  }

  public void setSearchContent(String searchContent) {
    this.searchContent = searchContent;
    if (isAdded()) {
      showLoading();
      presenter.loadMore();
    }
  }

  @Override
  public ArrayList<CategoryBean> getCategories() {
    return categories;
  }

  public void setExhibition(ExhibitionInfo exhibition) {
    this.exhibition = exhibition;
    if (isAdded()) {
      showLoading();
      presenter.loadMore();
    }
  }

  public void setCategories(ArrayList<CategoryBean> selectedCategories) {
    this.categories = selectedCategories;
    if (isAdded()) {
      showLoading();
      presenter.loadMore();
    }
  }

  @Override
  public String getReplyStatus() {
    return replyState;
  }

  @Override
  public String getInquiryTitle() {
    return searchContent;
  }

  @Override
  public String getInquiryState() {
    return endState;
  }

  @Override
  public String getExhibitionId() {
    // Null when no exhibition has been given; the presenter receives that null as is.
    return exhibition == null ? null : exhibition.getExhibitionId();
  }

  @Override
  public void onError(String msg) {
    // A null or empty message shows no toast. The empty view is still attached, and both the
    // refresh and load-more animations end as failed.
    if (!TextUtils.isEmpty(msg)) {
      ToastUtil.showToast(msg);
    }
    inquiryAdapter.setEmptyView(getEmptyView());
    binding.srlRefresh.finishRefresh(false);
    binding.srlRefresh.finishLoadMore(false);
    dismissLoading();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EventMessage eventMessage) {
    // Only this event type triggers a reload; other messages on the bus are ignored.
    if (TextUtils.equals(eventMessage.getEventType(), "inquiryReplySuccess")) {
      if (presenter != null) {
        refreshData();
      }
    }
  }

  public void refreshData() {
    // Does nothing before the fragment is added or while no presenter exists, so
    // InquiryTabFragment.refresh can call it at any time.
    if (isAdded() && presenter != null) {
      showLoading();
      presenter.loadMore();
    }
  }
}
