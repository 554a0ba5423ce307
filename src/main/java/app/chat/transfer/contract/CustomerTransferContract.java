/*
 * Declares the MVP pair for transferring a conversation to another customer service. The presenter
 * loads the candidate list and submits a transfer, and the view shows the list, a success state or
 * an error.
 */
package app.chat.transfer.contract;

import com.alibaba.digitalexpo.base.mvp.IContract;
import com.alibaba.digitalexpo.workspace.im.transfer.bean.CustomerTransferInfo;

import java.util.List;

public interface CustomerTransferContract {
    interface CustomerTransferPresenter extends IContract.IPresenter<CustomerTransferView> {
        void loadCustomerServices();

        void transferConversation(CustomerTransferInfo info);
    }

    interface CustomerTransferView extends IContract.IView{
        void showCustomerServices(List<CustomerTransferInfo> data);

        void showTransferSuccess();

        void onError(String error);
    }
}
