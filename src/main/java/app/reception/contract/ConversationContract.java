/*
 * Pairs each reception tab's presenter with its view. The generic ConversationPresenterContract
 * fixes the tab type constants and the list actions. Each tab then adds its own presenter and view
 * interfaces, bound together through the type parameter. The presenter's type string is also the
 * receptionStatus value sent with the list request.
 */
package app.reception.contract;

import androidx.annotation.StringRes;

import com.alibaba.digitalexpo.base.mvp.IContract;
import com.alibaba.digitalexpo.workspace.im.conversation.bean.ReceptionConversationInfo;

import java.util.List;

public interface ConversationContract {

    interface ConversationPresenterContract<V extends ConversationViewContract> extends IContract.IPresenter<V> {
        /**
         * Tab type values. getType returns one of them, and the shared presenter sends it as
         * receptionStatus and uses it as the key for the copy cached in ImBiz.
         */
        String TYPE_WAITING = "WAITING";
        String TYPE_OTHERS = "OTHERS";
        String TYPE_MINE = "MINE";
        String TYPE_FINISHED = "FINISHED";

        void loadConversations();

        /**
         * 获取接待tab页别，可选TYPE_WAITING、TYPE_OTHERS、TYPE_MINE、TYPE_FINISHED
         * @return
         */
        String getType();

        /**
         * In the shared presenter only the MINE tab acts on this. It zeroes the local unread count
         * for cid and passes cid and msgId to the IM service as the active conversation.
         */
        void markAsRead(String cid, String msgId);

        /**
         * 是否是待接待页面, true是，false不是
         * @return
         */
        boolean isWaiting();

        /**是否是我的接待页面，true是，false不是
         *
         * @return
         */
        boolean isMine();
    }

    interface MineViewContract extends ConversationViewContract {
    }

    interface WaitingPresenterContract extends ConversationPresenterContract<WaitingViewContract> {
    }

    interface OthersPresenterContract extends ConversationPresenterContract<ConversationContract.OthersViewContract> {
    }

    interface OthersViewContract extends ConversationViewContract {
    }

    interface FinishedPresenterContract extends ConversationPresenterContract<ConversationContract.FinishedViewContract> {
    }

    interface FinishedViewContract extends ConversationViewContract {
    }

    interface WaitingViewContract extends ConversationViewContract {
    }

    interface MinePresenterContract extends ConversationPresenterContract<MineViewContract> {
    }


    /**
     * Operations the presenter drives. showConversations receives a new copy of the list on every
     * call, but the rows in it are shared with the presenter.
     */
    interface ConversationViewContract extends IContract.IView {
        /**显示接待列表
         *
         * @param conversations
         */
        void showConversations(List<ReceptionConversationInfo> conversations);

        /**展示错误信息
         *
         * @param msg
         */
        void onError(String msg);

        /**更新会话列表
         *
         * @param conversations
         */
        void updateConversations(List<ReceptionConversationInfo> conversations);

        /**追加接待列表
         *
         * @param conversations
         */
        void appendConversations(List<ReceptionConversationInfo> conversations);

        /**
         * Used by the presenter to fetch the fixed labels shown for image, audio and card
         * messages; it is only called while a view is attached.
         */
        String getStringRes(@StringRes int id);
    }
}
