/*
 * Answers a pick in the filter strip: the position becomes both the activity's filterType and the
 * type a new ScaledFilterGroup is built for, the sliders are fitted while an empty group stands in
 * as currentFilter, and only then does the new filter become currentFilter and go to the preview.
 */
package com.quavivio.android;

import com.quavivio.android.filter.filters.artfilter.common.ScaledFilterGroup;
import com.quavivio.android.utils.AllUtils;

/**
 * Builds the filter of the selected type at its own start values, shows it on the preview and fits
 * the slider controls to it.
 */
class FilterSelectListener implements FilterProActivity.ArtFilterAdapter.OnFilterSelectedListener {
    final FilterProActivity activity;

    FilterSelectListener(FilterProActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterSelected(int position) {
        this.activity.filterType = position;
        ScaledFilterGroup filter = new ScaledFilterGroup(this.activity, position);
        // The sliders move to the filter's values and store them for rebuilds; what they set goes
        // to an empty group, as a slider's progress does not give the filter's value back exactly.
        this.activity.currentFilter = new AllUtils.GlFilters.FilterGroup.AdjustableGroup();
        this.activity.applyControls(filter);
        this.activity.currentFilter = filter;
        this.activity.imageView.setFilter(this.activity.currentFilter);
    }
}
