/*
 * Hands out one cached dynamic proxy per interface, each backed by its own ProxyHandleImpl, so
 * repeated requests for the same interface get the same instance.
 */
package com.alibaba.digitalexpo.im.common.proxy;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ProxyImpl {
    private final Map<Class<?>, Object> map = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public final synchronized <T> T getService(Class<T> clazz) {
        if (!clazz.isInterface())
            throw new IllegalArgumentException("Only accept interface: " + clazz);
        Object o = map.get(clazz);
        if (o == null) {
            o = Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz}, new ProxyHandleImpl());
            if (o != null) {
                map.put(clazz, o);
            }
        }
        return (T) o;
    }
}
