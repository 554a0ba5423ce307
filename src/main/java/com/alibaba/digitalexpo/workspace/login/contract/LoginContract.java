/*
 * Declares the view and presenter halves of the login screen's MVP contract. The presenter runs
 * the send-code, brand lookup, token and customer-info requests. It reports each outcome back
 * through the view's callbacks, which either navigate to brand or organization selection or report
 * success or failure.
 */
package com.alibaba.digitalexpo.workspace.login.contract;

import com.alibaba.digitalexpo.base.mvp.IContract;
import com.alibaba.digitalexpo.workspace.login.bean.LoginToken;

public interface LoginContract {
    interface ILoginView extends IContract.IView {
        void toSelectBrand();

        void toSelectOrganization();

        void loginSuccess();

        void fetchFailed(String msg);

        void sendCodeSuccess();

        void fetchTokenSuccess(LoginToken token);

        void fetchCustomerInfoSuccess();

        /**
         * LoginPresenter.detachView calls this before running its own superclass detach.
         */
        void detachView();
    }

    interface ILoginPresenter extends IContract.IPresenter<ILoginView> {
        void sendCode(String phone, String codeType);

        void fetchBrands(String phone, String verifyCode);

        void fetchToken(String userId,
                        String accessCode,
                        String rootUserId,
                        String bizProfileId,
                        String tenantId,
                        String terminalType);

        void fetchCustomerInfo(String customerServiceId);
    }
}
