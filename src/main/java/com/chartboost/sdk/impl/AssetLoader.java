/*
 * Holds no state and offers nothing beyond its constructor, which takes a ConfigLoader.
 */
package com.chartboost.sdk.impl;

import com.chartboost.sdk.Libraries.ConfigLoader;

/**
 * Loads ad assets as the configuration allows; the ad controllers share it.
 */
public class AssetLoader {
    public AssetLoader(ConfigLoader configLoader) {
    }
}
