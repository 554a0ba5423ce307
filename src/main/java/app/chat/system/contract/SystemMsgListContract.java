/*
 * Declares the MVP pair for the paged system message list. The presenter refreshes, pages and
 * marks all messages read. The view receives a fresh or appended page with a flag saying whether
 * the list has ended, or an error text.
 */
package app.chat.system.contract;

import com.alibaba.digitalexpo.base.mvp.IContract;
import com.alibaba.digitalexpo.workspace.im.system.bean.SystemMsgInfo;

import java.util.List;

public interface SystemMsgListContract {
    interface SystemMsgListPresenter extends IContract.IPresenter<SystemMsgListView> {
        boolean isNavigationHidden();

        void refresh();

        void loadMessages(String messages);

        /**
         * 所有消息全部已读
         */
        void markAllAsRead();
    }

    interface SystemMsgListView extends IContract.IView{
        void showRefreshedMessages(List<SystemMsgInfo> messages, boolean isEnd);
        void showMoreMessages(List<SystemMsgInfo> messages, boolean isEnd);
        void onError(String error);
    }
}
