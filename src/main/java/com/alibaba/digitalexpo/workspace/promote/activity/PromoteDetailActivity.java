/*
 * Shows one promotion poster and shares it, either straight from booth data or through a channel
 * picked in a single-choice dialog. The presenter holds the promotion type and either booth info
 * or promote info, and which one is present decides both the image loaded in initView and the
 * share path. For non-booth promotions the share button starts a channel load, and setChannels
 * opens the dialog, whose pick is then passed to the share screen.
 */
package com.alibaba.digitalexpo.workspace.promote.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.common.ImageLoader;
import app.util.collection.CollectionUtils;
import app.router.Router;
import app.ui.util.ToastUtil;
import app.promote.contract.PromoteContract;
import app.promote.presenter.PromoteDetailPresenterImpl;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.biz.activity.ExpoMvpActivity;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.common.SingleChoiceDialog;
import com.alibaba.digitalexpo.workspace.databinding.ActivityPromoteDetailBinding;
import com.alibaba.digitalexpo.workspace.promote.bean.PromoteChannelInfo;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/promoteDetailActivity")
public class PromoteDetailActivity extends ExpoMvpActivity<PromoteDetailPresenterImpl, ActivityPromoteDetailBinding>
                            implements PromoteContract.PromoteChannelView {

    private SingleChoiceDialog<PromoteChannelInfo> channelDialog;

    /**
     * The dialog is built once with its pick callback, and later calls only swap in the new list.
     * showNow shows it synchronously under a fixed tag.
     */
    private void showChannelDialog(ArrayList<PromoteChannelInfo> channelList){

        if (channelDialog == null) {
            channelDialog = SingleChoiceDialog.newInstance(getString(R.string.text_please_choice_channel),channelList,
                    data -> shareToChannel(data));
        }else {
            channelDialog.setData(channelList);
        }
        channelDialog.showNow(getSupportFragmentManager(), "ChoiceChannelDialog");
    }

    /**
     * Booth promotions share directly from the booth info. Others must first load channels, and
     * the result arrives in setChannels.
     */
    private void onSharePromoteClick(View v){
        if (checkFastClick(v)) {
            return;
        }
        // With no booth info and no promote info, the tap does nothing.
        if (presenter.isBooth() && presenter.getBoothInfo() != null) {
            if (TextUtils.isEmpty(presenter.getBoothInfo().getShareUrl())) {
                ToastUtil.showResToast(this, R.string.text_promote_poster_empty);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("keyPromoteType", presenter.getPromoteType());
                bundle.putParcelable("keyDate", presenter.getBoothInfo());
                Router.navigateWithBundle(this, "/app/promoteShareActivity", bundle);
            }
        } else if (presenter.getPromoteInfo() != null) {
            // Cleared in setChannels, whichever outcome it gets.
            showLoading();
            presenter.loadChannels();
        }
    }

    /**
     * The chosen channel travels under the same key that booth sharing uses for booth info,
     * together with the promotion type.
     */
    private void shareToChannel(PromoteChannelInfo channel){
        Bundle bundle = new Bundle();
        bundle.putString("keyPromoteType", presenter.getPromoteType());
        bundle.putParcelable("keyDate", channel);
        Router.navigateWithBundle(this, "/app/promoteShareActivity", bundle);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.btnSharePromote.setOnClickListener(v -> onSharePromoteClick(v));
        // Booth promotions show the sponsor poster, and others show the extension image. With
        // neither, no image is loaded.
        if (presenter.isBooth() && presenter.getBoothInfo() != null) {
            ImageLoader.loadUrlWithCurrentDrawable(this, presenter.getBoothInfo().getSponsorPostersOssUrl(), binding.ivContent);
        } else if (presenter.getPromoteInfo() != null) {
            ImageLoader.loadUrlWithCurrentDrawable(this, presenter.getPromoteInfo().getExtensionUrl(), binding.ivContent);
        }
    }

    @Override
    public void setChannels(List<PromoteChannelInfo> channelList) {
        dismissLoading();
        if (CollectionUtils.isEmpty(channelList)) {
            ToastUtil.showResToast(this, R.string.text_promote_channel_empty);
        } else {
            // The list is copied into an ArrayList, which is the type showChannelDialog takes.
            showChannelDialog(new ArrayList<>(channelList));
        }
    }
}
