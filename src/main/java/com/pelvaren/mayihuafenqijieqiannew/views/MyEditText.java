/*
 * EditText that keeps the cursor pinned to the end of its text and swallows any touch-down that
 * arrives within 500 ms of the previous one.
 */
package com.pelvaren.mayihuafenqijieqiannew.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText{

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private long lastTime = 0;

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Any selection change, including a user tap or drag, is moved back to the end of the
        // text, so edits can only happen at the end.
        setSelection(getText().length());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
         if(event.getAction() == MotionEvent.ACTION_DOWN){
            long curTime = System.currentTimeMillis();
            // Example: downs at 1000 ms and 1300 ms mean the second is consumed without reaching
            // super. lastTime is updated on both branches, so a series of taps each under 500 ms
            // apart keeps being swallowed, while the first tap always passes because lastTime
            // starts at 0.
            if(curTime - lastTime < 500){
                lastTime = curTime;
                return true;
            }else {
                lastTime = curTime;
                return super.onTouchEvent(event);
            }
        }
        // Moves and ups always pass through to the normal handling.
        return super.onTouchEvent(event);
    }
}
