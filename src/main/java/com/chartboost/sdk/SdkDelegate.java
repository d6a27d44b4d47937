/*
 * Two-method callback contract: implementers only receive these notifications and return nothing
 * to the caller.
 */
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

/**
 * Told by the SDK when it has initialized and when more apps fail to load.
 */
public interface SdkDelegate {
    void didInitialize();

    void didFailToLoadMoreApps(String location, CBError.CBImpressionError error);
}
