/*
 * init must run before baseDir is read; until then baseDir is null.
 */
package com.chartboost.sdk.impl;

import android.content.Context;

import java.io.File;

/**
 * The folder the SDK keeps its files in, under the app's cache.
 */
public class FileCache {
    public File baseDir;

    public void init(Context context) {
        baseDir = new File(context.getCacheDir(), "ads");
        // Also creates missing parents; an existing folder is left as is.
        baseDir.mkdirs();
    }
}
