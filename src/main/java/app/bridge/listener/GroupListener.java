package app.bridge.listener;

import app.im.callback.conversation.ConversationCallback;
import app.im.callback.conversation.ConversationListCallback;

import java.util.ArrayList;

/**
 * Group bridge: additions and removals take a ConversationListCallback, and updates are keyed by
 * group id.
 */
public interface GroupListener {

    void addGroup(ConversationListCallback callback);

    void removeGroup(ConversationListCallback callback);

    void onGroupUpdated(String groupId, String groupName);

    /**
     * Members arrive as a plain list of strings with no group id attached.
     */
    void onMembersChanged(ArrayList<String> members);

    void onMemberJoined(String groupId, ConversationCallback callback);
}
