/*
 * Wraps the list of comments returned by a history query, each entry being an
 * InteractionCommentModel.
 */
package com.alibaba.dingpaas.interaction;

import java.util.ArrayList;

public final class InteractionQueryCommentRsp {
    /**
     * No initializer, so after the no-argument constructor this is null rather than an empty list.
     */
    public ArrayList<InteractionCommentModel> msgList;


    public InteractionQueryCommentRsp(
            ArrayList<InteractionCommentModel> msgList) {
        this.msgList = msgList;
    }

    public ArrayList<InteractionCommentModel> getMsgList() {
        return msgList;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("InteractionQueryCommentRsp{");
        stringBuilder.append("msgList=");
        // ArrayList.toString prints each element through InteractionCommentModel.toString, as in
        // msgList=[InteractionCommentModel{...}, ...], and a null list prints as null.
        stringBuilder.append(this.msgList);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public InteractionQueryCommentRsp() {
    }
}
