/*
 * Pairs the system-message list view with its presenter; the presenter fetches pages and hands
 * them back through the refresh or load callbacks.
 */
package com.alibaba.digitalexpo.workspace.im.system.contract;

import com.alibaba.digitalexpo.base.mvp.IContract;
import com.alibaba.digitalexpo.workspace.im.system.bean.SystemMsgInfo;

import java.util.List;

public interface SystemMsgContract {

    interface ISystemMsgView extends IContract.IView {
        /**
         * Replaces the list with the first page; lastEnd is true when no further page should be
         * requested.
         */
        void refreshSystemMsg(List<SystemMsgInfo> list, boolean lastEnd);

        /**
         * Appends a later page fetched with a message id as the paging key.
         */
        void loadSystemMsg(List<SystemMsgInfo> list, boolean lastEnd);

        void onError(String error);
    }

    interface ISystemMsgPresenter extends IContract.IPresenter<ISystemMsgView> {
        void fetchSystemMsg();

        /**
         * Requests a page keyed by msgId; fetchSystemMsg uses the sentinel -1 instead.
         */
        void loadSystemMsg(String msgId);

        void readAllSystemMsg();

        boolean hideNavigation();
    }

}
