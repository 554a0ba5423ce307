/*
 * Immutable carrier of one event type string, which may be null; EventBusUtils.postEvent creates
 * it.
 */
package app.event;

/**
 * EventBus 消息：只带一个事件类型，如 “eventLogout”
 */
public class EventMessage {

    private final String eventType;

    public EventMessage(String eventType) {
        this.eventType = eventType;
    }

    public String getEventType() {
        return eventType;
    }
}
