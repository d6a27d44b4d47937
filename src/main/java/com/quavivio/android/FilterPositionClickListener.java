/*
 * Built for each bound item with that item's position and holder; the adapter's previousPosition
 * and selectedPosition carry the one selection from click to click.
 */
package com.quavivio.android;

import android.view.View;

/**
 * Moves the adapter's selection to the tapped item, rebinds the old and the new item and reports
 * the position to the adapter's listener.
 */
class FilterPositionClickListener implements View.OnClickListener {
    final FilterProActivity.ArtFilterAdapter adapter;
    final int position;
    final FilterProActivity.ArtFilterAdapter.ThumbnailViewHolder viewHolder;

    FilterPositionClickListener(FilterProActivity.ArtFilterAdapter adapter, int position,
                                FilterProActivity.ArtFilterAdapter.ThumbnailViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // Example: with item 2 selected, a tap on 5 sets previous to 2 and selected to 5, redraws
        // 2 through the adapter and rebinds 5 on its holder at once; tapping the selected item
        // makes both positions equal.
        this.adapter.previousPosition = this.adapter.selectedPosition;
        this.adapter.selectedPosition = this.position;
        this.adapter.notifyItemChanged(this.adapter.previousPosition);
        this.adapter.onBindViewHolder(this.viewHolder, this.position);
        this.adapter.listener.onFilterSelected(this.position);
    }
}
