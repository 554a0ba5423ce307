/*
 * Request object passed to InteractionRoomServiceInterface.enterRoom, naming the room to join and
 * the nick to use there.
 */
package com.alibaba.dingpaas.interaction;

public final class InteractionEnterRoomReq {
    public String roomId = "";

    public String nick = "";


    /**
     * No check is made on either argument, so null or empty values reach enterRoom unchanged.
     */
    public InteractionEnterRoomReq(
            String roomId,
            String nick) {
        this.roomId = roomId;
        this.nick = nick;
    }

    public String getNick() {
        return nick;
    }

    public String getRoomId() {
        return roomId;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("InteractionEnterRoomReq{");
        stringBuilder.append("roomId=");
        stringBuilder.append(this.roomId);
        stringBuilder.append(",");
        stringBuilder.append("nick=");
        stringBuilder.append(this.nick);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public InteractionEnterRoomReq() {
    }
}
