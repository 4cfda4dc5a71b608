/*
 * A two-button choice dialog. The constructor inflates and wires its layout once. Callers then
 * configure it through setters that each return the same instance so calls can be chained, and
 * finally show it with showDialog. Each button dismisses the dialog first and then forwards the
 * tap to the optional listener. The window width is fixed at three quarters of the screen width
 * when the dialog is created.
 */
package com.pelvaren.mayihuafenqijieqiannew.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.event.SelectDialogListener;
import com.pelvaren.mayihuafenqijieqiannew.utils.DisplayUtils;

public class SelectDialog extends Dialog {

    private TextView titleTv;
    private TextView leftTv;
    private TextView rightTv;
    private View line;
    private Context context;

    /**
     * Falls back to the SelectDialog theme style, so callers need only a Context.
     */
    public SelectDialog(Context context) {
        this(context, R.style.SelectDialog);
    }


    public SelectDialog(Context context, int style) {
        super(context, style);
        this.context = context;
        // initViews runs after the context field is stored, because the width calculation reads
        // that field.
        initViews();
    }

    private void initViews() {
        View view = View.inflate(getContext(), R.layout.layout_dialog_select, null);
        titleTv = view.findViewById(R.id.tv_title);
        rightTv = view.findViewById(R.id.tv_right);
        leftTv = view.findViewById(R.id.tv_left);
        line = view.findViewById(R.id.line);
        // With a null listener the buttons only close the dialog; when one is set, its callback
        // runs after dismiss has been called.
        leftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != listener) {
                    listener.leftClick();
                }
            }
        });

        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != listener) {
                    listener.rightClick();
                }
            }
        });

        setContentView(view);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Multiplying before dividing keeps integer precision, e.g. a 1080-pixel-wide screen
            // gives 1080 * 3 / 4 = 810 pixels.
            lp.width = DisplayUtils.getScreenWidth(context) * 3 / 4;
            window.setAttributes(lp);
        }
    }

    public SelectDialog setTitle(String title) {
        // Setters do nothing if the layout has no view with the expected id, but they still return
        // this so chaining continues.
        if (null != titleTv) {
            titleTv.setText(title);
        }
        return this;
    }

    public SelectDialog setTitleRes(int resId) {
        if (null != titleTv) {
            titleTv.setText(resId);
        }
        return this;
    }

    public SelectDialog setContentTitle(int resId) {
        if (null != titleTv) {
            titleTv.setText(resId);
        }
        return this;
    }

    public SelectDialog setContentTitle(String title) {
        if (null != titleTv) {
            titleTv.setText(title);
        }
        return this;
    }

    public SelectDialog setRightTitle(String str) {
        if (null != rightTv) {
            rightTv.setText(str);
        }
        return this;
    }

    public SelectDialog setLeftTitle(String str) {
        if (null != leftTv) {
            leftTv.setText(str);
        }
        return this;
    }

    public SelectDialog setRightColor(int color) {
        if (null != rightTv) {
            rightTv.setTextColor(color);
        }
        return this;
    }

    /**
     * 设置是否可以点击屏幕外部取消
     */
    public SelectDialog setCanceled(boolean canceled) {
        // Affects outside taps only; the back key can still cancel unless setForceShow is used.
        setCanceledOnTouchOutside(canceled);
        return this;
    }

    public void showDialog() {
        // The isShowing check means repeated calls show the dialog only once.
        if (!isShowing()) {
            show();
        }
    }

    /**
     * The field is read at click time, so a listener set after the dialog is shown still receives
     * taps.
     */
    public SelectDialogListener listener;

    public SelectDialog setListener(SelectDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public SelectDialog setForceShow() {
        // Turning off both outside-tap and back-key cancelling leaves the two buttons as the only
        // way to close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        return this;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dismisses the dialog whenever its window is detached, so it does not stay registered as
        // showing.
        dismiss();
    }

}
