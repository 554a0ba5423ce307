/*
 * Mutable request that describes a room message to send: room, sub-type, body, priority and
 * receiver list. Values are set through the constructor or the setters and read back through
 * getters.
 */
package app.im.model;

import java.util.ArrayList;

public class SendMessageRequest {
    /**
     * 房间id
     */
    private String roomId = "";
    /**
     * 子类型
     */
    private int subType = 0;

    /**
     * 消息内容
     */
    private String body = "";

    /**
     * 消息优先级
     */
    private int priority = 0;

    /**
     * 消息接收者
     */
    private ArrayList<String> receivers;

    public String getBody() {
        return body;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Returns the stored list itself. receivers is null until it is set, unlike the other fields,
     * which default to empty or zero.
     */
    public ArrayList<String> getReceivers() {
        return receivers;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getSubType() {
        return subType;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setReceivers(ArrayList<String> receivers) {
        this.receivers = receivers;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public SendMessageRequest() {
        super();
    }

    /**
     * Stores every argument as given, including the reference to the receivers list, so later
     * changes to that list are seen here.
     */
    public SendMessageRequest(String roomId, int subType, String body, int priority, ArrayList<String> receivers) {
        this.roomId = roomId;
        this.subType = subType;
        this.body = body;
        this.priority = priority;
        this.receivers = receivers;
    }
}
