/*
 * Single-chain counterpart of ArtFilterMixer: an UnsharpMaskFilter with a first argument of 0.5
 * instead of 1.5, then Filter622, then a BrightnessTextureFilter, all added to one adjustable
 * group in that order. The brightness filter is the value adjuster, and hasSaturation always
 * returns true.
 */
package com.quavivio.android.filter.filters.artfilter6;

import android.content.Context;

import com.quavivio.android.filter.filters.artfilter.common.UnsharpMaskFilter;
import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

public class ArtFilterPipeline extends AllUtils.GlFilters.FilterGroup.AdjustableGroup
{
    private UnsharpMaskFilter baseFilter;
    private Filter622 filter622;
    private BrightnessTextureFilter artFilter;

    public ArtFilterPipeline(Context context, int type)
    {
        StateFlag.flag = 'a';
        baseFilter = new UnsharpMaskFilter(context, .5f, .03f, 2);
        StateFlag.flag = 'a';
        filter622 = new Filter622(context);
        StateFlag.flag = 'a';
        artFilter = new BrightnessTextureFilter(context, type);
        StateFlag.flag = 'a';
        // Registered as the adjuster before any filter is added; it is the same instance that is
        // added last.
        setValueAdjuster(artFilter);
        StateFlag.flag = 'a';
        addFilter(baseFilter);
        StateFlag.flag = 'a';
        addFilter(filter622);
        StateFlag.flag = 'a';
        addFilter(artFilter);
    }

    @Override
    public boolean hasSaturation()
    {
        return true;
    }
}
