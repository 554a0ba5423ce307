/*
 * Shows the outcome of a pass check from the extras PassActivity puts in its Bundle. A success
 * flag picks the success or the failure layout. On success it shows the first ticket's holder, up
 * to two ticket names, and a count tip when there are more than two; on failure it shows the
 * reason text. Continue just closes the screen, while back-home also posts an event.
 */
package com.alibaba.digitalexpo.pass.activity;

import android.os.Bundle;
import android.view.View;

import app.event.EventBusUtils;
import app.config.biz.contract.MvpContract;
import app.util.collection.CollectionUtils;
import app.common.log.Logger;
import app.pass.presenter.PassPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.biz.activity.ExpoMvpActivity;
import com.alibaba.digitalexpo.pass.R;
import com.alibaba.digitalexpo.pass.bean.PassVerifyResultBean;
import com.alibaba.digitalexpo.pass.databinding.ActivityPassVerifyResultBinding;

import java.util.ArrayList;

/**
 * 通行凭证验证结果
 */
@Route(path = "/pass_module/passVerifyResultActivity")
public class PassVerifyResultActivity extends ExpoMvpActivity<PassPresenter, ActivityPassVerifyResultBinding>
        implements MvpContract.ViewContract {

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.btnBackHome.setOnClickListener(this::onBackHomeClick);
        binding.btnContinue.setOnClickListener(view -> {
            if(checkFastClick(view)){
                return;
            }
            finish();
        });

        Bundle bundle = getIntent().getExtras();
        // With no extras, neither layout is applied and the views keep their layout defaults.
        if(bundle != null){
            // A missing flag reads as false, so the failure layout is shown.
            boolean verifySuccess = bundle.getBoolean("keyVerifyResultSuccess");
            if(verifySuccess){
                showVerifySuccess(bundle);
            }else{
                showVerifyFailure(bundle);
            }
        }
    }

    private void showVerifySuccess(Bundle bundle){
        binding.ivResult.setImageResource(R.drawable.icon_success);
        binding.tvResult.setText(R.string.text_ticket_check_success);
        // Only the first entry supplies the holder name.
        ArrayList<PassVerifyResultBean> passTicketInfos = bundle.getParcelableArrayList("keyTickets");

        if(CollectionUtils.isNotEmpty(passTicketInfos)){
            PassVerifyResultBean bean = passTicketInfos.get(0);
            Logger.log("PassResult name:" + bean.getName());
            binding.tvTicketHolder.setText(bean.getName());

            // Names from the first two entries are joined by a newline. For example, three tickets
            // show two names plus a tip formatted with the count 3.
            StringBuilder ticketNames = new StringBuilder(bean.getObjectName().get());
            if(passTicketInfos.size() > 1){
                PassVerifyResultBean temp = passTicketInfos.get(1);
                ticketNames.append("\n").append(temp.getObjectName().get());
            }
            if(passTicketInfos.size() > 2){
                binding.tvMultipleTicketTips.setText(getString(R.string.text_multiple_ticket_tips, passTicketInfos.size()));
                binding.tvMultipleTicketTips.setVisibility(View.VISIBLE);
            }
            Logger.log("PassResult ticketNames:" + ticketNames);
            binding.tvTicketType.setText(ticketNames);
            binding.tvTicketHolder.setVisibility(View.VISIBLE);
            binding.tvTicketType.setVisibility(View.VISIBLE);
        }
        binding.tvFailReason.setVisibility(View.GONE);
    }

    private void showVerifyFailure(Bundle bundle){
        binding.ivResult.setImageResource(R.drawable.icon_failure);
        binding.tvResult.setText(R.string.text_ticket_check_failure);

        // If the key is missing, the reason is null and the TextView shows empty text.
        String reason = bundle.getString("keyVerifyFailedReason");
        binding.tvFailReason.setText(reason);
        // INVISIBLE keeps the ticket rows' space, so the layout does not shift.
        binding.tvTicketHolder.setVisibility(View.INVISIBLE);
        binding.tvTicketType.setVisibility(View.INVISIBLE);
        binding.tvFailReason.setVisibility(View.VISIBLE);
    }

    private void onBackHomeClick(View view){
        if(checkFastClick(view)){
            return;
        }
        // Posts a named event before closing so subscribers can react; the continue button posts
        // nothing.
        EventBusUtils.postEvent("eventPassVerifyResultFinish");
        finish();
    }

}
