/*
 * Declares the room operations (joining, leaving, detail lookup, notice publishing and listener
 * registration) as an abstract class, with CppProxy forwarding each one, together with its native
 * handle, to InteractionNative. All operations return void; results arrive through the callback
 * objects passed in. The proxy's destroy flag makes the native release run at most once, whether
 * it is triggered by djinniPrivateDestroy or by finalize.
 */
package com.alibaba.dingpaas.interaction;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 互动房间消息服务
 */
public abstract class InteractionRoomServiceInterface {
    /**
     * 接口描述：设置房间监听
     */
    public abstract void setListener(InteractionRoomNotificationListener listener);
    /**
     * 接口描述：进入直播间，可以获取实时评论和点赞通知
     */
    public abstract void enterRoom(InteractionEnterRoomReq req, InteractionCommonCb cb);
    /**
     * 接口描述：离开房间
     */
    public abstract void leaveRoom(InteractionLeaveRoomReq req, InteractionCommonCb cb);
    /**
     * 接口描述：获取房间详情
     * @param req 房间详情
     */
    public abstract void getRoomDetail(InteractionGetRoomDetailReq req, InteractionGetRoomDeitalCb cb);
    /**
     * 接口描述：发布房间公告
     * @param req 发布公告请求结构体
     */
    public abstract void publishRoomNotice(InteractionPublishNoticeReq req, InteractionCommonCb cb);

    /**
     * 原生对象的Java代理，调用转发到原生实现
     */
    public static final class CppProxy extends InteractionRoomServiceInterface {
        /**
         * getAndSet makes checking and marking one atomic step, so concurrent destroy paths cannot
         * both reach nativeDestroy.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // A zero handle is refused at construction, so every live room proxy wraps a nonzero
            // handle.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void djinniPrivateDestroy() {
            // Only the first caller finds the flag false and releases the native object; every
            // later call is a no-op.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        @Override
        public void enterRoom(InteractionEnterRoomReq req, InteractionCommonCb cb) {
            enterRoomNative(nativeRef, req, cb);
        }

        @Override
        public void finalize() throws Throwable {
            djinniPrivateDestroy();
            super.finalize();
        }

        @Override
        public void getRoomDetail(InteractionGetRoomDetailReq req, InteractionGetRoomDeitalCb cb) {
            // Passes the callback through unchanged to InteractionNative.getRoomDetail; any result
            // reaches the caller only through that callback.
            getRoomDetailNative(nativeRef, req, cb);
        }

        @Override
        public void leaveRoom(InteractionLeaveRoomReq req, InteractionCommonCb cb) {
            leaveRoomNative(nativeRef, req, cb);
        }

        @Override
        public void publishRoomNotice(InteractionPublishNoticeReq req, InteractionCommonCb cb) {
            publishRoomNoticeNative(nativeRef, req, cb);
        }

        @Override
        public void setListener(InteractionRoomNotificationListener listener) {
            // Forwards to InteractionNative.setRoomListener, the room-specific entry point,
            // distinct from the message service's setMessageListener.
            setListenerNative(nativeRef, listener);
        }

        private void enterRoomNative(long nativeRef, InteractionEnterRoomReq req, InteractionCommonCb cb) { InteractionNative.enterRoom(nativeRef, req, cb); }

        private void getRoomDetailNative(long nativeRef, InteractionGetRoomDetailReq req,
                InteractionGetRoomDeitalCb cb) { InteractionNative.getRoomDetail(nativeRef, req, cb); }

        /**
         * enterRoom and leaveRoom share the InteractionCommonCb callback type but go to separate
         * native methods.
         */
        private void leaveRoomNative(long nativeRef, InteractionLeaveRoomReq req, InteractionCommonCb cb) { InteractionNative.leaveRoom(nativeRef, req, cb); }

        private void nativeDestroy(long nativeRef) { InteractionNative.destroy(nativeRef); }

        private void publishRoomNoticeNative(long nativeRef, InteractionPublishNoticeReq req,
                InteractionCommonCb cb) { InteractionNative.publishRoomNotice(nativeRef, req, cb); }

        /**
         * Every forwarding helper, this one included, passes the handle explicitly rather than
         * letting the native side read it from the object.
         */
        private void setListenerNative(long nativeRef, InteractionRoomNotificationListener listener) { InteractionNative.setRoomListener(nativeRef, listener); }
    }
}
