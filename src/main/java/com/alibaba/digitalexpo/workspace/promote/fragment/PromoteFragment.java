/*
 * Lists promotions in a two-column grid and lets the user open a promotion's details or share it
 * through a chosen channel. initView builds the list and asks the presenter for the first page
 * with loadMore; the presenter answers through setItems, or onError on failure. Tapping the share
 * button starts a second round trip: loadChannels fetches that promotion's channels, setChannels
 * shows a single-choice dialog, and the chosen channel goes to the share screen. setExhibitionInfo
 * stores the exhibition that getExhibitionId and isExhibitorType report, and reloads when the
 * fragment is already added.
 */
package com.alibaba.digitalexpo.workspace.promote.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import app.util.collection.CollectionUtils;
import app.util.system.DisplayUtils;
import app.router.Router;
import app.ui.util.ToastUtil;
import app.promote.contract.PromoteContract;
import app.promote.presenter.PromoteChannelPresenterImpl;

import com.alibaba.digitalexpo.base.biz.bean.ExhibitionInfo;
import com.alibaba.digitalexpo.base.biz.fragment.ExpoMvpFragment;
import com.alibaba.digitalexpo.base.biz.widget.EmptyView;
import com.alibaba.digitalexpo.base.decoration.SpaceItemDecoration;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.common.SingleChoiceDialog;
import com.alibaba.digitalexpo.workspace.databinding.LayoutRecyclerViewBinding;
import com.alibaba.digitalexpo.workspace.promote.adapter.PromoteAdapter;
import com.alibaba.digitalexpo.workspace.promote.bean.PromoteChannelInfo;
import com.alibaba.digitalexpo.workspace.promote.bean.PromoteInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class PromoteFragment extends ExpoMvpFragment<PromoteChannelPresenterImpl, LayoutRecyclerViewBinding>
        implements PromoteContract.PromoteChannelListView {

    /**
     * Null until setExhibitionInfo is called; while null, getExhibitionId returns null and
     * isExhibitorType returns false.
     */
    private ExhibitionInfo exhibitionInfo;
    private PromoteAdapter adapter;

    private EmptyView createEmptyView(String message) {
        EmptyView emptyView = new EmptyView(requireContext());
        emptyView.setMsgColor(ContextCompat.getColor(requireContext(), R.color.color_black_30));
        emptyView.setVisibleIcon(false);
        emptyView.setMsg(message);
        return emptyView;
    }

    /**
     * The share button does not navigate directly; it requests the channels for this item's
     * promotion id, and the result comes back in setChannels.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (checkClickAllowed(view)) {
            return;
        }
        PromoteInfo promoteInfo = this.adapter.getItemOrNull(position);
        if (promoteInfo != null) {
            // The loading state stays until setChannels calls dismissLoading.
            showLoading();
            presenter.loadChannels(promoteInfo.getPromotionId());
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (checkClickAllowed(view)) {
            return;
        }
        // getItemOrNull yields null for an out-of-range position, so a stale tap does nothing.
        PromoteInfo promoteInfo = this.adapter.getItemOrNull(position);
        if (promoteInfo != null) {
            Bundle bundle = new Bundle();
            bundle.putString("keyPromoteType", presenter.getPromoteType());
            bundle.putParcelable("keyDate", promoteInfo);
            // The exhibition id is null and the exhibitor flag false until setExhibitionInfo has
            // been called.
            bundle.putString("exhibitionId", getExhibitionId());
            bundle.putBoolean("keyExhibitorType", isExhibitorType());
            Router.navigateWithBundle(requireContext(), "/app/promoteDetailActivity", bundle);
        }
    }

    /**
     * Called by the channel dialog with the selected channel; here the channel object, not the
     * promotion, is what goes under "keyDate".
     */
    private void sharePromoteChannel(PromoteChannelInfo promoteChannelInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("keyPromoteType", presenter.getPromoteType());
        bundle.putParcelable("keyDate", promoteChannelInfo);
        Router.navigateWithBundle(requireContext(), "/app/promoteShareActivity", bundle);
    }

    public static PromoteFragment newInstance(String promoteType) {
        PromoteFragment fragment = new PromoteFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyPromoteType", promoteType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getExhibitionId() {
        return exhibitionInfo != null ? exhibitionInfo.getExhibitionId() : null;
    }

    @Override
    public boolean isExhibitorType() {
        return exhibitionInfo != null ? exhibitionInfo.isExhibitorGroup() : false;
    }

    @Override
    public void initView() {
        // Two columns; 10 dp is passed as the first two spacing values and 16 dp as the last, with
        // zeros in between.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
        int horizontalSpacing = DisplayUtils.dp2px(requireContext(), 10f);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(
                horizontalSpacing, horizontalSpacing,
                0, 0,
                DisplayUtils.dp2px(context, 16f)
        );
        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new PromoteAdapter();
        // Registering the share button id makes its taps reach onItemChildClick; taps elsewhere on
        // the card go to onItemClick.
        adapter.addChildClickViewIds(R.id.btn_share_promote);
        binding.recyclerView.setAdapter(adapter);
        bindListeners();
        showLoading();
        // The first page is requested with loadMore. setItems calls dismissLoading.
        presenter.loadMore();
    }

    @Override
    public void appendItems(List<PromoteInfo> dataList, boolean nextPage) {

    }

    @Override
    public void setItems(List<PromoteInfo> dataList, boolean nextPage) {
        // Replaces all items with this page; the empty view is set first so an empty page shows
        // the empty-target message.
        adapter.setEmptyView(createEmptyView(getString(R.string.text_promote_target_empty)));
        adapter.setNewInstance(dataList);
        // Ends the loading state started in initView or setExhibitionInfo.
        dismissLoading();
    }

    @Override
    public void onError(String errMsg) {
        super.onError(errMsg);
        // The empty view is set after the base handling so a failed load with no items shows the
        // same message as an empty result.
        adapter.setEmptyView(createEmptyView(getString(R.string.text_promote_target_empty)));
    }

    private void bindListeners() {
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    public void setChannels(List<PromoteChannelInfo> dataList) {
        // Loading is dismissed first so it ends on both the empty and the non-empty path.
        dismissLoading();
        if (CollectionUtils.isEmpty(dataList)) {
            ToastUtil.showResToast(requireContext(), R.string.text_promote_channel_empty);
            return;
        }
        // The list is copied into an ArrayList because showChannelDialog takes that type.
        showChannelDialog(new ArrayList<>(dataList));
    }

    private void showChannelDialog(ArrayList<PromoteChannelInfo> dataList) {
        // showNow adds the dialog to the child fragment manager at once, under the tag
        // "ChoiceChannelDialog".
        SingleChoiceDialog.newInstance(
                getString(R.string.text_please_choice_channel),
                dataList,
                this::sharePromoteChannel
        ).showNow(getChildFragmentManager(), "ChoiceChannelDialog");
    }

    public void setExhibitionInfo(ExhibitionInfo exhibitionInfo) {
        this.exhibitionInfo = exhibitionInfo;
        // Before the fragment is added the info is only stored, and the loadMore call in initView
        // covers the first load.
        if (isAdded()) {
            showLoading();
            presenter.loadMore();
        }
    }
}
