/*
 * Lets the user pick a ticket-verification target in the selected exhibition and start scanning
 * for it. On creation it resets the session's selected exhibition to the default, shows its name
 * as the title and asks the presenter to fetch the list, which arrives in showList. Tapping an
 * item stores it and enables the start button, which opens the capture route with that item's id.
 * The title sub-icon opens the exhibition switcher, and a successful switch clears the selection
 * and reloads.
 */
package com.alibaba.digitalexpo.workspace.verification.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.session.UserSession;
import app.event.StringUtils;
import app.util.collection.CollectionUtils;
import app.router.Router;
import app.util.system.DisplayUtils;
import app.ui.util.ToastUtil;
import app.exhibition.common.ExhibitionTextUtils;
import app.through.contract.ThroughContract;
import app.through.presenter.ThroughPresenterImpl;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.biz.activity.ExpoMvpActivity;
import com.alibaba.digitalexpo.base.biz.bean.ExhibitionInfo;
import com.alibaba.digitalexpo.base.biz.bean.LanguageModel;
import com.alibaba.digitalexpo.base.biz.widget.EmptyView;
import com.alibaba.digitalexpo.base.decoration.SpaceItemDecoration;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.TicketVerificationActivityBinding;
import com.alibaba.digitalexpo.workspace.home.activity.SwitchExhibitionActivity;
import com.alibaba.digitalexpo.workspace.verification.adapter.ThroughAdapter;
import com.alibaba.digitalexpo.workspace.verification.bean.ThroughInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

@Route(path = "/app/ticketVerificationActivity")
public class TicketVerificationActivity extends ExpoMvpActivity<ThroughPresenterImpl, TicketVerificationActivityBinding> implements View.OnClickListener, ThroughContract.ThroughView {

    private ExhibitionInfo exhibitionInfo;

    /**
     * Created as a field so that registration happens before the activity starts, as
     * registerForActivityResult requires. On RESULT_OK, the selection is cleared and start is
     * disabled, so an item from the previous exhibition's list cannot be sent. Other results leave
     * the screen unchanged.
     */
    private final ActivityResultLauncher<Intent> switchLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                showLoading();
                selectedInfo = null;
                binding.tvStart.setEnabled(false);
                refreshData();
            }
        }
    });

    private ThroughAdapter adapter;

    /**
     * The adapter shows this view when the list has no items.
     */
    private EmptyView createEmptyView(String msg) {
        EmptyView emptyView = new EmptyView(this);
        emptyView.setMsgColor(ContextCompat.getColor(this, R.color.color_black_60));
        emptyView.setMsg(msg);
        return emptyView;
    }

    /**
     * Stays null until an item is tapped; onClick ignores the start button while it is null.
     */
    private ThroughInfo selectedInfo;

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adapter = new ThroughAdapter();
        int space = DisplayUtils.dp2px(this, 14);
        SpaceItemDecoration decoration = new SpaceItemDecoration(0, 0, 0, space, 0);
        binding.rvSwitch.addItemDecoration(decoration);
        binding.rvSwitch.setAdapter(adapter);

        UserSession session = UserSession.getInstance();
        // Each time the screen is created, the selection is reset to the default exhibition, so an
        // earlier switch does not carry over.
        session.setSelectedExhibition(session.getDefaultExhibitionInfo());

        refreshData();
        initListener();
    }

    /**
     * If no exhibition is selected, the title is left as it is, but the fetch still runs.
     */
    private void refreshData() {
        exhibitionInfo = UserSession.getInstance().getSelectedExhibition();
        if (exhibitionInfo != null) {
            LanguageModel info = exhibitionInfo.getExhibitionName();
            binding.vTitle.setTitle(ExhibitionTextUtils.getText(info));
        }
        if (presenter != null) {
            presenter.fetchData();
        }
    }

    private void initListener() {
        binding.tvStart.setOnClickListener(this);
        binding.vTitle.setOnSubIconClickListener(this);
        int count = UserSession.getInstance().getDefaultExhibitionCount();
        // With zero or one default exhibition there is nothing to switch to, so the switch icon is
        // hidden.
        binding.vTitle.setSubIconHidden(count <= 1);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads from the activity's adapter field; getItemOrNull gives null for a position
                // outside the list, and the tap is then ignored.
                ThroughInfo info = TicketVerificationActivity.this.adapter.getItemOrNull(position);
                if (info == null) {
                    return;
                }
                binding.tvStart.setEnabled(true);
                selectedInfo = info;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (checkFastClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_start) {
            if (selectedInfo == null) {
                return;
            }
            Bundle bundle = new Bundle();
            // The capture screen gets the selected item's id under "targetId".
            bundle.putString("targetId", StringUtils.toSafeString(selectedInfo.getId()));
            Router.navigateWithBundle(this, "/app/captureActivity", bundle);
        } else if (id == R.id.iv_sub_icon) {
            Intent intent = new Intent();
            intent.putExtra("exhibitionType", "TICKET");
            intent.setClass(this, SwitchExhibitionActivity.class);
            switchLauncher.launch(intent);
        }
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        if (StringUtils.isNotEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
        dismissLoading();
    }

    @Override
    public void showList(List<ThroughInfo> data) {
        dismissLoading();
        binding.vGroup.setVisibility(CollectionUtils.isNotEmpty(data) ? View.VISIBLE : View.GONE);
        if (adapter != null) {
            adapter.resetList(data);
            adapter.setEmptyView(createEmptyView(getString(R.string.text_ticket_verification_empty_tips)));
        }
    }
}
