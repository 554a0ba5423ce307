/*
 * Defines the view and presenter contract for a login flow made of three steps: send a
 * verification code, look up the brands for an account, then log in to fetch a token. The
 * presenter reports each outcome through the view callbacks. The view also supplies localized
 * strings from resource ids.
 */
package app.login.contract;

import androidx.annotation.StringRes;

import com.alibaba.digitalexpo.base.mvp.IContract;
import com.alibaba.digitalexpo.workspace.login.bean.LoginToken;

public interface LoginContract {
    interface LoginView extends IContract.IView {
        void detachView();

        void showError(String msg);

        void onAuthorized();

        void onVerifyCodeSent();

        void showBrandSelection();

        void showOrganizationSelection();

        void onLoginSucceeded();

        void onLoginTokenReceived(LoginToken loginToken);

        String getString(@StringRes int resId);
    }

    interface LoginPresenter extends IContract.IPresenter<LoginView> {
        void sendVerificationCode(String account, String action);

        void fetchBrands(String account, String verifyCode);

        /**
         * Takes the user and organization identifiers returned by the brand lookup, plus a
         * terminal type string.
         */
        void login(String userId, String accessCode, String rootUserId, String bizProfileId, String tenantId, String terminalType);

        void fetchCustomerInfo(String userId, String authString);
    }
}
