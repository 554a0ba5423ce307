/*
 * MVP contract that pairs a chat screen with its presenter. ChatView covers appending, prepending,
 * replacing and reloading messages in the on-screen list. It also updates state per message by
 * position, such as translation, voice progress, media paths and send state, and controls
 * playback, loading and pause or resume. ChatPresenter exposes the session, target and user ids
 * and the conversation info, along with dialog, keyboard, title and page-level actions.
 */
package app.chat.contract;

import com.alibaba.digitalexpo.im.common.chat.msg.IMChatMsg;
import com.alibaba.digitalexpo.workspace.im.conversation.bean.ReceptionConversationInfo;

import java.util.ArrayList;
import java.util.List;

import app.config.biz.contract.MvpContract;

/**
 * 聊天页面契约接口
 *
 */

public interface ChatContract {
    /**
     * Most update methods here address a message by its int position rather than by the message
     * object.
     */
    interface ChatView extends MvpContract.ViewContract {
        void updateTranslation(int position, String newTranslation);
        void appendMessages(List<IMChatMsg> newItems, boolean shouldAutoScroll);
        void prependMessages(List<IMChatMsg> newItems);
        void reloadMessages();
        void changedReception();
        void updateVoiceProgress(int position, double progress);
        /**
         * Turns a message into the position argument that updateMessageAt, updateTranslation,
         * updateVoiceProgress and updateMediaPaths take.
         */
        int indexOfMessage(IMChatMsg message);
        void addMessage(IMChatMsg message);
        void updateMediaPaths(int position, ArrayList<String> images, ArrayList<String> videos);
        void stopPlayback();
        void updateMessageAt(int position, IMChatMsg message);
        /**
         * Takes both the message id and a position, together with the replacement message.
         */
        void updateSendState(String msgId, IMChatMsg newMessage, int position);
        void pause();
        void hideLoading();
        void resume();
        List<IMChatMsg> getMessages();
        void showMessageText(String message);
        void showNewMessages(List<IMChatMsg> list);
        void addHistoryMessages(List<IMChatMsg> messages);
        void refreshWithMessages(List<IMChatMsg> list, boolean autoScroll);
    }

    /**
     * This interface extends the presenter-side contract, typed on ChatView. It supplies the
     * session, target and user ids, the conversation info and page-level actions.
     */
    interface ChatPresenter extends MvpContract.PresenterContract<ChatView> {

        void notifyItemChanged(IMChatMsg message, int position);
        String getSessionId();
        void showMessage(IMChatMsg message);
        void showTranslation(String originalText, String translatedText);
        void showImages(ArrayList<String> imageUrls);
        String getTargetId();
        void updateMessageProgress(IMChatMsg message, int progress);
        void showTitle(String title);
        void hideKeyboard();
        void showLoading();
        void showEmptyView();
        void dismissDialog();
        void showTipsView();
        boolean isActive();
        boolean isInputEnabled();
        String getUserId();
        void showNetworkError();
        void showMessageSent(IMChatMsg message);
        void finishPage();
        ReceptionConversationInfo getConversationInfo();
    }
}
