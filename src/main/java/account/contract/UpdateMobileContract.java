/*
 * Declares the screen callbacks and presenter calls for changing the account's contact. The
 * presenter sends and checks codes and reports each outcome to the view through the matching
 * callback.
 */
package account.contract;

import com.alibaba.digitalexpo.base.mvp.IContract;

/**
 * Changing the account contact: send a code, verify it for the current account, then set the new
 * account with a code sent to it.
 */
public interface UpdateMobileContract {

    interface View extends IContract.IView {
        void showError(String errorMsg);

        void onModifySent();

        void onVerifySuccess();

        void onUpdateSuccess();

        /**
         * Raised when an event of type event_modify_contract arrives while the presenter is
         * attached.
         */
        void onContractModified();

        /**
         * Called by the presenter while it detaches, before the base detach.
         */
        void detachView();
    }

    interface Presenter extends IContract.IPresenter<View> {
        void sendModifyVerificationCode(String account);

        void verifyModifyCode(String account, String code);

        void updateAccount(String account, String code);
    }
}
