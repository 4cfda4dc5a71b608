/*
 * Gives every item the same spacing on all four sides. Adjacent items are therefore separated by
 * twice the spacing, while the outer edges of the list get a single spacing.
 */
package com.pelvaren.mayihuafenqijieqiannew.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridNormalDecoration extends RecyclerView.ItemDecoration{

    private int spacing = 0;
    private int spanCount;

    public GridNormalDecoration(float spacing, int spanCount) {
        // Fractional pixel values are truncated toward zero; the span count does not affect the
        // offsets.
        this.spacing = (int) spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(spacing,spacing,spacing,spacing);
    }
}
