/*
 * Holds one route's type, destination class and path. The constructor is private, so build is the
 * only way to make one.
 */
package com.zenvotia.module.base.model;

import java.util.Map;

import lib.framework.module.annotation.enums.RouteType;

/**
 * One route of a module's route table.
 */
public class RouteMeta {
    private final RouteType type;
    private final Class<?> destination;
    private final String path;

    private RouteMeta(RouteType type, Class<?> destination, String path) {
        this.type = type;
        this.destination = destination;
        this.path = path;
    }

    public static RouteMeta build(RouteType type, Class<?> destination, String path, String group,
                                  Map<String, Integer> paramsType, int priority, int extra) {
        // Only type, destination and path are kept; group, paramsType, priority and extra are
        // accepted and not stored.
        return new RouteMeta(type, destination, path);
    }

    public RouteType getType() {
        return type;
    }

    public Class<?> getDestination() {
        return destination;
    }

    public String getPath() {
        return path;
    }
}
