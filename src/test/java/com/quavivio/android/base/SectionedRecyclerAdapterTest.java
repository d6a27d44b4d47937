/*
 * Checks that SectionedRecyclerAdapter flattens sections into one list of rows, each section
 * giving a header row followed by its items. It also checks that attaching the adapter to a
 * RecyclerView with a GridLayoutManager installs a GridSpanSizeLookup. The Adapter subclass takes
 * its section sizes from its constructor and logs every bind. That bind order shows how each flat
 * position was mapped back to a header, or to a section and an item.
 */
package com.quavivio.android.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SectionedRecyclerAdapterTest {

    /**
     * Wraps a new empty View from the Robolectric application; the tests only log binds, so the
     * view's content never matters.
     */
    static class Holder extends RecyclerView.ViewHolder {
        Holder() {
            super(new View(RuntimeEnvironment.getApplication()));
        }
    }

    /** Sections of the given sizes; records each bind as "h<section>" or "<section>:<item>". */
    static class Adapter extends SectionedRecyclerAdapter<Holder, Holder> {
        /**
         * sizes[i] is the item count of section i, and the array length is the section count, so
         * an empty array means no sections at all.
         */
        final int[] sizes;
        final List<String> bound = new ArrayList<>();

        Adapter(int... sizes) {
            this.sizes = sizes;
        }

        @Override
        public Holder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
            return new Holder();
        }

        @Override
        public Holder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new Holder();
        }

        @Override
        public void onBindHeaderViewHolder(Holder holder, int section) {
            bound.add("h" + section);
        }

        @Override
        public void onBindItemViewHolder(Holder holder, int section, int position) {
            bound.add(section + ":" + position);
        }

        @Override
        public int getSectionCount() {
            return sizes.length;
        }

        @Override
        public int getItemCountInSection(int section) {
            return sizes[section];
        }
    }

    @Test
    public void headersTakeAWholeGridRowAndRowsMapToTheirSection() {
        // Two sections of 3 and 2 items give 2 headers + 5 items = 7 rows, with headers at flat
        // positions 0 and 4 (1 header + 3 items before the second).
        Adapter adapter = new Adapter(3, 2);
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        GridLayoutManager manager = new GridLayoutManager(RuntimeEnvironment.getApplication(), 4);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        assertEquals(7, adapter.getItemCount());
        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
        // Nothing in the test sets a span lookup, so this GridSpanSizeLookup must come from
        // attaching the adapter to a grid.
        assertTrue(lookup instanceof GridSpanSizeLookup);
        int[] spans = new int[7];
        for (int position = 0; position < 7; position++) {
            spans[position] = lookup.getSpanSize(position);
            // A fresh holder is bound directly at each position, so the bound list records which
            // callback, section and item each flat position reached.
            adapter.onBindViewHolder(new Holder(), position);
        }
        // Headers take all 4 columns, so each starts its own grid row; items take one column each.
        assertEquals("[4, 1, 1, 1, 4, 1, 1]", java.util.Arrays.toString(spans));
        assertEquals("[h0, 0:0, 0:1, 0:2, h1, 1:0, 1:1]", adapter.bound.toString());
    }

    @Test
    public void noSectionsGiveNoRows() {
        // With no sections the count is 0, even with no RecyclerView attached.
        assertEquals(0, new Adapter().getItemCount());
    }
}
