/*
 * Adds a top gap of the given margin to every item from adapter position 2 onward. Positions 0 and
 * 1 get no offset and stay flush with the top.
 */
package com.pelvaren.mayihuafenqijieqiannew.views;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

public class FollowMarginDecoration extends RecyclerView.ItemDecoration{


    private int margin = 0;

    public FollowMarginDecoration(float margin) {
        // The margin is truncated toward zero, so 12.7 becomes 12 pixels.
        this.margin = (int) margin;
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if(itemPosition>1)
            outRect.set(0,margin,0,0);
    }
}
