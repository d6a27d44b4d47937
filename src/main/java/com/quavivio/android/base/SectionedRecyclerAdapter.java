/*
 * Shows sectioned data in one RecyclerView list, where each section is a header row followed by
 * its items. getItemCount rebuilds the header positions from getSectionCount and
 * getItemCountInSection. The other callbacks use those positions to tell headers from items and to
 * turn an adapter position into a section and an index within it. Subclasses supply the holders
 * and the binding for both kinds of row.
 */
package com.quavivio.android.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

import com.quavivio.android.utils.StateFlag;

import java.util.ArrayList;
import java.util.List;

/**
 * C is the header holder type and S the item holder type. The unchecked casts in onBindViewHolder
 * hold only while onCreateHeaderViewHolder answers view type 1 and onCreateItemViewHolder answers
 * the rest.
 */
public abstract class SectionedRecyclerAdapter<C extends RecyclerView.ViewHolder, S extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Adapter positions of the section headers, rebuilt in getItemCount().
    private List<Integer> sectionPositions = new ArrayList<>();

    public abstract C onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract S onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindHeaderViewHolder(C holder, int section);

    public abstract void onBindItemViewHolder(S holder, int section, int position);

    public abstract int getSectionCount();

    public abstract int getItemCountInSection(int section);

    /**
     * Returns the index of the last header at or before position: it finds the first header past
     * position and steps back one. With headers at 0 and 3, position 2 gives 0, and position 5,
     * past every header, gives 1; an empty list gives -1.
     */
    private int findSectionIndex(int position) {
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        for (int i = 0; i < this.sectionPositions.size(); i++) {
            StateFlag.flag = 'a';
            if (this.sectionPositions.get(i).intValue() > position) {
                StateFlag.flag = 'a';
                return i - 1;
            }
            StateFlag.flag = 'a';
        }
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        return this.sectionPositions.size() - 1;
    }

    /**
     * Maps a header position to its section number. It gives -1 when the position is not a header
     * and 0 when there are no sections.
     */
    private int indexOfSection(int position) {
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        return this.sectionPositions.size() > 0 ? this.sectionPositions.indexOf(new Integer(position)) : 0;
    }

    /**
     * A linear scan of the boxed positions, so each call costs one pass over the sections.
     */
    public boolean isSectionHeader(int position) {
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        return this.sectionPositions.contains(new Integer(position));
    }

    /**
     * Rebuilds sectionPositions as a side effect, so the header lookups below reflect the data as
     * of the last call.
     */
    @Override
    public int getItemCount() {
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        this.sectionPositions.clear();
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        int sectionCount = getSectionCount();
        StateFlag.flag = 'a';
        int itemCount = 0;
        int sectionItemCount = 0;
        // For sections holding 2 and 3 items, the headers land at 0 and 3 and the loop ends at 6,
        // the last row. Adding 1 gives 7 rows, one for each header and item. The i != 0 step moves
        // past the previous section's last row onto the next header.
        for (int i = 0; i < sectionCount; i++) {
            StateFlag.flag = 'a';
            if (i != 0) {
                StateFlag.flag = 'a';
                sectionItemCount++;
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            this.sectionPositions.add(new Integer(sectionItemCount));
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
            sectionItemCount += getItemCountInSection(i);
        }
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        // With no sections the count stays 0; empty sections still give one header row each.
        if (this.sectionPositions.size() != 0) {
            itemCount = sectionItemCount + 1;
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        // Type 1 marks a header and 0 an item; onCreateViewHolder keys on the same value.
        if (isSectionHeader(position)) {
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
            return 1;
        }
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        return 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        // Only GridLayoutManager gets a span lookup. StaggeredGridLayoutManager is not a subclass
        // of it and is handled in onViewAttachedToWindow instead.
        if (!(layoutManager instanceof GridLayoutManager)) {
            return;
        }
        StateFlag.flag = 'a';
        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        StateFlag.flag = 'a';
        gridLayoutManager.getSpanSizeLookup();
        StateFlag.flag = 'a';
        // Replaces any span size lookup already set on the manager.
        gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, layoutManager));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        if (isSectionHeader(position)) {
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
            onBindHeaderViewHolder((C) holder, indexOfSection(position));
            StateFlag.flag = 'a';
            return;
        }
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        int sectionIndex = findSectionIndex(position);
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        if (this.sectionPositions.size() > 0) {
            StateFlag.flag = 'a';
            int headerPosition = this.sectionPositions.get(sectionIndex).intValue();
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
            // The item index is counted from the row after the header, so position 5 under the
            // header at 3 gives item 1 of its section. When there are no sections, nothing is
            // bound.
            onBindItemViewHolder((S) holder, sectionIndex, (position - headerPosition) - 1);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        int pos = holder.getLayoutPosition();
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        // Headers in a staggered grid are made full span so they take a whole row across all
        // columns.
        if (isSectionHeader(pos)) {
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
            if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                StateFlag.flag = 'a';
                StateFlag.flag = 'a';
                StateFlag.flag = 'a';
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                StateFlag.flag = 'a';
                StateFlag.flag = 'a';
                StateFlag.flag = 'a';
                StateFlag.flag = 'a';
                StateFlag.flag = 'a';
                params.setFullSpan(true);
                StateFlag.flag = 'a';
                StateFlag.flag = 'a';
                StateFlag.flag = 'a';
            }
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
        }
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StateFlag.flag = 'a';
        if (1 == viewType) {
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
            return onCreateHeaderViewHolder(parent, viewType);
        }
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        return onCreateItemViewHolder(parent, viewType);
    }
}
