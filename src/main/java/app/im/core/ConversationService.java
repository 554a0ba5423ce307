package app.im.core;

import android.text.TextUtils;

import app.util.json.GsonUtils;
import app.common.log.Logger;
import app.bridge.listener.GroupListener;
import app.im.callback.conversation.ConversationCallback;
import app.im.callback.conversation.ConversationListCallback;

import com.alibaba.digitalexpo.im.common.conversation.IMConversation;
import com.alibaba.dingpaas.aim.AIMConvServiceCompleteListener;
import com.alibaba.dingpaas.aim.AIMConvTypingCommand;
import com.alibaba.dingpaas.aim.AIMConvTypingMessageContent;
import com.alibaba.dingpaas.aim.AIMPubConvChangeListener;
import com.alibaba.dingpaas.aim.AIMPubConvGetConvListener;
import com.alibaba.dingpaas.aim.AIMPubConvGetSingleConvListener;
import com.alibaba.dingpaas.aim.AIMPubConvListListener;
import com.alibaba.dingpaas.aim.AIMPubConversation;
import com.alibaba.dingpaas.base.DPSError;

import java.util.ArrayList;

/**
 * Singleton that passes AIM conversation events to ConversationListCallbacks. It hears the SDK
 * only after onInit registers it, and stops after removeConvListeners or the removeAll calls in
 * ImUserService.
 */
public final class ConversationService extends BaseListenerManager<ConversationListCallback> implements AIMPubConvListListener, AIMPubConvChangeListener, GroupListener {
    private static ConversationService instance;
    private final ImUserService userService;

    public static ConversationService getInstance() {
        if (instance == null) {
            synchronized (ConversationService.class) {
                if (instance == null) {
                    instance = new ConversationService();
                }
            }
        }
        return instance;
    }

    private ConversationService() {
        // Keeps the ImUserService singleton; the conversation service is fetched on every call
        // because it can be null and changes with each login.
        userService = ImUserService.getInstance();
    }

    private IMConversation wrapConversation(AIMPubConversation conversation) {
        IMConversation imConversation = new IMConversation(conversation);
        return imConversation;
    }

    /**
     * Never returns null; a null or empty input gives an empty list.
     */
    private ArrayList<IMConversation> wrapConversations(ArrayList<AIMPubConversation> conversations) {
        ArrayList<IMConversation> imConversations = new ArrayList<>();
        if (conversations == null || conversations.isEmpty()) {
            return imConversations;
        }
        for (AIMPubConversation conversation : conversations) {
            imConversations.add(wrapConversation(conversation));
        }
        return imConversations;
    }

    private void notifyConversationsAdded(ArrayList<AIMPubConversation> conversations) {
        if (listeners.isEmpty()) {
            return;
        }
        for (ConversationListCallback listener : listeners) {
            // Each listener gets its own freshly wrapped list, so changes one listener makes to it
            // do not reach another.
            listener.onConversationsLoaded(wrapConversations(conversations));
        }
    }

    private void notifyUnreadChanged(ArrayList<AIMPubConversation> conversations) {
        if (listeners.isEmpty()) {
            return;
        }
        for (ConversationListCallback listener : listeners) {
            listener.onConversationsUpdated(wrapConversations(conversations));
        }
    }

    private void notifyLastMessageChanged(ArrayList<AIMPubConversation> conversations) {
        if (listeners.isEmpty()) {
            return;
        }
        for (ConversationListCallback listener : listeners) {
            listener.onConversationsRemoved(wrapConversations(conversations));
        }
    }


    @Override
    public void loadConversations(ArrayList<String> cidList) {
        // Skips the lookup when there is no conversation service or no ids; fetched conversations
        // are delivered as loaded.
        if (userService.getConvService() == null) {
            return;
        }
        if (cidList == null || cidList.isEmpty()) {
            return;
        }

        userService.getConvService().getConversations(cidList, new AIMPubConvGetConvListener() {
            @Override
            public void onFailure(DPSError dpsError) {
                Logger.log("IMConversationService loadConversations onFailure: " + dpsError.toString());
                // A lookup error goes to every listener.
                notifyError(dpsError);
            }

            @Override
            public void onSuccess(ArrayList<AIMPubConversation> conversations) {
                notifyConversationsAdded(conversations);
            }
        });
    }

    /**
     * 初始化
     */
    @Override
    public void onInit() {
        // Registers only when a conversation service exists; otherwise no events arrive until
        // onInit runs again.
        if (userService.getConvService() != null) {
            userService.getConvService().addConvListListener(this);
            userService.getConvService().addConvChangeListener(this);
        }
    }

    public void removeConvListeners() {
        if (userService.getConvService() == null){
            return;
        }
        userService.getConvService().removeConvListListener(this);
        userService.getConvService().removeConvChangeListener(this);
    }

    @Override
    public void setActiveConversation(String cid, String msgId) {
        if (userService.getConvService() == null) {
            return;
        }
        // The active cid is set even when cid or msgId is empty; only the red-point clear is
        // skipped then.
        userService.getConvService().setActiveCid(cid);
        if (TextUtils.isEmpty(cid) || TextUtils.isEmpty(msgId)) {
            return;
        }

        // The outcome is only logged; no caller is told.
        userService.getConvService().clearRedPoint(cid, msgId, new AIMConvServiceCompleteListener() {
            @Override
            public void onFailure(DPSError dpsError) {
                Logger.log("IMConversation setActiveConversation: clearPoint onFailure");
            }

            @Override
            public void onSuccess() {
                Logger.log("IMConversation setActiveConversation: clearPoint onSuccess");
            }
        });

    }


    /**
     * Handlers with empty bodies drop their events; listeners hear only of last-message and
     * unread-count changes and of conversations fetched in loadConversations.
     */
    @Override
    public void onAddedConversations(ArrayList<AIMPubConversation> newConvs) {
    }

    @Override
    public void onConvClearMessage(ArrayList<AIMPubConversation> tmp) {
        Logger.log("IMConversationService onConvClearMessage:");
    }

    @Override
    public void onConvDraftChanged(ArrayList<AIMPubConversation> tmp) {
    }

    @Override
    public void onConvExtensionChanged(ArrayList<AIMPubConversation> tmp) {

    }

    @Override
    public void onConvLastMessageChanged(ArrayList<AIMPubConversation> tmp) {
        notifyLastMessageChanged(tmp);
    }

    @Override
    public void onConvLocalExtensionChanged(ArrayList<AIMPubConversation> tmp) {

    }

    @Override
    public void onConvNotificationChanged(ArrayList<AIMPubConversation> tmp) {

        Logger.log("IMConversationService onConvNotificationChanged:");
    }

    @Override
    public void onConvStatusChanged(ArrayList<AIMPubConversation> tmp) {
        Logger.log("IMConversationService onConvStatusChanged:");

    }

    @Override
    public void onConvTopChanged(ArrayList<AIMPubConversation> tmp) {

    }

    @Override
    public void onConvTypingEvent(String cid, AIMConvTypingCommand cmdId, AIMConvTypingMessageContent content) {

    }

    @Override
    public void onConvUnreadCountChanged(ArrayList<AIMPubConversation> tmp) {
        notifyUnreadChanged(tmp);
    }

    @Override
    public void onConvUserExtensionChanged(ArrayList<AIMPubConversation> tmp) {

    }

    @Override
    public void onRefreshedConversations(ArrayList<AIMPubConversation> tmp) {
        Logger.log("IMConversationService onRefreshedConversations:");

    }

    @Override
    public void onRemovedConversations(ArrayList<String> tmp) {
    }

    @Override
    public void addConversationListener(ConversationListCallback callback) {
        super.addListener(callback);
    }

    @Override
    public void removeConversationListener(ConversationListCallback callback) {
        super.removeListener(callback);
    }

    @Override
    public void getConversation(String cid, ConversationCallback callback) {
        if (userService.getConvService() == null) {
            // With no conversation service the callback fails with -1 and no SDK call is made; a
            // null callback is ignored.
            dispatchFailure(callback, -1, "get conversation service is fail!");
            return;
        }
        userService.getConvService().getConversation(cid, new AIMPubConvGetSingleConvListener() {
            @Override
            public void onFailure(DPSError dpsError) {
                // dispatchError ignores a null callback.
                dispatchError(callback, dpsError);

            }
            @Override
            public void onSuccess(AIMPubConversation conversation) {
                Logger.log("IMConversation getConversations: " + GsonUtils.toJson(conversation));

                if (callback != null) {
                    callback.onConversationChanged(wrapConversation(conversation));
                }
            }
        });

    }
}
