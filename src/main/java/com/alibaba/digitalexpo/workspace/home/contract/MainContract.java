/*
 * Callbacks for the main screen covering customer info, version checks, failures and a switch to
 * messages, plus the two requests its presenter accepts.
 */
package com.alibaba.digitalexpo.workspace.home.contract;

import com.alibaba.digitalexpo.base.mvp.IContract;
import com.alibaba.digitalexpo.workspace.home.bean.UpdateInfo;

public interface MainContract {
    interface IMainView extends IContract.IView {

        void fetchCustomerInfoSuccess();

        void update(UpdateInfo info);

        void fetchFailed(String message);

        void switchToMsg();
    }

    interface IMainPresenter extends IContract.IPresenter<IMainView> {

        void checkVersion();

        void fetchCustomerInfo();
    }
}
