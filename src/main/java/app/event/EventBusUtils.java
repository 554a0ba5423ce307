/*
 * Wraps the default EventBus so callers can register, unregister and post string-typed events
 * without their own checks.
 */
package app.event;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 的注册与事件发送
 */
public final class EventBusUtils {

    private EventBusUtils() {
    }

    /**
     * 重复注册不会抛异常
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        // Unregistering an object that was never registered does nothing.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * 发送一个 EventMessage
     */
    public static void postEvent(String eventType) {
        // Subscribers tell events apart by comparing getEventType, as UpdateMobilePresenter does.
        EventBus.getDefault().post(new EventMessage(eventType));
    }
}
