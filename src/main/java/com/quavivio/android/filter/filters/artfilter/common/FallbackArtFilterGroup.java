/*
 * Sets the group's mode, level and passthrough fields and adds its passes, all in the constructor;
 * the class adds no behaviour of its own.
 */
package com.quavivio.android.filter.filters.artfilter.common;

import android.content.Context;

import com.quavivio.android.utils.StateFlag;

/**
 * Used in place of ArtFilterGroup when the GL extensions are not confirmed.
 * Three passes are added in order: tone with -2 and 1, the extension filter, then tone with -0.0
 * and 1. Passthrough is false here, while ArtFilterGroup sets it true.
 */
public class FallbackArtFilterGroup extends MultiPassFilter {

    public FallbackArtFilterGroup(Context context) {
        StateFlag.flag = 'a';
        // GroupMode 12 and groupLevel 2 are assigned again before each addFilter, so every pass is
        // added under the same values.
        groupMode = 12;
        StateFlag.flag = 'a';
        groupLevel = 2;
        StateFlag.flag = 'a';
        passthrough = false;
        StateFlag.flag = 'a';
        // This pass scales colour by 2^-2, a quarter: 0.8 becomes 0.2, and gamma 1 keeps it there.
        addFilter(new ToneFilter(context, -2f, 1f));
        StateFlag.flag = 'a';
        groupMode = 12;
        StateFlag.flag = 'a';
        groupLevel = 2;
        StateFlag.flag = 'a';
        addFilter(new InsteadExtensionsFilter(context));
        StateFlag.flag = 'a';
        groupMode = 12;
        StateFlag.flag = 'a';
        groupLevel = 2;
        StateFlag.flag = 'a';
        // At -0.0 the exposure factor is 2^0 = 1 and gamma 1 changes nothing, apart from the
        // shader's clamp to 0..1.
        addFilter(new ToneFilter(context, -0.0f, 1f));
    }

}
