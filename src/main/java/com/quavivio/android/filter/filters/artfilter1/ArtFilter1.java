package com.quavivio.android.filter.filters.artfilter1;

import android.content.Context;

import com.cartoon.maker.pro.android.R;
import com.quavivio.android.filter.filters.artfilter.common.LookupFilter;
import com.quavivio.android.filter.filters.artfilter5.ArtFilter5;
import com.quavivio.android.utils.AllUtils;

/**
 * The oil filter: the oil pass (shader/artfilter/filter1/filter1.glsl), then a lookup whose
 * saturation and contrast the two sliders set.
 */
public class ArtFilter1 extends AllUtils.GlFilters.FrameBuffer.AdjustableGroup {

    public ArtFilter1(Context context) {
        LookupFilter lookupFilter = new LookupFilter(context, R.drawable.artfilter_vamvaki);
        addFilter(new ArtFilter5.Filter1(context));
        addFilter(lookupFilter);
        setValueAdjuster(lookupFilter);
        setFirstValue(50);
        setSecondValue(50);
    }

    @Override
    public boolean hasSaturation() {
        return true;
    }

    @Override
    public boolean hasContrast() {
        return true;
    }
}
