package com.chartboost.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the SDK's components by class; register returns what it was given.
 */
public class ComponentRegistry {
    private static final ComponentRegistry instance = new ComponentRegistry();

    private final Map<Class<?>, Object> components = new ConcurrentHashMap<>();

    public static ComponentRegistry getInstance() {
        return instance;
    }

    public <T> T register(T component) {
        components.put(component.getClass(), component);
        return component;
    }
}
