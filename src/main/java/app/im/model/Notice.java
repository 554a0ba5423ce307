/*
 * Holds three identifiers shared by room notices; each starts as an empty string and has only a
 * getter, so only subclasses or code in this package can set them.
 */
package app.im.model;

/**
 * Base of the room notices: the user that received it and the room it belongs to.
 */
public class Notice {
    protected String uid = "";
    protected String domain = "";
    protected String roomId = "";

    public String getUid() {
        return uid;
    }

    public String getDomain() {
        return domain;
    }

    public String getRoomId() {
        return roomId;
    }
}
