// Stand-in for the maker's AIM (IM) SDK: plain Java, in-process; state and delivery in AIMStore.
package com.alibaba.dingpaas.aim;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One message as one user sees it: isRead is that user's own read state; unreadCount counts the
 * receivers who have not read it yet.
 */
public final class AIMPubMessage {
    public String appCid = "";
    public String mid = "";
    public String localid = "";
    public String sender = "";
    public long createdAt;
    public AIMPubMsgContent content;
    public AIMMsgSendStatus status = AIMMsgSendStatus.SEND_STATUS_SENDING;
    public int unreadCount;
    public int receiverCount;
    public boolean isRead;
    public HashMap<String, String> extension = new HashMap<>();
    public ArrayList<String> receivers = new ArrayList<>();

    @Override
    public String toString() {
        return "AIMPubMessage{appCid=" + appCid + ",mid=" + mid + ",localid=" + localid + ",sender=" + sender
                + ",createdAt=" + createdAt + ",status=" + status + ",unreadCount=" + unreadCount + "}";
    }
}
