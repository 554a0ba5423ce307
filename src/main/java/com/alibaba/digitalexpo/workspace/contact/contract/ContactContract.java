/*
 * Contract between the contact-change screen and its presenter. The presenter takes send, verify
 * and modify requests, and reports each outcome to the view through a success or fetchFailed
 * callback.
 */
package com.alibaba.digitalexpo.workspace.contact.contract;

import com.alibaba.digitalexpo.base.mvp.IContract;

public interface ContactContract {
    interface IContactView extends IContract.IView {
        void fetchFailed(String msg);
        void sendCodeSuccess();
        void verifyCodeSuccess();
        void modifySuccess();
        void modifyContact();
        void detachView();
    }

    interface IContactPresenter extends IContract.IPresenter<IContactView> {
        void sendCode(String account);
        void verifyCode(String account, String code);
        void modifyAccount(String account, String code);
    }
}
