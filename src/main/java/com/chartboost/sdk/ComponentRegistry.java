/*
 * A single instance, created at class load, serves all callers. register keeps no record, so
 * repeated calls change nothing.
 */
package com.chartboost.sdk;

/**
 * register returns what it was given.
 */
public class ComponentRegistry {
    private static final ComponentRegistry instance = new ComponentRegistry();

    public static ComponentRegistry getInstance() {
        return instance;
    }

    public <T> T register(T component) {
        return component;
    }
}
