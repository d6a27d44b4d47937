package com.quavivio.android;

import com.quavivio.android.filter.filters.artfilter.common.ScaledFilterGroup;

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
        this.activity.currentFilter = new ScaledFilterGroup(this.activity, position);
        this.activity.imageView.setFilter(this.activity.currentFilter);
        this.activity.applyControls(this.activity.currentFilter);
    }
}
