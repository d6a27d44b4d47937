/*
 * Gives each grid position a span width based on the view type the sectioned adapter reports, so
 * that some rows stretch across the whole grid.
 */
package com.quavivio.android.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final RecyclerView.LayoutManager layoutManager;
    final SectionedRecyclerAdapter adapter;

    GridSpanSizeLookup(SectionedRecyclerAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        final int viewType = adapter.getItemViewType(position);
        // 类型为 1 的条目占满整行
        if (viewType == 1) {
            // The cast requires the layout manager to be a GridLayoutManager. With a span count of
            // 3, a type-1 item takes 3 columns and any other item takes 1.
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else {
            return 1;
        }
    }
}
