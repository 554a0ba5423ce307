/*
 * Contract for the settings screen: the presenter logs out and reports success, or a failure
 * message, to the view.
 */
package com.alibaba.digitalexpo.workspace.setting.contract;

import com.alibaba.digitalexpo.base.mvp.IContract;

public interface SettingContract {

    interface ISettingView extends IContract.IView {
        void logoutSuccess();

        void logoutFailed(String message);
    }


    interface ISettingPresenter extends IContract.IPresenter<ISettingView> {
        void logout();
    }

}
