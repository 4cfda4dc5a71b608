/*
 * Reserves and paints a gap below RecyclerView items, with the height chosen per adapter position
 * by a subclass. Both getItemOffsets(Rect, ...) and onDraw turn a child into its Decoration
 * through decorationOf. The space laid out and the space painted therefore come from the same
 * answer. A Decoration's bottom sets the gap's height, and its draw method fills the rectangle
 * directly under the child.
 */
package com.pelvaren.mayihuafenqijieqiannew.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration that asks, per adapter position, for the gap to leave below the item (null for
 * none) and paints it.
 */
public abstract class UniversalItemDecoration extends RecyclerView.ItemDecoration {

    public abstract Decoration getItemOffsets(int position);

    /**
     * A child whose adapter position RecyclerView cannot determine gets null. Subclasses are
     * therefore never asked about NO_POSITION (-1).
     */
    private Decoration decorationOf(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        return position == RecyclerView.NO_POSITION ? null : getItemOffsets(position);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Decoration decoration = decorationOf(view, parent);
        // Only the bottom edge is offset, and a null decoration means a zero-height gap.
        outRect.set(0, 0, 0, decoration == null ? 0 : decoration.bottom);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Decoration decoration = decorationOf(child, parent);
            // Nothing is painted for null or a bottom of 0 or less. For example, bottom 10 under a
            // child ending at y=200 fills y 200 to 210 across the child's width.
            if (decoration != null && decoration.bottom > 0) {
                decoration.draw(c, child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + decoration.bottom);
            }
        }
    }

    /**
     * A gap of bottom pixels below an item.
     */
    public abstract static class Decoration {
        public int bottom;

        public abstract void draw(Canvas canvas, int left, int top, int right, int bottom);
    }

    /**
     * A gap filled with decorationColor.
     */
    public static class ColorDecoration extends Decoration {
        public int decorationColor;
        /**
         * One Paint per decoration, recoloured on every draw, so a new decorationColor shows on
         * the next frame.
         */
        private final Paint paint = new Paint();

        @Override
        public void draw(Canvas canvas, int left, int top, int right, int bottom) {
            paint.setColor(decorationColor);
            canvas.drawRect(left, top, right, bottom, paint);
        }
    }
}
