/*
 * Pairs the chat view with its presenter. The presenter loads history pages, sends messages and
 * changes the reception state, then pushes the results to the view. It also reads the adapter's
 * current rows back from the view to drop duplicates. The view in turn asks the presenter for
 * conversation, guest and reception details.
 */
package com.alibaba.digitalexpo.workspace.im.chat.contract;

import com.alibaba.digitalexpo.base.mvp.IContract;
import com.alibaba.digitalexpo.im.common.chat.msg.IMChatMsg;

import java.util.List;

/**
 * 聊天界面
 */
public interface ChatContract {

    interface IChatView extends IContract.IView {

        void updateMessagesStatus(List<IMChatMsg> messages);

        /**
         * In ChatPresenter the first page goes here and later pages go to loadMoreMassage. In both
         * cases `more` is the service's hasMore flag.
         */
        void loadMassage(List<IMChatMsg> list, boolean more);

        void loadMoreMassage(List<IMChatMsg> list, boolean more);

        /**
         * ChatPresenter reads this only inside UiExecutor.post, comparing each incoming message
         * against these rows to drop ones already shown.
         */
        List<IMChatMsg> getAdapterData();

        void updateTitle(String title);

        void insertMessages(List<IMChatMsg> messages);

        void onError(String errMsg);

        void onLifecycleFinish();
        void updateMsgToRead(List<IMChatMsg> messages);
        void insertMsg(IMChatMsg msg);
        /**
         * Takes no arguments. It is called after each reception state change, including when the
         * new type equals the old one.
         */
        void changedReception();
    }

    interface IChatPresenter extends IContract.IPresenter<IChatView> {

        String getConversationId();

        String getCustomerId();

        boolean isOthersReception();

        boolean isMyReception();

        void loadMessage();

        void loadMoreMessage();

        void sendTextMsg(String msg);

        void resendMsg(IMChatMsg message);

        void fetchUserInfo();
        void finishReception();

        String getBizConversationId();
        String getGuestId();
        String getGuestIMId();

        String getGuestPortrait();
        String getExhibitorLogo();
        String getGuestName();
        void updateMsgToRead(List<String> msgIds);
        void sendImageMsg(String uri, int width, int height);

    }

}
