/*
 * Defines the customer-service transfer screen: the presenter lists CustomerInfo entries and
 * transfers the current conversation to the one picked, reporting success or errors to the view.
 */
package com.alibaba.digitalexpo.workspace.im.transfer.contract;

import com.alibaba.digitalexpo.base.mvp.IContract;
import com.alibaba.digitalexpo.base.biz.bean.CustomerInfo;

import java.util.List;

public interface TransferContract {

    interface ITransferView extends IContract.IView {
        void updateCustomerList(List<CustomerInfo> list);

        void transferSuccess();

        void onError(String error);
    }

    interface ITransferPresenter extends IContract.IPresenter<ITransferView> {
        void fetchCustomers();

        void transferCustomer(CustomerInfo customerInfo);
    }
}
