// Stand-in for the maker's ARouter: one entry of a generated route table (type and target class).
package com.alibaba.android.arouter.facade.model;

import com.alibaba.android.arouter.facade.enums.RouteType;

import java.util.Map;

public class RouteMeta {
    private final RouteType type;
    private final Class<?> destination;

    private RouteMeta(RouteType type, Class<?> destination) {
        this.type = type;
        this.destination = destination;
    }

    /**
     * Same arguments as the generated tables pass. The path is the table's key already; the group,
     * parameter types, priority and extra flags (all empty in this app) are not kept.
     */
    public static RouteMeta build(RouteType type, Class<?> destination, String path, String group,
                                  Map<String, Integer> paramsType, int priority, int extra) {
        return new RouteMeta(type, destination);
    }

    public RouteType getType() {
        return type;
    }

    public Class<?> getDestination() {
        return destination;
    }
}
