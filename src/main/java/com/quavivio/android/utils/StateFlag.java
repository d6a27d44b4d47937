/*
 * Three shared mutable static ints that start at zero, with no accessors and no synchronization.
 */
package com.quavivio.android.utils;

/**
 * State markers that the gallery, GL and ad code assign as they run.
 */
public class StateFlag {
    public static int flag;
    public static int value;
    public static int state;
}
