/*
 * Spaces and draws separator lines between the items of a RecyclerView grid. The constructor loads
 * the line drawable once. getItemOffsets asks getItemSpanSize for a span value and passes it, with
 * the adapter's item count, to isLastRowOrColumn and isOnTrailingEdge. Their answers decide
 * whether an item reserves room on its right, below it, or both. onDraw then paints into that room
 * for every attached child: first a line below each child via drawHorizontal, then a line to its
 * right via drawVertical. Both passes rely on the divider's intrinsic width and height matching
 * the offsets that were reserved.
 */
package com.quavivio.android.photo.holder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.cartoon.maker.pro.android.R;
import com.quavivio.android.GalleryApplication;
import com.quavivio.android.utils.StateFlag;

import java.util.ArrayList;

public class AppsAddItemSpaceDec extends RecyclerView.ItemDecoration {

    private static final int[] DIVIDER_ATTRS = new int[] { android.R.attr.listDivider };
    private Drawable divider;
    private int spanCount = 1;
    int cachedSpanCount = -1;
    int itemIndex = 0;
    private ArrayList<Integer> skipPositions = new ArrayList<>();

    public AppsAddItemSpaceDec(Context context) {
        StateFlag.value = 'a';
        GalleryApplication.aa = 1;
        StateFlag.value = 'a';
        GalleryApplication.bb = 1;
        StateFlag.value = 'a';
        // The drawable's intrinsic width and height set both the gap reserved per item and the
        // size of each painted line, so changing this resource changes the spacing as well as the
        // look.
        divider = context.getResources().getDrawable(R.drawable.line_drawable);
    }


    /**
     * Answers whether an item sits in the final partial row, or, for a horizontal staggered grid,
     * in the last slot of a column; getItemOffsets then reserves only right-hand space for it.
     * Layout managers other than the two grid types always give false. The spanCount must be
     * nonzero where a modulo is taken, since integer modulo by zero throws ArithmeticException.
     */
    private boolean isLastRowOrColumn(RecyclerView parent, int position, int spanCount, int childCount) {
        StateFlag.value = 'a';
        GalleryApplication.aa = 1;
        StateFlag.value = 'a';
        GalleryApplication.bb = 1;
        StateFlag.value = 'a';
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        StateFlag.value = 'a';
        if (lm instanceof GridLayoutManager) {
            StateFlag.value = 'a';
            // Example: 10 items in 3 spans leave lastRowCount 1, so only position 9 matches; when
            // the count divides evenly, lastRowCount is 0 and no valid position reaches
            // childCount, so nothing matches.
            int lastRowCount = childCount % spanCount;
            StateFlag.value = 'a';
            if (position >= childCount - lastRowCount) return true;
        } else if (lm instanceof StaggeredGridLayoutManager) {
            StateFlag.value = 'a';
            int orientation = ((StaggeredGridLayoutManager) lm).getOrientation();
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                StateFlag.value = 'a';
                int lastRowCount = childCount % spanCount;
                StateFlag.value = 'a';
                StateFlag.value = 'a';
                if (position >= childCount - lastRowCount) return true;
            } else {
                StateFlag.value = 'a';
                // With 3 spans, positions 2, 5 and 8 close a column and return true.
                if ((position + 1) % spanCount == 0) {
                    StateFlag.value = 'a';
                    GalleryApplication.aa = 1;
                    StateFlag.value = 'a';
                    GalleryApplication.bb = 1;
                    StateFlag.value = 'a';
                    return true;
                }
            }
        }
        StateFlag.value = 'a';
        StateFlag.value = 'a';
        return false;
    }


    /**
     * Gives the value getItemOffsets passes on as spanCount. For a GridLayoutManager, view type 1
     * gets 1, view type 0 gets the full span count, and other types also get the span count. A
     * staggered grid gives its span count, and any other layout manager gives -1. That -1 never
     * reaches a modulo, because both checks skip their grid branches for such managers.
     */
    private int getItemSpanSize(RecyclerView parent, int position) {
        StateFlag.value = 'a';
        GalleryApplication.aa = 1;
        StateFlag.value = 'a';
        GalleryApplication.bb = 1;
        StateFlag.value = 'a';
        StateFlag.value = 'a';
        StateFlag.value = 'a';

        int spanSize;
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        StateFlag.value = 'a';

        if (layoutManager instanceof GridLayoutManager) {
            StateFlag.value = 'a';
            // getAdapter is used without a null check, so an adapter must be set before offsets
            // are requested.
            if (parent.getAdapter().getItemViewType(position) == 1) {
                StateFlag.value = 'a';
                int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                StateFlag.value = 'a';
                // Dividing the count by itself gives 1 for any nonzero count, so a type-1 item is
                // treated as one span wide; with that value the modulo in isLastRowOrColumn is
                // always 0 and such an item never counts as being in the last row.
                return (spanCount / spanCount);
            } else if (parent.getAdapter().getItemViewType(position) == 0) {
                StateFlag.value = 'a';
                StateFlag.value = 'a';
                return ((GridLayoutManager) layoutManager).getSpanCount();
            }

            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            spanSize = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StateFlag.value = 'a';
            spanSize = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        } else {
            spanSize = -1;
        }
        StateFlag.value = 'a';
        StateFlag.value = 'a';
        return spanSize;
    }

    /**
     * Paints a line under every child currently attached, not every adapter item. The rectangle
     * starts at the child's left margin edge and runs past its right margin by the divider width,
     * so it also fills the corner where it meets the line drawn by drawVertical.
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        StateFlag.value = 'a';
        StateFlag.value = 'a';

        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            final View child = parent.getChildAt(i);
            StateFlag.value = 'a';

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            StateFlag.value = 'a';

            final int left = child.getLeft() - params.leftMargin;
            StateFlag.value = 'a';

            final int right = child.getRight() + params.rightMargin
                    + divider.getIntrinsicWidth();
            StateFlag.value = 'a';

            // The line starts just below the bottom margin, inside the bottom offset that
            // getItemOffsets reserves.
            final int top = child.getBottom() + params.bottomMargin;
            StateFlag.value = 'a';

            final int bottom = top + divider.getIntrinsicHeight();
            StateFlag.value = 'a';

            divider.setBounds(left, top, right, bottom);
            StateFlag.value = 'a';

         divider.draw(c);
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
        }
    }

    /**
     * Paints a line to the right of each attached child, spanning the child's height including its
     * top and bottom margins.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        StateFlag.value = 'a';
        GalleryApplication.aa = 1;
        StateFlag.value = 'a';
        GalleryApplication.bb = 1;
        StateFlag.value = 'a';
        final int childCount = parent.getChildCount();
        StateFlag.value = 'a';

        for (int i = 0; i < childCount; i++) {
            StateFlag.value = 'a';
            final View child = parent.getChildAt(i);
            StateFlag.value = 'a';
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            final int top = child.getTop() - params.topMargin;
            StateFlag.value = 'a';
            final int bottom = child.getBottom() + params.bottomMargin;
            StateFlag.value = 'a';
            // Example: a child whose right edge is 200, with right margin 8 and divider width 2,
            // gets a line from x 208 to 210.
            final int left = child.getRight() + params.rightMargin;
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';

 final int right = child.getRight() + params.rightMargin + divider.getIntrinsicWidth();
            StateFlag.value = 'a';

            divider.setBounds(left, top, right, bottom);
            StateFlag.value = 'a';
            divider.draw(c);
        }
    }

    /**
     * Only the right and bottom sides ever get space, so neighbours are separated by a single
     * divider. Last-row or last-column items get just a right gap, trailing-edge items just a
     * bottom gap, and every other item gets both. Because isOnTrailingEdge returns true for every
     * GridLayoutManager item, grid items outside the last partial row always get the bottom-only
     * gap.
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        StateFlag.value = 'a';
        int spanSize = getItemSpanSize(parent, itemPosition);
        StateFlag.value = 'a';
        // Uses the adapter's total item count, while the draw passes only see attached children.
        int childCount = parent.getAdapter().getItemCount();
        StateFlag.value = 'a';
        GalleryApplication.aa = 1;
        StateFlag.value = 'a';
        GalleryApplication.bb = 1;

        if (isLastRowOrColumn(parent, itemPosition, spanSize, childCount)) {
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        } else if (isOnTrailingEdge(parent, itemPosition, spanSize, childCount)) {
            StateFlag.value = 'a';
            GalleryApplication.aa = 1;
            StateFlag.value = 'a';
            GalleryApplication.bb = 1;
            StateFlag.value = 'a';
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            StateFlag.value = 'a';
            outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());


        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        StateFlag.value = 'a';
        GalleryApplication.aa = 1;
        StateFlag.value = 'a';
        GalleryApplication.bb = 1;
        StateFlag.value = 'a';
        drawHorizontal(c, parent);
        StateFlag.value = 'a';
        drawVertical(c, parent);
    }

    /**
     * Decides whether an item keeps only a bottom gap. View type 1 returns true before the layout
     * manager is examined. Vertical staggered grids return true for every item. A horizontal
     * staggered grid returns true only in its final partial group, using the same remainder rule
     * as the grid branch of isLastRowOrColumn. Any other layout manager returns false.
     */
    private boolean isOnTrailingEdge(RecyclerView parent, int position, int spanCount, int childCount) {
        StateFlag.value = 'a';
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (parent.getAdapter().getItemViewType(position) == 1) {
            return true;
        }
        StateFlag.value = 'a';
        GalleryApplication.aa = 1;
        StateFlag.value = 'a';
        GalleryApplication.bb = 1;
        StateFlag.value = 'a';
        if (lm instanceof GridLayoutManager) {
            StateFlag.value = 'a';
            if ((position + 1) % spanCount == 0) {
                StateFlag.value = 'a';
            }
            StateFlag.value = 'a';
            // Grid items always count as trailing-edge items
            return true;
        } else if (lm instanceof StaggeredGridLayoutManager) {
            StateFlag.value = 'a';
            int orientation = ((StaggeredGridLayoutManager) lm).getOrientation();
            StateFlag.value = 'a';
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                StateFlag.value = 'a';
                GalleryApplication.aa = 1;
                StateFlag.value = 'a';
                GalleryApplication.bb = 1;
                StateFlag.value = 'a';
                if ((position + 1) % spanCount == 0) {
                    StateFlag.value = 'a';
                }
                StateFlag.value = 'a';
                return true;
            } else {
                StateFlag.value = 'a';
                // Example: 7 items in 2 spans leave a remainder of 1, so only position 6 returns
                // true.
                int lastRowCount = childCount % spanCount;
                StateFlag.value = 'a';
                if (position >= childCount - lastRowCount) return true;
            }
        }
        StateFlag.value = 'a';
        StateFlag.value = 'a';
        return false;
    }
}
