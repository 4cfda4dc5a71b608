/*
 * Inflates dialog_yisi with the SelectDialog style and binds only tv_yisi_ok, to dismiss; callers
 * are not told when it closes.
 */
package com.pelvaren.mayihuafenqijieqiannew.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.pelvaren.mayihuafenqijieqiannew.R;

/**
 * Privacy notice; its button closes it.
 */
public class YiSiDialog extends Dialog {

    public YiSiDialog(Context context) {
        super(context, R.style.SelectDialog);
        View view = View.inflate(context, R.layout.dialog_yisi, null);
        view.findViewById(R.id.tv_yisi_ok).setOnClickListener(v -> dismiss());
        setContentView(view);
    }
}
