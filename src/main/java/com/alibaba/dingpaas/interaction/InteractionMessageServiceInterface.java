/*
 * Declares the comment, history, like and custom-message operations as an abstract class, and
 * supplies CppProxy, which holds a native handle and forwards each call with that handle to the
 * matching static method of InteractionNative. Every operation returns void, so results come back
 * only through the callback objects passed in. A proxy is released by djinniPrivateDestroy or,
 * failing that, by finalize, and the native destroy runs at most once per proxy.
 */
package com.alibaba.dingpaas.interaction;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 互动消息服务
 */
public abstract class InteractionMessageServiceInterface {
    /**
     * 接口描述：设置消息监听
     */
    public abstract void setListener(InteractionMessageNotificationListener listener);
    /**
     * 接口描述：发起评论信息
     */
    public abstract void sendComment(InteractionSendCommentReq req, InteractionSendCommentCb cb);
    /**
     * 接口描述：查询历史评论消息
     */
    public abstract void queryHistoryMessage(InteractionQueryCommentReq req, InteractionQueryCommentCb cb);
    /**
     * 接口描述：发送点赞消息
     */
    public abstract void sendLikes(InteractionSendLikesReq req, InteractionSendLikesCb cb);
    /**
     * 接口描述：发送自定义消息
     */
    public abstract void sendCustomMessage(InteractionSendCustomMessageReq req, InteractionSendCustomMessageCb cb);

    /**
     * 原生对象的Java代理，调用转发到原生实现
     */
    public static final class CppProxy extends InteractionMessageServiceInterface {
        /**
         * getAndSet checks and sets the flag in one atomic step, so an explicit destroy racing
         * with finalize still releases the native object only once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        /**
         * Private, so no Java code outside this class can create a proxy directly.
         */
        private CppProxy(long nativeRef) {
            // Refusing a zero handle means every proxy that exists holds a nonzero nativeRef.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void djinniPrivateDestroy() {
            // The first caller sees false and runs the native destroy; every later caller sees
            // true and does nothing.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        @Override
        public void finalize() throws Throwable {
            djinniPrivateDestroy();
            super.finalize();
        }

        @Override
        public void queryHistoryMessage(InteractionQueryCommentReq req, InteractionQueryCommentCb cb) {
            queryHistoryMessageNative(nativeRef, req, cb);
        }

        @Override
        public void sendComment(InteractionSendCommentReq req, InteractionSendCommentCb cb) {
            sendCommentNative(nativeRef, req, cb);
        }

        @Override
        public void sendCustomMessage(InteractionSendCustomMessageReq req, InteractionSendCustomMessageCb cb) {
            sendCustomMessageNative(nativeRef, req, cb);
        }

        @Override
        public void sendLikes(InteractionSendLikesReq req, InteractionSendLikesCb cb) {
            sendLikesNative(nativeRef, req, cb);
        }

        @Override
        public void setListener(InteractionMessageNotificationListener listener) {
            // The message listener goes to InteractionNative.setMessageListener, a different entry
            // point from the setRoomListener used by the room service proxy.
            setListenerNative(nativeRef, listener);
        }

        /**
         * Passes this proxy's own handle to InteractionNative.destroy; it is called only from
         * djinniPrivateDestroy, behind the flag.
         */
        private void nativeDestroy(long nativeRef) { InteractionNative.destroy(nativeRef); }

        private void queryHistoryMessageNative(long nativeRef, InteractionQueryCommentReq req,
                InteractionQueryCommentCb cb) { InteractionNative.queryHistoryMessage(nativeRef, req, cb); }

        private void sendCommentNative(long nativeRef, InteractionSendCommentReq req, InteractionSendCommentCb cb) { InteractionNative.sendComment(nativeRef, req, cb); }

        private void sendCustomMessageNative(long nativeRef, InteractionSendCustomMessageReq req,
                InteractionSendCustomMessageCb cb) { InteractionNative.sendCustomMessage(nativeRef, req, cb); }

        private void sendLikesNative(long nativeRef, InteractionSendLikesReq req, InteractionSendLikesCb cb) { InteractionNative.sendLikes(nativeRef, req, cb); }

        private void setListenerNative(long nativeRef, InteractionMessageNotificationListener listener) { InteractionNative.setMessageListener(nativeRef, listener); }
    }
}
