package com.quavivio.android;

/**
 * Builds the filter of the selected type, shows it on the preview and fits the slider controls to
 * it.
 */
class FilterSelectListener implements FilterProActivity.ArtFilterAdapter.OnFilterSelectedListener {
    final FilterProActivity activity;

    FilterSelectListener(FilterProActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterSelected(int position) {
        this.activity.filterType = position;
        this.activity.currentFilter = this.activity.createCurrentFilter();
        this.activity.imageView.setFilter(this.activity.currentFilter);
        this.activity.applyControls(this.activity.currentFilter);
    }
}
