/*
 * Entry point of the interaction module: a static lookup by interaction id returns a module, and
 * the module hands out the message service, the room service and the current user id. CppProxy is
 * the concrete module; it holds a nonzero native handle and forwards every call to
 * InteractionNative. The two static methods also go through CppProxy to InteractionNative.
 */
package com.alibaba.dingpaas.interaction;

import com.alibaba.dingpaas.base.DPSModuleInfo;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 互动SDK入口
 */
public abstract class InteractionModule {
    /**
     * 接口描述：获取互动消息服务
     */
    public abstract InteractionMessageServiceInterface getMessageService();
    /**
     * 接口描述：获取互动房间内服务
     */
    public abstract InteractionRoomServiceInterface getRoomService();
    /**
     * 接口描述：获取当前用户id
     */
    public abstract String getUid();
    /**
     * 接口描述：获取互动SDK实例
     */
    public static InteractionModule getInteractionManager(String interactionId) {
        // Delegates to CppProxy.getInteractionManager, which returns whatever
        // InteractionNative.getInteractionManager returns for this id; no caching or null check
        // happens on the Java side.
        return CppProxy.getInteractionManager(interactionId);
    }
    /**
     * 接口描述：获取互动sdk的版本号
     */
    public static DPSModuleInfo getModuleInfo() {
        return CppProxy.getModuleInfo();
    }

    /**
     * 原生对象的Java代理，调用转发到原生实现
     */
    public static final class CppProxy extends InteractionModule {
        /**
         * Guards djinniPrivateDestroy so the native destroy runs at most once, whether it is
         * triggered by an explicit call, by finalize, or by both.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // A zero handle is rejected, so every module proxy that exists wraps a nonzero handle.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void djinniPrivateDestroy() {
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        @Override
        public void finalize() throws Throwable {
            // Acts as the fallback release when djinniPrivateDestroy was never called; after an
            // explicit destroy the flag skips the native call.
            djinniPrivateDestroy();
            super.finalize();
        }

        @Override
        public InteractionMessageServiceInterface getMessageService() {
            // Each call asks InteractionNative again with this module's handle; this proxy keeps
            // no reference to the services it returns.
            return getMessageServiceNative(nativeRef);
        }

        @Override
        public InteractionRoomServiceInterface getRoomService() {
            return getRoomServiceNative(nativeRef);
        }

        @Override
        public String getUid() {
            return getUidNative(nativeRef);
        }

        /**
         * Public and static, so it can be reached both as InteractionModule.getInteractionManager
         * and directly on CppProxy with the same result.
         */
        public static InteractionModule getInteractionManager(String interactionId) { return InteractionNative.getInteractionManager(interactionId); }

        private InteractionMessageServiceInterface getMessageServiceNative(long nativeRef) { return InteractionNative.getMessageService(nativeRef); }

        public static DPSModuleInfo getModuleInfo() { return InteractionNative.getModuleInfo(); }

        private InteractionRoomServiceInterface getRoomServiceNative(long nativeRef) { return InteractionNative.getRoomService(nativeRef); }

        private String getUidNative(long nativeRef) { return InteractionNative.getUid(nativeRef); }

        private void nativeDestroy(long nativeRef) { InteractionNative.destroy(nativeRef); }
    }
}
