/*
 * Connects the system-message detail view to a presenter that holds the message being shown.
 */
package com.alibaba.digitalexpo.workspace.im.system.contract;

import com.alibaba.digitalexpo.base.mvp.IContract;
import com.alibaba.digitalexpo.workspace.im.system.bean.SystemMsgInfo;

public interface SystemMsgDetailContract {

    interface ISystemMsgDetailView extends IContract.IView {
        void updateContent(SystemMsgInfo systemMsgInfo);

        void onError(String error);
    }

    interface ISystemMsgDetailPresenter extends IContract.IPresenter<ISystemMsgDetailView> {
        /**
         * Returns null when no message could be read at creation.
         */
        SystemMsgInfo getSystemMsgInfo();
    }

}
