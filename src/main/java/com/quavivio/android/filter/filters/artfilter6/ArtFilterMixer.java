/*
 * Chains an UnsharpMaskFilter, created with 1.5, 0.03 and 2, and a MultiPassArtFilter into one
 * adjustable group, added in that order. The multi-pass filter is the value adjuster, and
 * hasSaturation always returns true.
 */
package com.quavivio.android.filter.filters.artfilter6;

import android.content.Context;

import com.quavivio.android.filter.filters.artfilter.common.UnsharpMaskFilter;
import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

public class ArtFilterMixer extends AllUtils.GlFilters.FilterGroup.AdjustableGroup
{
    private UnsharpMaskFilter colorFilter;
    private final ArtFilterChooser.MultiPassArtFilter innerFilter;

    static
    {
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
    }

    public ArtFilterMixer(Context context, int type)
    {
        StateFlag.flag = 'a';
        colorFilter = new UnsharpMaskFilter(context, 1.5F, .03F, 2);
        StateFlag.flag = 'a';
        // Added before innerFilter, so it sits first in the group.
        addFilter(colorFilter);
        StateFlag.flag = 'a';
        innerFilter = new ArtFilterChooser.MultiPassArtFilter(context, type);
        StateFlag.flag = 'a';
        addFilter(innerFilter);
        StateFlag.flag = 'a';
        setValueAdjuster(innerFilter);
    }

    @Override
    public boolean hasSaturation()
    {
        return true;
    }
}
