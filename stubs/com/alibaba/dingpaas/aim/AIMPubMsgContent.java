// Stand-in for the maker's AIM (IM) SDK: plain Java, in-process; state and delivery in AIMStore.
package com.alibaba.dingpaas.aim;

public final class AIMPubMsgContent {
    public AIMMsgContentType contentType = AIMMsgContentType.CONTENT_TYPE_UNKNOWN;
    public AIMPubMsgTextContent textContent;
    public AIMMsgImageContent imageContent;
    public AIMMsgAudioContent audioContent;
    public AIMMsgCustomContent customContent;
}
