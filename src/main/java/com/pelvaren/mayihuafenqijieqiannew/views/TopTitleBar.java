/*
 * A title bar that inflates its layout into itself and applies its XML attributes in the
 * constructor: back-button visibility and icon, divider, title text, right icon and right text
 * color. The back button finishes the hosting Activity. Public setters later toggle individual
 * parts or replace the title.
 */
package com.pelvaren.mayihuafenqijieqiannew.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvaren.mayihuafenqijieqiannew.R;

public class TopTitleBar extends LinearLayout {

    private TextView rightTv;
    private TextView titleTv;
    private ImageView leftImg;
    private ImageView rightImg;

    public TopTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.include_title, this, true);
        // The TypedArray is read throughout the constructor and recycled only after the last
        // attribute, so no read may move below t.recycle().
        TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.TopTitleBar);
        boolean leftVisibly = t.getBoolean(R.styleable.TopTitleBar_tbShowLeft, true);
        leftImg = findViewById(R.id.tv_back);
        // The cast throws ClassCastException when the view's context is not an Activity.
        leftImg.setOnClickListener(v -> ((Activity) getContext()).finish());
        if (!leftVisibly) {
            leftImg.setVisibility(GONE);
        }
        boolean isLine = t.getBoolean(R.styleable.TopTitleBar_tbShowLine, true);
        View line = findViewById(R.id.line);
        if (!isLine) {
            // The divider is made INVISIBLE rather than GONE, so it still takes up its space.
            line.setVisibility(INVISIBLE);
        }
        String title = t.getString(R.styleable.TopTitleBar_tbTitle);
        titleTv = findViewById(R.id.tv_title);
        if (title != null) {
            titleTv.setText(title);
        }

        // -1 marks the attribute as unset; without it the right icon keeps whatever visibility the
        // layout gives it.
        int rightImgId = t.getResourceId(R.styleable.TopTitleBar_tbRightImage, -1);
        rightImg = findViewById(R.id.img_right);
        if (rightImgId != -1) {
            rightImg.setVisibility(VISIBLE);
            rightImg.setImageResource(rightImgId);
        }

        int leftImgId = t.getResourceId(R.styleable.TopTitleBar_tbLeftImage, -1);
        if (leftImgId != -1) {
            leftImg.setImageResource(leftImgId);
        }
        // The color is applied only when the attribute resolves to a value other than -1 and the
        // layout contains the right text view.
        int rightColor = t.getColor(R.styleable.TopTitleBar_tbRightColor, -1);
        rightTv = findViewById(R.id.tv_right);
        if (rightColor != -1 && rightTv != null) {
            rightTv.setTextColor(rightColor);
        }

        t.recycle();
    }

    public void setLeftVisible(boolean visible) {
        if (leftImg != null) {
            // GONE removes the view from layout, so neighbouring views shift into its space.
            leftImg.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setRightTvVisible(boolean visible) {
        if (rightTv != null) {
            rightTv.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setRightVisible(boolean visible) {
        if (rightImg != null) {
            rightImg.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setTitle(String title) {
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }
}
