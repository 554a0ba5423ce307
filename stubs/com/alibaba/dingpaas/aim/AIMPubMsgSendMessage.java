// Stand-in for the maker's AIM (IM) SDK: plain Java, in-process; state and delivery in AIMStore.
package com.alibaba.dingpaas.aim;

import java.util.ArrayList;
import java.util.HashMap;

public final class AIMPubMsgSendMessage {
    public String appCid;
    public AIMPubMsgContent content;
    public ArrayList<String> receivers;
    public HashMap<String, String> extension;
}
