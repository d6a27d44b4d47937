/*
 * The constructor takes a helper, a context and the shared config reference, but stores none of
 * them, so an instance holds no state.
 */
package com.chartboost.sdk.Libraries;

import android.content.Context;

import com.chartboost.sdk.Model.SdkConfig;
import com.chartboost.sdk.impl.ImplHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Shares the SDK's live configuration reference with the parts built from it.
 */
public class ConfigLoader {
    public ConfigLoader(ImplHelper helper, Context context, AtomicReference<SdkConfig> configHolder) {
    }
}
