/*
 * Shows the details of one system message. initView asks the presenter for the message and renders
 * it through showMessageDetail, which is also this screen's contract view callback. Optional
 * fields are hidden when absent: the exhibition name when it is empty, and the date when the
 * timestamp is not positive. The title and content are always set.
 */
package com.alibaba.digitalexpo.workspace.im.system.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.chat.system.contract.SystemMsgDetailContract;
import app.chat.system.presenter.SystemMsgDetailPresenterImpl;
import app.util.time.DateUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.ui.BaseMvpActivity;
import com.alibaba.digitalexpo.workspace.databinding.ImActivitySystemMsgDetailBinding;
import com.alibaba.digitalexpo.workspace.im.system.bean.SystemMsgInfo;

import java.util.Date;

/**
 * 消息通知详情页
 */
@Route(path = "/app/systemMsgDetailActivity")
public class SystemMsgDetailActivity extends BaseMvpActivity<SystemMsgDetailPresenterImpl, ImActivitySystemMsgDetailBinding> implements SystemMsgDetailContract.SystemMsgDetailView {

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must be able to supply the message by the time initView runs. A null
        // result would throw on the first getter call in showMessageDetail.
        SystemMsgInfo systemMsgInfo = presenter.getMessageInfo();
        showMessageDetail(systemMsgInfo);
    }

    @Override
    public void showMessageDetail(SystemMsgInfo systemMsgInfo) {
        binding.tvMsgTitle.setText(systemMsgInfo.getTitle());
        // Null and empty names are both treated as absent, and the view is set to GONE so the
        // layout reserves no blank space for it.
        if (TextUtils.isEmpty(systemMsgInfo.getExhibitionName())) {
            binding.tvMsgName.setVisibility(View.GONE);
        } else {
            binding.tvMsgName.setVisibility(View.VISIBLE);
            binding.tvMsgName.setText(systemMsgInfo.getExhibitionName());
        }

        // A timestamp of zero or less counts as missing. Otherwise it is read as epoch
        // milliseconds by new Date and formatted with DateUtils.
        if (systemMsgInfo.getSendTimestamp() > 0) {
            binding.tvDateline.setVisibility(View.VISIBLE);
            binding.tvDateline.setText(DateUtils.formatDate(this, new Date(systemMsgInfo.getSendTimestamp())));
        } else {
            binding.tvDateline.setVisibility(View.GONE);
        }

        binding.tvMsg.setText(systemMsgInfo.getContent());
    }


    /**
     * Errors reported to this screen leave the displayed content unchanged.
     */
    @Override
    public void onError(String message) {

    }
}
