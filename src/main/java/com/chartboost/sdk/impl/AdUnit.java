/*
 * Value type with one int modality, made only through three factories; primary and secondary both
 * yield modality 0 and tertiary yields 1.
 */
package com.chartboost.sdk.impl;

/**
 * One of the SDK's three ad units. Modality 0 is laid out to the screen; modality 1 lays out no
 * content.
 */
public class AdUnit {
    public final int modality;

    /**
     * Package-private, so outside code gets instances only from the factories; each factory call
     * returns a new object, so compare modality, not references.
     */
    AdUnit(int modality) {
        this.modality = modality;
    }

    public static AdUnit primary() {
        return new AdUnit(0);
    }

    public static AdUnit secondary() {
        return new AdUnit(0);
    }

    public static AdUnit tertiary() {
        return new AdUnit(1);
    }
}
