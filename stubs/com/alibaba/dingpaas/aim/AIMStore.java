// Stand-in for the maker's IM server and the AIM SDK's local store: one in-process store of
// conversations and messages shared by every signed-in user id (AIMPubModule). It sends, stores,
// pages, marks read and delivers to the listeners of each member, on DPSDispatcher's thread.
// deliver(..) lets a user that is not signed in here (the visitor, the notice account) send.
package com.alibaba.dingpaas.aim;

import android.graphics.BitmapFactory;

import com.alibaba.dingpaas.base.DPSDispatcher;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class AIMStore {
    private static final class Conv {
        final String cid;
        final long createdAt;
        long modifyTime;
        Msg lastMsg;
        final LinkedHashSet<String> members = new LinkedHashSet<>();
        final ArrayList<Msg> messages = new ArrayList<>();
        final Map<String, Integer> redPoints = new HashMap<>();

        Conv(String cid, long createdAt) {
            this.cid = cid;
            this.createdAt = createdAt;
            this.modifyTime = createdAt;
        }
    }

    private static final class Msg {
        final AIMPubMessage data = new AIMPubMessage();
        final Set<String> unreadBy = new HashSet<>();
    }

    interface Page {
        void accept(ArrayList<AIMPubMessage> messages, boolean hasMore);
    }

    /**
     * Conversations and messages live only in this static map, so they are lost when the process
     * ends, unlike the real SDK's local store, which keeps them on the device.
     */
    private static final Map<String, Conv> CONVS = new HashMap<>();
    private static long lastTime;
    private static long seq;

    private AIMStore() {
    }

    /** A message from senderUid, who needs no module here, to the receivers (members from now on); the same path as a send. */
    public static AIMPubMessage deliver(String cid, String senderUid, ArrayList<String> receivers, AIMPubMsgContent content, HashMap<String, String> extension) {
        return send(senderUid, cid, content, receivers, extension, null);
    }

    /** Forgets every conversation and message: a fresh IM server. */
    public static synchronized void reset() {
        CONVS.clear();
    }

    private static synchronized long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    private static Conv conv(String cid, String uid) {
        Conv conv = CONVS.get(cid);
        if (conv == null) {
            conv = new Conv(cid, now());
            CONVS.put(cid, conv);
        }
        if (uid != null && !uid.isEmpty()) {
            conv.members.add(uid);
        }
        return conv;
    }

    private static AIMPubMessage view(Msg msg, String uid) {
        AIMPubMessage src = msg.data;
        AIMPubMessage copy = new AIMPubMessage();
        copy.appCid = src.appCid;
        copy.mid = src.mid;
        copy.localid = src.localid;
        copy.sender = src.sender;
        copy.createdAt = src.createdAt;
        copy.content = src.content;
        if (src.content.imageContent != null && !src.sender.equals(uid)) {
            // The sender's local file is no one else's: the others load the uploaded image.
            copy.content = new AIMPubMsgContent();
            copy.content.contentType = src.content.contentType;
            copy.content.imageContent = new AIMMsgImageContent();
            AIMMsgImageContent image = src.content.imageContent;
            copy.content.imageContent.mimeType = image.mimeType;
            copy.content.imageContent.fileType = image.fileType;
            copy.content.imageContent.url = image.url;
            copy.content.imageContent.thumbnailUrl = image.thumbnailUrl;
            copy.content.imageContent.mediaId = image.mediaId;
            copy.content.imageContent.width = image.width;
            copy.content.imageContent.height = image.height;
        }
        copy.status = src.status;
        copy.receiverCount = src.receiverCount;
        copy.unreadCount = msg.unreadBy.size();
        copy.isRead = !msg.unreadBy.contains(uid);
        copy.extension = new HashMap<>(src.extension);
        copy.receivers = new ArrayList<>(src.receivers);
        return copy;
    }

    private static AIMPubConversation view(Conv conv, String uid) {
        AIMPubConversation copy = new AIMPubConversation();
        copy.appCid = conv.cid;
        // The type is inferred from the member count here (more than two members gives a group),
        // whereas the real SDK reports the type the conversation was created with.
        copy.type = conv.members.size() > 2 ? AIMConvType.CONV_TYPE_GROUP : AIMConvType.CONV_TYPE_SINGLE;
        copy.createdAt = conv.createdAt;
        copy.modifyTime = conv.modifyTime;
        copy.lastMsg = conv.lastMsg == null ? null : view(conv.lastMsg, uid);
        Integer redPoint = conv.redPoints.get(uid);
        copy.redPoint = redPoint == null ? 0 : redPoint;
        copy.userids = new ArrayList<>(conv.members);
        return copy;
    }

    private static <T> ArrayList<T> listOf(T item) {
        ArrayList<T> list = new ArrayList<>();
        list.add(item);
        return list;
    }

    /** Sent messages, and the user's own ones in any state. */
    private static boolean visible(Msg msg, String uid) {
        return msg.data.status == AIMMsgSendStatus.SEND_STATUS_SENT_SUCCESS || msg.data.sender.equals(uid);
    }

    static AIMPubMessage send(String uid, String cid, AIMPubMsgContent content, ArrayList<String> receivers, HashMap<String, String> extension, AIMPubMsgSendMsgListener listener) {
        if (cid == null || cid.isEmpty() || content == null) {
            if (listener != null) {
                DPSDispatcher.post(() -> listener.onFailure(DPSDispatcher.error(-1, "empty conversation id or content")));
            }
            return null;
        }
        Msg msg = new Msg();
        AIMPubMessage sending;
        synchronized (AIMStore.class) {
            Conv conv = conv(cid, uid);
            if (receivers != null) {
                for (String receiver : receivers) {
                    if (receiver != null && !receiver.isEmpty()) {
                        conv.members.add(receiver);
                    }
                }
            }
            seq++;
            msg.data.appCid = cid;
            msg.data.mid = "mid" + seq;
            msg.data.localid = "local" + seq;
            msg.data.sender = uid;
            msg.data.createdAt = now();
            msg.data.content = content;
            if (extension != null) {
                msg.data.extension.putAll(extension);
            }
            if (receivers != null) {
                msg.data.receivers.addAll(receivers);
            }
            conv.messages.add(msg);
            sending = view(msg, uid);
        }
        AIMPubModule senderModule = AIMPubModule.MODULES.get(uid);
        if (senderModule != null) {
            DPSDispatcher.post(() -> {
                for (AIMPubMsgListener l : senderModule.getMsgService().msgListeners) {
                    l.onAddedMessages(listOf(new AIMPubNewMessage(sending)));
                }
            });
        }
        DPSDispatcher.post(() -> transmit(msg, listener == null ? null : new AIMPubMsgReSendMsgListener() {
            @Override
            public void onProgress(double progress) {
                listener.onProgress(progress);
            }

            @Override
            public void onSuccess(AIMPubMessage message) {
                listener.onSuccess(message);
            }

            @Override
            public void onFailure(com.alibaba.dingpaas.base.DPSError error) {
                listener.onFailure(error);
            }
        }));
        return sending;
    }

    static void resend(String uid, String cid, String localid, AIMPubMsgReSendMsgListener listener) {
        Msg found = null;
        synchronized (AIMStore.class) {
            Conv conv = CONVS.get(cid);
            if (conv != null) {
                for (Msg msg : conv.messages) {
                    if (msg.data.localid.equals(localid) && msg.data.sender.equals(uid)
                            && msg.data.status == AIMMsgSendStatus.SEND_STATUS_SENT_FAILURE) {
                        found = msg;
                        msg.data.status = AIMMsgSendStatus.SEND_STATUS_SENDING;
                    }
                }
            }
        }
        if (found == null) {
            DPSDispatcher.post(() -> listener.onFailure(DPSDispatcher.error(-1, "no failed message " + localid)));
            return;
        }
        Msg msg = found;
        statusChanged(msg);
        DPSDispatcher.post(() -> transmit(msg, listener));
    }

    private static void statusChanged(Msg msg) {
        AIMPubModule module = AIMPubModule.MODULES.get(msg.data.sender);
        if (module == null) {
            return;
        }
        AIMPubMessage snapshot;
        synchronized (AIMStore.class) {
            snapshot = view(msg, msg.data.sender);
        }
        DPSDispatcher.post(() -> {
            for (AIMPubMsgChangeListener l : module.getMsgService().changeListeners) {
                l.onMsgStatusChanged(listOf(snapshot));
            }
        });
    }

    /** Uploads the media of the message, then hands it to the other members. */
    private static void transmit(Msg msg, AIMPubMsgReSendMsgListener listener) {
        String uid = msg.data.sender;
        String error = upload(msg);
        AIMPubModule senderModule = AIMPubModule.MODULES.get(uid);
        if (error != null) {
            synchronized (AIMStore.class) {
                msg.data.status = AIMMsgSendStatus.SEND_STATUS_SENT_FAILURE;
            }
            statusChanged(msg);
            if (listener != null) {
                DPSDispatcher.post(() -> listener.onFailure(DPSDispatcher.error(-1, error)));
            }
            return;
        }
        if (senderModule != null && msg.data.content.imageContent != null) {
            AIMMsgSendMediaProgress progress = new AIMMsgSendMediaProgress(msg.data.appCid, msg.data.localid, 1.0);
            for (AIMPubMsgChangeListener l : senderModule.getMsgService().changeListeners) {
                l.onMsgSendMediaProgressChanged(progress);
            }
            if (listener != null) {
                listener.onProgress(1.0);
            }
        }
        ArrayList<Runnable> events = new ArrayList<>();
        synchronized (AIMStore.class) {
            Conv conv = conv(msg.data.appCid, uid);
            msg.data.status = AIMMsgSendStatus.SEND_STATUS_SENT_SUCCESS;
            msg.data.receiverCount = conv.members.size() - 1;
            msg.unreadBy.addAll(conv.members);
            msg.unreadBy.remove(uid);
            if (conv.lastMsg == null || conv.lastMsg.data.createdAt <= msg.data.createdAt) {
                conv.lastMsg = msg;
                conv.modifyTime = msg.data.createdAt;
            }
            for (String member : conv.members) {
                AIMPubModule module = AIMPubModule.MODULES.get(member);
                boolean other = !member.equals(uid);
                if (other && (module == null || !conv.cid.equals(module.getConvService().activeCid))) {
                    conv.redPoints.merge(member, 1, Integer::sum);
                }
                if (module == null) {
                    continue;
                }
                AIMPubMessage message = view(msg, member);
                AIMPubConversation conversation = view(conv, member);
                events.add(() -> {
                    if (other) {
                        for (AIMPubMsgListener l : module.getMsgService().msgListeners) {
                            l.onAddedMessages(listOf(new AIMPubNewMessage(message)));
                        }
                    } else {
                        for (AIMPubMsgChangeListener l : module.getMsgService().changeListeners) {
                            l.onMsgStatusChanged(listOf(message));
                        }
                        if (listener != null) {
                            listener.onSuccess(message);
                        }
                    }
                    for (AIMPubConvChangeListener l : module.getConvService().changeListeners) {
                        l.onConvLastMessageChanged(listOf(conversation));
                        if (other) {
                            l.onConvUnreadCountChanged(listOf(conversation));
                        }
                    }
                });
            }
        }
        for (Runnable event : events) {
            event.run();
        }
    }

    /** Stores an image in the media folder and fills url, mediaId and size; null on success. */
    private static String upload(Msg msg) {
        AIMMsgImageContent image = msg.data.content.imageContent;
        if (image == null || !image.url.isEmpty()) {
            return null;
        }
        File source = new File(image.localPath);
        if (!source.isFile()) {
            return "file not found: " + image.localPath;
        }
        File dir = new File(System.getProperty("java.io.tmpdir"), "aim-media");
        String mediaId = "media-" + msg.data.localid + "-" + source.getName();
        File target = new File(dir, mediaId);
        try {
            dir.mkdirs();
            copy(new FileInputStream(source), target, -1, null);
        } catch (IOException e) {
            return e.toString();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(target.getPath(), options);
        synchronized (AIMStore.class) {
            image.mediaId = mediaId;
            image.url = "file://" + target.getAbsolutePath();
            image.thumbnailUrl = image.url;
            image.width = Math.max(options.outWidth, 0);
            image.height = Math.max(options.outHeight, 0);
        }
        return null;
    }

    static void copy(InputStream in, File target, long total, AIMDownloadFileListener listener) throws IOException {
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                done += n;
                if (listener != null) {
                    long current = done;
                    DPSDispatcher.post(() -> listener.onProgress(current, total > 0 ? total : current));
                }
            }
        }
    }

    static void listPrevious(String uid, String cid, long cursor, int count, Page page) {
        ArrayList<AIMPubMessage> result = new ArrayList<>();
        boolean hasMore;
        synchronized (AIMStore.class) {
            ArrayList<Msg> older = new ArrayList<>();
            for (Msg msg : conv(cid, uid).messages) {
                if (msg.data.createdAt < cursor && visible(msg, uid)) {
                    older.add(msg);
                }
            }
            int from = Math.max(0, older.size() - Math.max(count, 0));
            for (Msg msg : older.subList(from, older.size())) {
                result.add(view(msg, uid));
            }
            hasMore = from > 0;
        }
        DPSDispatcher.post(() -> page.accept(result, hasMore));
    }

    static void getLocalMessages(String uid, String cid, long cursor, int count, boolean forward, AIMMsgFilter filter, AIMPubMsgGetLocalMsgsListener listener) {
        ArrayList<AIMPubMessage> result = new ArrayList<>();
        synchronized (AIMStore.class) {
            ArrayList<Msg> matched = new ArrayList<>();
            for (Msg msg : conv(cid, uid).messages) {
                boolean inRange = forward ? msg.data.createdAt > cursor : msg.data.createdAt < cursor;
                if (inRange && visible(msg, uid) && accepts(filter, msg.data.content)) {
                    matched.add(msg);
                }
            }
            int size = Math.min(Math.max(count, 0), matched.size());
            int from = forward ? 0 : matched.size() - size;
            for (Msg msg : matched.subList(from, from + size)) {
                result.add(view(msg, uid));
            }
        }
        DPSDispatcher.post(() -> listener.onSuccess(result));
    }

    private static boolean accepts(AIMMsgFilter filter, AIMPubMsgContent content) {
        if (filter == null || filter.contentFilters == null || filter.contentFilters.isEmpty()) {
            return true;
        }
        for (AIMMsgContentFilter contentFilter : filter.contentFilters) {
            if (contentFilter.contentType == content.contentType.getValue()) {
                return true;
            }
        }
        return false;
    }

    static void markRead(String uid, String cid, ArrayList<String> mids) {
        ArrayList<Runnable> events = new ArrayList<>();
        synchronized (AIMStore.class) {
            Conv conv = CONVS.get(cid);
            if (conv == null || mids == null) {
                return;
            }
            ArrayList<Msg> changed = new ArrayList<>();
            for (Msg msg : conv.messages) {
                if (mids.contains(msg.data.mid) && msg.unreadBy.remove(uid)) {
                    changed.add(msg);
                }
            }
            if (changed.isEmpty()) {
                return;
            }
            for (String member : conv.members) {
                AIMPubModule module = AIMPubModule.MODULES.get(member);
                if (module == null) {
                    continue;
                }
                ArrayList<AIMPubMessage> views = new ArrayList<>();
                for (Msg msg : changed) {
                    views.add(view(msg, member));
                }
                events.add(() -> {
                    for (AIMPubMsgChangeListener l : module.getMsgService().changeListeners) {
                        if (member.equals(uid)) {
                            l.onMsgReadStatusChanged(views);
                        }
                        l.onMsgUnreadCountChanged(views);
                    }
                });
            }
        }
        for (Runnable event : events) {
            DPSDispatcher.post(event);
        }
    }

    static void clearRedPoint(String uid, String cid, AIMConvServiceCompleteListener listener) {
        AIMPubConversation conversation;
        synchronized (AIMStore.class) {
            Conv conv = conv(cid, uid);
            conv.redPoints.put(uid, 0);
            conversation = view(conv, uid);
        }
        AIMPubModule module = AIMPubModule.MODULES.get(uid);
        DPSDispatcher.post(() -> {
            if (module != null) {
                for (AIMPubConvChangeListener l : module.getConvService().changeListeners) {
                    l.onConvUnreadCountChanged(listOf(conversation));
                }
            }
            if (listener != null) {
                listener.onSuccess();
            }
        });
    }

    static void getConversations(String uid, ArrayList<String> cids, AIMPubConvGetConvListener listener) {
        ArrayList<AIMPubConversation> result = new ArrayList<>();
        synchronized (AIMStore.class) {
            for (String cid : cids) {
                result.add(view(conv(cid, uid), uid));
            }
        }
        DPSDispatcher.post(() -> listener.onSuccess(result));
    }

    static void getConversation(String uid, String cid, AIMPubConvGetSingleConvListener listener) {
        if (cid == null || cid.isEmpty()) {
            DPSDispatcher.post(() -> listener.onFailure(DPSDispatcher.error(-1, "empty conversation id")));
            return;
        }
        AIMPubConversation conversation;
        synchronized (AIMStore.class) {
            conversation = view(conv(cid, uid), uid);
        }
        DPSDispatcher.post(() -> listener.onSuccess(conversation));
    }
}
