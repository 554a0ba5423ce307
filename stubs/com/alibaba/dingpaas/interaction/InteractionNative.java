// Stand-in for the maker's native interaction library: the tree's CppProxy classes forward their
// native methods here. One in-process set of live rooms shared by every user id: entering, leaving,
// notices, comments, likes and custom messages reach the listeners of each user in the room, on
// DPSDispatcher's thread. Proxies are made as the native side makes them (private constructor).
package com.alibaba.dingpaas.interaction;

import com.alibaba.dingpaas.base.DPSDispatcher;
import com.alibaba.dingpaas.base.DPSModuleInfo;
import com.alibaba.dingpaas.base.DPSUserId;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public final class InteractionNative {
    private static final DPSModuleInfo MODULE_INFO = new DPSModuleInfo("interaction");

    private static final class Manager {
        String uid;
        InteractionModule module;
        InteractionRoomServiceInterface roomService;
        InteractionMessageServiceInterface messageService;
        volatile InteractionRoomNotificationListener roomListener;
        volatile InteractionMessageNotificationListener messageListener;
        final Map<String, String> nicks = new HashMap<>();
    }

    private static final class Room {
        String notice = "";
        long likes;
        long entries;
        final LinkedHashSet<String> viewers = new LinkedHashSet<>();
        final LinkedHashSet<String> visitors = new LinkedHashSet<>();
        final ArrayList<InteractionCommentModel> comments = new ArrayList<>();
    }

    private static final Map<Long, Manager> REFS = new HashMap<>();
    private static final Map<String, Manager> BY_UID = new HashMap<>();
    private static final Map<String, Room> ROOMS = new HashMap<>();
    private static long seq;

    private InteractionNative() {
    }

    private static <T> T newProxy(Class<T> cls, long ref) {
        try {
            Constructor<T> constructor = cls.getDeclaredConstructor(long.class);
            constructor.setAccessible(true);
            return constructor.newInstance(ref);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Null for an empty user id. */
    public static synchronized InteractionModule getInteractionManager(String uid) {
        if (uid == null || uid.isEmpty()) {
            return null;
        }
        Manager manager = BY_UID.get(uid);
        if (manager == null) {
            long ref = ++seq;
            manager = new Manager();
            manager.uid = uid;
            manager.module = newProxy(InteractionModule.CppProxy.class, ref);
            manager.roomService = newProxy(InteractionRoomServiceInterface.CppProxy.class, ref);
            manager.messageService = newProxy(InteractionMessageServiceInterface.CppProxy.class, ref);
            REFS.put(ref, manager);
            BY_UID.put(uid, manager);
        }
        return manager.module;
    }

    public static DPSModuleInfo getModuleInfo() {
        return MODULE_INFO;
    }

    private static synchronized Manager manager(long ref) {
        return REFS.get(ref);
    }

    public static InteractionMessageServiceInterface getMessageService(long ref) {
        return manager(ref).messageService;
    }

    public static InteractionRoomServiceInterface getRoomService(long ref) {
        return manager(ref).roomService;
    }

    public static String getUid(long ref) {
        return manager(ref).uid;
    }

    /** The state of a user stays for the life of the process. */
    public static void destroy(long ref) {
    }

    public static void setRoomListener(long ref, InteractionRoomNotificationListener listener) {
        manager(ref).roomListener = listener;
    }

    public static void setMessageListener(long ref, InteractionMessageNotificationListener listener) {
        manager(ref).messageListener = listener;
    }

    private static Room room(String roomId) {
        return ROOMS.computeIfAbsent(roomId == null ? "" : roomId, id -> new Room());
    }

    /** The users in the room, for a notification. */
    private static ArrayList<Manager> viewers(Room room) {
        ArrayList<Manager> managers = new ArrayList<>();
        for (String uid : room.viewers) {
            Manager manager = BY_UID.get(uid);
            if (manager != null) {
                managers.add(manager);
            }
        }
        return managers;
    }

    private static void notifyViewerCount(String roomId, Room room) {
        InteractionRoomViewerCountNtf ntf = new InteractionRoomViewerCountNtf(room.visitors.size(), room.viewers.size());
        for (Manager manager : viewers(room)) {
            DPSDispatcher.post(() -> {
                InteractionRoomNotificationListener listener = manager.roomListener;
                if (listener != null) {
                    listener.onViewersCountNtf(new DPSUserId(manager.uid, ""), roomId, ntf);
                }
            });
        }
    }

    public static void enterRoom(long ref, InteractionEnterRoomReq req, InteractionCommonCb cb) {
        synchronized (InteractionNative.class) {
            Manager manager = manager(ref);
            Room room = room(req.roomId);
            manager.nicks.put(req.roomId, req.nick);
            room.viewers.add(manager.uid);
            room.visitors.add(manager.uid);
            room.entries++;
            notifyViewerCount(req.roomId, room);
        }
        DPSDispatcher.post(cb::onSuccess);
    }

    /** What the room saw, for the app server's statistics: entries, visitors, viewers now, comments, likes. */
    public static synchronized long[] roomCounts(String roomId) {
        Room room = room(roomId);
        return new long[]{room.entries, room.visitors.size(), room.viewers.size(), room.comments.size(), room.likes};
    }

    public static void leaveRoom(long ref, InteractionLeaveRoomReq req, InteractionCommonCb cb) {
        synchronized (InteractionNative.class) {
            Room room = room(req.roomId);
            room.viewers.remove(manager(ref).uid);
            notifyViewerCount(req.roomId, room);
        }
        DPSDispatcher.post(cb::onSuccess);
    }

    public static void getRoomDetail(long ref, InteractionGetRoomDetailReq req, InteractionGetRoomDeitalCb cb) {
        InteractionGetRoomDetailRsp rsp;
        synchronized (InteractionNative.class) {
            Room room = room(req.roomId);
            rsp = new InteractionGetRoomDetailRsp("", "", room.notice, room.visitors.size(), room.viewers.size(), room.likes);
        }
        DPSDispatcher.post(() -> cb.onSuccess(rsp));
    }

    public static void publishRoomNotice(long ref, InteractionPublishNoticeReq req, InteractionCommonCb cb) {
        synchronized (InteractionNative.class) {
            Room room = room(req.roomId);
            room.notice = req.notice;
            InteractionRoomNoticeNtf ntf = new InteractionRoomNoticeNtf(req.notice);
            for (Manager manager : viewers(room)) {
                DPSDispatcher.post(() -> {
                    InteractionRoomNotificationListener listener = manager.roomListener;
                    if (listener != null) {
                        listener.onRoomNoticeNtf(new DPSUserId(manager.uid, ""), req.roomId, ntf);
                    }
                });
            }
        }
        DPSDispatcher.post(cb::onSuccess);
    }

    public static void sendComment(long ref, InteractionSendCommentReq req, InteractionSendCommentCb cb) {
        InteractionSendCommentRsp rsp;
        synchronized (InteractionNative.class) {
            Manager sender = manager(ref);
            Room room = room(req.roomId);
            String commentId = "comment" + (++seq);
            String nick = sender.nicks.get(req.roomId);
            long now = System.currentTimeMillis();
            room.comments.add(new InteractionCommentModel(sender.uid, nick, req.type, req.content, req.extension, now, commentId));
            InteractionCommentNtf ntf = new InteractionCommentNtf(sender.uid, nick, req.type, req.content, req.extension, now, commentId);
            for (Manager manager : viewers(room)) {
                DPSDispatcher.post(() -> {
                    InteractionMessageNotificationListener listener = manager.messageListener;
                    if (listener != null) {
                        listener.onCommentNtf(new DPSUserId(manager.uid, ""), req.roomId, ntf);
                    }
                });
            }
            rsp = new InteractionSendCommentRsp(0, commentId);
        }
        DPSDispatcher.post(() -> cb.onSuccess(rsp));
    }

    public static void queryHistoryMessage(long ref, InteractionQueryCommentReq req, InteractionQueryCommentCb cb) {
        InteractionQueryCommentRsp rsp;
        synchronized (InteractionNative.class) {
            rsp = new InteractionQueryCommentRsp(new ArrayList<>(room(req.roomId).comments));
        }
        DPSDispatcher.post(() -> cb.onSuccess(rsp));
    }

    public static void sendLikes(long ref, InteractionSendLikesReq req, InteractionSendLikesCb cb) {
        synchronized (InteractionNative.class) {
            Room room = room(req.roomId);
            room.likes += req.count;
            InteractionLikesNtf ntf = new InteractionLikesNtf(room.likes);
            for (Manager manager : viewers(room)) {
                DPSDispatcher.post(() -> {
                    InteractionMessageNotificationListener listener = manager.messageListener;
                    if (listener != null) {
                        listener.onLikesCountNtf(new DPSUserId(manager.uid, ""), req.roomId, ntf);
                    }
                });
            }
        }
        DPSDispatcher.post(() -> cb.onSuccess(new InteractionSendLikesRsp(0)));
    }

    /** To the listed receivers in the room, or to everyone in it when none are listed. */
    public static void sendCustomMessage(long ref, InteractionSendCustomMessageReq req, InteractionSendCustomMessageCb cb) {
        String msgId;
        synchronized (InteractionNative.class) {
            Manager sender = manager(ref);
            Room room = room(req.roomId);
            msgId = "custom" + (++seq);
            InteractionCustomMsgNtf ntf = new InteractionCustomMsgNtf(sender.uid, req.subType, req.body, System.currentTimeMillis(), msgId);
            for (Manager manager : viewers(room)) {
                if (req.receivers != null && !req.receivers.isEmpty() && !req.receivers.contains(manager.uid)) {
                    continue;
                }
                DPSDispatcher.post(() -> {
                    InteractionMessageNotificationListener listener = manager.messageListener;
                    if (listener != null) {
                        listener.onCustomMessageNtf(new DPSUserId(manager.uid, ""), req.roomId, ntf);
                    }
                });
            }
        }
        DPSDispatcher.post(() -> cb.onSuccess(new InteractionSendCustomMessageRsp(msgId)));
    }
}
