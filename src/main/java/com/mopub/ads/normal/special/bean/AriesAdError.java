/*
 * Immutable generic holder whose message type the creator chooses.
 */
package com.mopub.ads.normal.special.bean;

/**
 * The error an ad listener is given when a request ends without an ad.
 */
public class AriesAdError<T> {
    private final T message;

    public AriesAdError(T message) {
        this.message = message;
    }

    public T getMessage() {
        return message;
    }
}
