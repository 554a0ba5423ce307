/*
 * Contract for the system-message entry. The presenter loads the latest system message and keeps
 * its unread count. The view shows the message, reports errors, and decides whether a resume
 * should reload.
 */
package app.reception.contract;

import com.alibaba.digitalexpo.base.mvp.IContract;
import com.alibaba.digitalexpo.workspace.im.conversation.bean.SystemConversationInfo;

public interface SystemContract {

    interface SystemViewContract extends IContract.IView {
        void showSystemConversation(SystemConversationInfo systemConversationInfo);

        void onError(String string);

        void detachView();

        /**
         * onResume 时是否重新加载最新消息，true刷新，false不刷新
         * @return
         */
        boolean shouldRefresh();
    }

    interface SystemPresenterContract extends IContract.IPresenter<SystemViewContract> {
        void loadLatestMessage();

        int getUnreadNum();
    }
}
