/*
 * Connects the brand and organization selection view with its presenter. The presenter loads
 * brands and organizations, performs a token login and fetches customer info, then reports each
 * result or error message through the view callbacks.
 */
package com.alibaba.digitalexpo.workspace.select.contract;

import com.alibaba.digitalexpo.base.mvp.IContract;
import com.alibaba.digitalexpo.workspace.login.bean.LoginToken;
import com.alibaba.digitalexpo.workspace.select.bean.BrandInfo;
import com.alibaba.digitalexpo.workspace.select.bean.OrganizationInfo;

import java.util.List;

public interface SelectContract {

    interface ISelectView extends IContract.IView {

        void updateBrandView(List<BrandInfo> brandInfoList);

        void updateOrganizationView(List<OrganizationInfo> infoList);

        void loginSuccess(LoginToken loginToken);

        /**
         * The presenter calls this variant when a login-success bus event arrives, not after its
         * own login request.
         */
        void loginSuccess();

        void fetchCustomerInfoSuccess();

        void fetchFailed(String errorMsg);

        void detachView();
    }


    interface ISelectPresenter extends IContract.IPresenter<ISelectView> {

        void requestBrand();

        void requestOrganization();

        void login(String rootUserId, String bizProfileId, boolean fromLogin);

        void fetchCustomerInfo();

    }

}
