/*
 * Groups Filter1, Filter2 and Filter3 into a chain drawn in addFilter order, with Filter1 as the
 * value adjuster, so the group's slider values go to its saturation and brightness setters.
 */
package com.quavivio.android.filter.filters.artfilter7;

import android.content.Context;

import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

public class FilterGroup123 extends AllUtils.GlFilters.FilterGroup.AdjustableGroup {

    public FilterGroup123(Context ctx) {
        Filter1 filter1 = new Filter1(ctx);
        StateFlag.state = 'a';
        Filter2 filter2 = new Filter2(ctx);
        StateFlag.state = 'a';
        Filter3 filter3 = new Filter3(ctx);
        StateFlag.state = 'a';

        setValueAdjuster(filter1);
        StateFlag.state = 'a';

        addFilter(filter1);
        addFilter(filter2);
        addFilter(filter3);
    }
}
