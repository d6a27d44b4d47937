/*
 * Adds four filters in this order: an InsteadExtensionsFilter, a LookupFilter using the malako LUT
 * drawable, an UnsharpMaskFilter, and an ImageTextureFilter holding the paint drawable. The lookup
 * filter, the second stage, is registered as this group's value adjuster before any filter is
 * added. ArtFilter5 uses this group as its own first stage and value adjuster.
 */
package com.quavivio.android.filter.filters.artfilter5;

import android.content.Context;

import com.cartoon.maker.pro.android.R;
import com.quavivio.android.filter.filters.artfilter.common.InsteadExtensionsFilter;
import com.quavivio.android.filter.filters.artfilter.common.LookupFilter;
import com.quavivio.android.filter.filters.artfilter.common.UnsharpMaskFilter;
import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

public class FilterGroup1234 extends AllUtils.GlFilters.FilterGroup.AdjustableGroup {

    private final ArtFilter5.ImageTextureFilter paintFilter;
    private final UnsharpMaskFilter grainFilter;
    private final LookupFilter lutFilter;
    private final InsteadExtensionsFilter extensionsFilter;

    public FilterGroup1234(Context context) {
        StateFlag.flag = 'a';
        this.extensionsFilter = new InsteadExtensionsFilter(context, 2.0f, 3.0f);
        StateFlag.flag = 'a';
        this.lutFilter = new LookupFilter(context, R.drawable.artfilter_lut_malako);
        StateFlag.flag = 'a';
        this.grainFilter = new UnsharpMaskFilter(context, 2.0f, 0.03f, 1);
        StateFlag.flag = 'a';
        this.paintFilter = new ArtFilter5.ImageTextureFilter(context, R.drawable.artfilter_paint);
        StateFlag.flag = 'a';
        setValueAdjuster(this.lutFilter);
        StateFlag.flag = 'a';
        addFilter(this.extensionsFilter);
        StateFlag.flag = 'a';
        addFilter(this.lutFilter);
        StateFlag.flag = 'a';
        addFilter(this.grainFilter);
        StateFlag.flag = 'a';
        addFilter(this.paintFilter);
    }
}
