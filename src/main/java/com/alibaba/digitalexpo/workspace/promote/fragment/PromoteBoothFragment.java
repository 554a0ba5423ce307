/*
 * Shows at most one booth promotion card in a two-column grid and sends taps to the detail or
 * share screens. initView builds the list and asks the presenter to load the booth. The presenter
 * answers through setBoothInfo, which keeps the booth only when its opening state is "OPENING" and
 * otherwise picks an empty-view message. setExhibitionInfo stores the exhibition that
 * getExhibitionId and isExhibitorType report, and reloads when the fragment is already added. Both
 * navigation paths pass the presenter's promote type under "keyPromoteType" and the tapped item
 * under "keyDate".
 */
package com.alibaba.digitalexpo.workspace.promote.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import app.util.system.DisplayUtils;
import app.router.Router;
import app.ui.util.ToastUtil;
import app.promote.contract.PromoteContract;
import app.promote.presenter.PromoteBoothPresenterImpl;

import com.alibaba.digitalexpo.base.biz.bean.ExhibitionInfo;
import com.alibaba.digitalexpo.base.biz.fragment.ExpoMvpFragment;
import com.alibaba.digitalexpo.base.biz.widget.EmptyView;
import com.alibaba.digitalexpo.base.decoration.SpaceItemDecoration;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.LayoutRecyclerViewBinding;
import com.alibaba.digitalexpo.workspace.promote.adapter.PromoteBoothAdapter;
import com.alibaba.digitalexpo.workspace.promote.bean.PromoteBoothInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class PromoteBoothFragment extends ExpoMvpFragment<PromoteBoothPresenterImpl, LayoutRecyclerViewBinding>
        implements PromoteContract.PromoteBoothView {

    /**
     * Null until setExhibitionInfo is called; while null, getExhibitionId returns null and
     * isExhibitorType returns false.
     */
    private ExhibitionInfo exhibitionInfo;
    private PromoteBoothAdapter adapter;

    /**
     * Builds a text-only empty view with the icon hidden; a fresh view is made on each call so the
     * message can differ between loads.
     */
    private EmptyView createEmptyView(String message) {
        EmptyView emptyView = new EmptyView(requireContext());
        emptyView.setMsgColor(ContextCompat.getColor(requireContext(), R.color.color_black_30));
        emptyView.setVisibleIcon(false);
        emptyView.setMsg(message);
        return emptyView;
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // When checkClickAllowed returns true the tap is dropped and nothing is opened.
        if (checkClickAllowed(view)) {
            return;
        }
        // getItemOrNull returns null for a position outside the data, so a stale position does
        // nothing.
        PromoteBoothInfo promoteBoothInfo = this.adapter.getItemOrNull(position);
        if (promoteBoothInfo != null) {
            // A booth without a share URL cannot be shared, so the user gets a toast instead of
            // the share screen.
            if (TextUtils.isEmpty(promoteBoothInfo.getShareUrl())) {
                ToastUtil.showResToast(requireContext(), R.string.text_promote_poster_empty);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("keyPromoteType", presenter.getPromoteType());
            bundle.putParcelable("keyDate", promoteBoothInfo);
            Router.navigateWithBundle(requireContext(), "/app/promoteShareActivity", bundle);
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (checkClickAllowed(view)) {
            return;
        }
        PromoteBoothInfo promoteBoothInfo = this.adapter.getItemOrNull(position);
        if (promoteBoothInfo != null) {
            Bundle bundle = new Bundle();
            bundle.putString("keyPromoteType", presenter.getPromoteType());
            bundle.putParcelable("keyDate", promoteBoothInfo);
            // Unlike the share path, the detail screen also gets the exhibition id, which is null
            // before setExhibitionInfo, and the exhibitor flag.
            bundle.putString("exhibitionId", getExhibitionId());
            bundle.putBoolean("keyExhibitorType", isExhibitorType());
            Router.navigateWithBundle(requireContext(), "/app/promoteDetailActivity", bundle);
        }
    }

    /**
     * The promote type goes into the arguments under "keyPromoteType", so it is kept when the
     * system recreates the fragment.
     */
    public static PromoteBoothFragment newInstance(String promoteType) {
        PromoteBoothFragment fragment = new PromoteBoothFragment();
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
        adapter = new PromoteBoothAdapter();
        // Registering the share button id makes its taps reach onItemChildClick; taps elsewhere on
        // the card go to onItemClick.
        adapter.addChildClickViewIds(R.id.btn_share_promote);
        binding.recyclerView.setAdapter(adapter);
        bindListeners();
        // The loading state stays until setBoothInfo calls dismissLoading.
        showLoading();
        presenter.loadBooth();
    }

    @Override
    public void setBoothInfo(PromoteBoothInfo promoteBoothInfo) {
        // The list holds the booth only when its state is "OPENING". For example, a booth in state
        // "CLOSED" gives an empty list and the unopened message, a null booth gives an empty list
        // and the empty-target message, and an "OPENING" booth gives a one-item list.
        ArrayList<PromoteBoothInfo> dataList = new ArrayList<>();
        if (promoteBoothInfo != null
                && TextUtils.equals(promoteBoothInfo.getExhibitorOpeningState(), "OPENING")) {
            dataList.add(promoteBoothInfo);
        }
        String emptyMessage;
        if (promoteBoothInfo != null) {
            if (!TextUtils.equals(promoteBoothInfo.getExhibitorOpeningState(), "OPENING")) {
                emptyMessage = getString(R.string.text_booth_unopened);
            } else {
                emptyMessage = getString(R.string.text_promote_target_empty);
            }
        } else {
            emptyMessage = getString(R.string.text_promote_target_empty);
        }
        // The empty view is set before the data so that an empty list shows the message chosen
        // above.
        adapter.setEmptyView(createEmptyView(emptyMessage));
        adapter.setNewInstance(dataList);
        // Ends the loading state started by initView or setExhibitionInfo.
        dismissLoading();
    }

    private void bindListeners() {
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    public void setExhibitionInfo(ExhibitionInfo exhibitionInfo) {
        this.exhibitionInfo = exhibitionInfo;
        // Before the fragment is added the info is only stored, and the loadBooth call in initView
        // covers the first load.
        if (isAdded()) {
            showLoading();
            presenter.loadBooth();
        }
    }
}
