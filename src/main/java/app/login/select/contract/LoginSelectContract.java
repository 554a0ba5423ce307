/*
 * Defines how the login select presenter and view talk: the presenter loads brands, organizations
 * and customer detail and performs login, and the view shows the results and hears when login or
 * IM chat becomes ready.
 */
package app.login.select.contract;

import androidx.annotation.StringRes;

import app.config.biz.contract.MvpContract;

import com.alibaba.digitalexpo.base.biz.bean.BrandInfo;
import com.alibaba.digitalexpo.base.biz.bean.OrganizationInfo;
import com.alibaba.digitalexpo.workspace.login.bean.LoginToken;

import java.util.List;

public interface LoginSelectContract {

    interface LoginSelectPresenter extends MvpContract.PresenterContract<LoginSelectView> {

        // 1.加载品牌列表
        void loadBrands();

        // 2.切换品牌，请求用户的组织结构信息
        void loadOrganizations();

        //3.登录
        void login(String rootUserId, String bizProfileId, boolean keep);

        /**
         * Takes the authorization header value used for the customer-detail request and for the IM
         * uid request that follows it.
         */
        void loadCustomerDetail(String authorization);
    }

    interface LoginSelectView extends MvpContract.ViewContract {

        // 展示品牌列表数据
        void showBrands(List<BrandInfo> brandList);

        // 展示用户组织数据
        void showOrganizations(List<OrganizationInfo> organizeInfos);

        // 是否已选择用户组织
        boolean hasOrganizationSelected();

        // 展示加载错误
        void showError(String error);

        /**
         * Lets the presenter resolve string resources, such as localized error text, through the
         * view.
         */
        String getString(@StringRes int resId);

        void showLoginToken(LoginToken token);

        void onLoginSuccess();

        void onImChatReady();

        void detachView();

    }

}
