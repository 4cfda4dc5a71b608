/*
 * Progress dialog using the SelectDialog style, which a touch outside cannot close. It shows one
 * message line that can be changed after construction, and it stores an optional OnDialogDismiss
 * callback for callers to set and read back.
 */
package com.pelvaren.mayihuafenqijieqiannew.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelvaren.mayihuafenqijieqiannew.R;

public class LoadingDialog extends Dialog{

    private TextView tvMessage;

    public LoadingDialog(Context mContext) {
        super(mContext, R.style.SelectDialog);
        setCanceledOnTouchOutside(false);
        View view = View.inflate(mContext, R.layout.dialog_progress, null);
        tvMessage = view.findViewById(R.id.tv_message);
        setContentView(view);
    }

    public void setMessage(String text) {
        // A null text falls back to "Loading..." rather than clearing the line.
        if (tvMessage != null) {
            if (text != null) {
                tvMessage.setText(text);
            } else {
                tvMessage.setText("Loading...");
            }
        }
    }

    public interface OnDialogDismiss {
        void onDismiss();
    }

    /**
     * Package-private, so classes in this package can reach the callback without the accessors.
     */
    OnDialogDismiss onDialogDismiss;

    public OnDialogDismiss getOnDialogDismiss() {
        return onDialogDismiss;
    }

    public void setOnDialogDismiss(OnDialogDismiss onDialogDismiss) {
        this.onDialogDismiss = onDialogDismiss;
    }

}
