/*
 * A LinearLayout that lets its parent class measure it normally, then overrides its own measured
 * width with a third of the display width while keeping the height given by the incoming spec.
 */
package com.pelvaren.mayihuafenqijieqiannew.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class TabItemLayout extends LinearLayout {

    public TabItemLayout(Context context) {
        super(context);
    }

    public TabItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec size is used whatever its mode, so the height follows the parent's offer as-is.
        int height = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(getScreenWidth()/3, height); // 直接给宽赋值，因为我们tab就是均分3个
    }

    private int getScreenWidth() {
        // Reads the default display metrics on every measure pass; e.g. 1080 pixels wide gives
        // each tab 360 pixels.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        return dm.widthPixels;
    }
}
