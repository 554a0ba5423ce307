/*
 * Routes each call made on a dynamic proxy to one of five singleton services, chosen by the
 * interface that declares the called method, and runs it there by reflection with the same
 * arguments. The tests run in a fixed order and the first match wins; a target that throws has its
 * own exception rethrown in place of the reflection wrapper.
 */
package com.alibaba.digitalexpo.im.common.proxy;

import app.bridge.listener.ApiCallback;
import app.bridge.listener.ConversationListener;
import app.bridge.listener.GroupListener;
import app.bridge.listener.ImListener;
import app.bridge.listener.StatisticsListener;
import app.im.core.ConversationService;
import app.im.core.ImEngine;
import app.im.core.ImMessageService;
import app.im.core.ImUserService;
import app.im.core.InteractionService;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

public final class ProxyHandleImpl implements InvocationHandler {
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            // isAssignableFrom is true when the declaring type is the listener itself or any of
            // its supertypes, Object included, so methods such as toString also land in this first
            // branch.
            if (method.getDeclaringClass().isAssignableFrom(ImListener.class)) {
                return method.invoke(ImEngine.getInstance(), args);
            } else if (method.getDeclaringClass().isAssignableFrom(ConversationListener.class)) {
                return method.invoke(ImUserService.getInstance(), args);
            } else if (method.getDeclaringClass().isAssignableFrom(GroupListener.class)) {
                return method.invoke(ConversationService.getInstance(), args);
            } else if (method.getDeclaringClass().isAssignableFrom(StatisticsListener.class)) {
                return method.invoke(ImMessageService.getInstance(), args);
            } else if (method.getDeclaringClass().isAssignableFrom(ApiCallback.class)) {
                return method.invoke(InteractionService.getInstance(), args);
            } else {
                // No service stands behind any other interface.
                throw new UnsupportedOperationException(method.toString());
            }
        } catch (InvocationTargetException e) {
            // Rethrows the service's own exception so callers see it unwrapped; a null cause
            // becomes a NullPointerException.
            throw Objects.requireNonNull(e.getCause());
        }
    }
}
