/*
 * Plain AppCompatTextView subclass that adds no behaviour. It forwards only the code constructor
 * and the XML-attribute constructor, which is the one layout inflation uses.
 */
package com.pelvaren.mayihuafenqijieqiannew.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class NormalTextView extends AppCompatTextView{

    public NormalTextView(Context context) {
        super(context);
    }

    public NormalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
