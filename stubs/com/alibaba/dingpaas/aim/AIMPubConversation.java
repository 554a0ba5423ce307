// Stand-in for the maker's AIM (IM) SDK: plain Java, in-process; state and delivery in AIMStore.
package com.alibaba.dingpaas.aim;

import java.util.ArrayList;

/** One conversation as one user sees it: redPoint is that user's unread count. */
public final class AIMPubConversation {
    public String appCid = "";
    public AIMConvType type = AIMConvType.CONV_TYPE_SINGLE;
    public long createdAt;
    public long modifyTime;
    public AIMPubMessage lastMsg;
    public int redPoint;
    public String draft = "";
    public ArrayList<String> userids = new ArrayList<>();
}
