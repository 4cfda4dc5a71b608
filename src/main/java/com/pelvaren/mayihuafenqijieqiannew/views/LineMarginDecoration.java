/*
 * Draws solid dividers of a fixed height under list rows. getItemOffsets reserves height pixels
 * beneath every item, and onDraw paints rectangles into that space, using one of two colour
 * resources chosen at construction. showTop decides whether the first visible child gets a
 * divider; the last visible child never does.
 */
package com.pelvaren.mayihuafenqijieqiannew.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvaren.mayihuafenqijieqiannew.R;

public class LineMarginDecoration extends RecyclerView.ItemDecoration{

    private int height;
    private int padding;
    private boolean showTop;

    private Paint dividerPaint;

    public LineMarginDecoration(int height, boolean showTop,boolean isLight, Context context) {
        this.height = height;
        // Padding is fixed at 0, so lines span the parent's width minus its horizontal padding.
        this.padding = 0;
        this.showTop = showTop;
        dividerPaint = new Paint();
        if(isLight){
            dividerPaint.setColor(context.getResources().getColor(R.color.c_f6));
        }else {
            dividerPaint.setColor(context.getResources().getColor(R.color.c_ff));
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Bottom space is reserved on every item, including the last, even though no line is
        // painted under the last visible child.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        final int childCount = parent.getChildCount();
        final int left = parent.getPaddingLeft()+padding;
        final int right = parent.getWidth() - parent.getPaddingRight()-padding;

        // The loop stops before the last visible child. For example, with 5 children and showTop
        // false, lines are drawn under children 1, 2 and 3.
        for (int i = 0; i < childCount-1; i++) {
            if(showTop){
                drawLine(parent,i,c,left,right);
            }else {
                if(i>0){
                    drawLine(parent,i,c,left,right);
                }
            }


        }
    }

    /**
     * i indexes the children currently attached, not adapter positions, so "first" means the first
     * row on screen. The rectangle starts at the child's bottom edge and fills the reserved gap
     * below it.
     */
    private void  drawLine(RecyclerView parent,int i,Canvas c,int left,int right){
        final View child = parent.getChildAt(i);
        final int bottom = child.getBottom();
        c.drawRect(left, bottom, right, bottom + height, dividerPaint);
    }
}
