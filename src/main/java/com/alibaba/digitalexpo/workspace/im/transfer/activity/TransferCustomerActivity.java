/*
 * Lets the user pick one customer-service agent from a list and hand the current conversation over
 * to that agent. The presenter loads the agents and passes them back through showCustomerServices.
 * Tapping a row records the selection and enables the commit button. Commit sends the selected
 * record to the presenter, which reports back through showTransferSuccess (return RESULT_OK and
 * close) or onError (toast the message).
 */
package com.alibaba.digitalexpo.workspace.im.transfer.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.chat.transfer.contract.CustomerTransferContract;
import app.chat.transfer.presenter.CustomerTransferPresenterImpl;
import app.ui.util.ClickUtil;
import app.ui.util.ToastUtil;
import app.util.system.DisplayUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.decoration.SpaceItemDecoration;
import com.alibaba.digitalexpo.base.ui.BaseMvpActivity;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ActivityTransferCustomerBinding;
import com.alibaba.digitalexpo.workspace.im.transfer.CustomerAdapter;
import com.alibaba.digitalexpo.workspace.im.transfer.bean.CustomerTransferInfo;
import com.alibaba.digitalexpo.workspace.view.dialog.DescBottomDialog;

import java.util.List;

/**
 * @description 会话转接客服页面
 */
@Route(path = "/app/transferCustomerActivity")
public class TransferCustomerActivity
        extends BaseMvpActivity<CustomerTransferPresenterImpl, ActivityTransferCustomerBinding>
        implements CustomerTransferContract.CustomerTransferView {

    /**
     * Created in initView, so showCustomerServices relies on initView having run first; it also
     * stores which row is selected.
     */
    private CustomerAdapter customerAdapter;
    /**
     * Created on the first tap of the status icon and reused after that.
     */
    private DescBottomDialog statusDescDialog;

    private void showStatusDescDialog() {
        if (statusDescDialog == null) {
            statusDescDialog = DescBottomDialog.newInstance(getString(R.string.text_customer_status_desc));
        }

        statusDescDialog.showNow(getSupportFragmentManager(), "CustomerStatusDescDialog");
    }

    @Override
    public void showCustomerServices(List<CustomerTransferInfo> customerInfoList) {
        customerAdapter.setNewInstance(customerInfoList);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvCustomer.setLayoutManager(linearLayoutManager);
        customerAdapter = new CustomerAdapter();
        // The adapter records the tapped row, and notifyDataSetChanged rebinds every row so the
        // highlight can move between rows. Commit is enabled from the first selection on, and
        // nothing shown here disables it again.
        customerAdapter.setOnItemClickListener((adapter, view, position) -> {
            customerAdapter.setSelectedPosition(position);
            customerAdapter.notifyDataSetChanged();
            binding.btnCommit.setEnabled(true);
        });
        binding.rvCustomer.addItemDecoration(
                new SpaceItemDecoration(0, 0, 0, 0,
                        DisplayUtils.dp2px(this, 24.0F)));
        binding.rvCustomer.setAdapter(customerAdapter);
        // The placeholder layout appears while the list has no items, including before the first
        // load finishes.
        customerAdapter.setEmptyView(R.layout.view_empty);
        // Debounced so a quick double tap sends one transfer; with no row selected the tap does
        // nothing.
        ClickUtil.setDebouncedClickListener(binding.btnCommit, view -> {
            CustomerTransferInfo info = customerAdapter.getSelectedItem();
            if (info != null) {
                if (presenter != null) {
                    presenter.transferConversation(info);
                }
            }
        });
        ClickUtil.setDebouncedClickListener(binding.ivStatusDesc, view -> showStatusDescDialog());
        // Loading starts after the adapter is attached, so results arrive into a ready list.
        if (presenter != null) {
            presenter.loadCustomerServices();
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void showTransferSuccess() {
        // RESULT_OK lets the launching screen see that the transfer completed before this page
        // closes.
        setResult(RESULT_OK);
        finish();
    }
}
