/*
 * Scales and rotates ViewPager pages around the Y axis based on their offset from centre. It sets
 * no alpha.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleAlphaPageTransformer implements ViewPager.PageTransformer {
    private static final float min_scale = 0.85f;
    @Override
    public void transformPage(View page, float position) {
        // Scale shrinks linearly with distance but never below 0.85. At -0.1 the scale is 0.9 with
        // rotation 0.1 degrees; at 0.5 it is 0.85 with rotation -0.5. Pages below -1 keep whatever
        // they had.
        float scaleFactor = Math.max(min_scale, 1 - Math.abs(position));
        float rotate = Math.abs(position);
        if (position < -1) {
        } else if (position < 0) {
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setRotationY(rotate);

        } else if (position >= 0 && position < 1) {
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setRotationY(-rotate);
        } else if (position >= 1) {
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setRotationY(-rotate);
        }
    }
}
