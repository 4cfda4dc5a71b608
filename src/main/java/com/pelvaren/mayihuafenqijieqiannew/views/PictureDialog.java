/*
 * Dialog that shows an image decoded from a Base64 string and collects a typed code for it.
 * setData turns the string into a bitmap for the image view. Submit trims the input and, if it is
 * non-empty and a PicDialogDismiss listener is set, passes it to onInput and closes the dialog.
 * The window width is fixed at three quarters of the screen.
 */
package com.pelvaren.mayihuafenqijieqiannew.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.event.PicDialogDismiss;
import com.pelvaren.mayihuafenqijieqiannew.utils.Base64Utils;
import com.pelvaren.mayihuafenqijieqiannew.utils.DisplayUtils;

public class PictureDialog extends Dialog {

    private ImageView codeImg;
    private EditText codeInput;
    public PictureDialog(Context mContext) {
        super(mContext, R.style.SelectDialog);
        setCanceledOnTouchOutside(false);
        View view = View.inflate(mContext, R.layout.dialog_picture, null);
        codeImg = view.findViewById(R.id.img_code);
        codeInput = view.findViewById(R.id.edt_code);

        // Empty or whitespace-only input is ignored and the dialog stays open. With no listener
        // set, submit does nothing at all, so the dialog cannot be closed this way.
        view.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(codeInput.getText().toString().trim().isEmpty())
                    return;
                if(onDialogDismiss != null){
                    onDialogDismiss.onInput(codeInput.getText().toString().trim());
                    dismiss();
                }
            }
        });
        setContentView(view);

        Window window = getWindow();
        if(window != null){
            WindowManager.LayoutParams lp = window.getAttributes();
            // The multiplication happens before the integer division; for example, a 1080 px
            // screen gives 1080 * 3 / 4 = 810 px.
            lp.width = DisplayUtils.getScreenWidth(mContext) * 3 / 4;
            window.setAttributes(lp);
        }
    }

    public void setData(String base64){
        // If the decoded bytes are not a readable image, decodeByteArray returns null and the
        // image view is cleared.
        byte[] data = Base64Utils.Base64ToChar(base64);
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        codeImg.setImageBitmap(bitmap);
    }

    /**
     * Package-private listener that the submit handler reads at click time, so it can be set after
     * construction.
     */
    PicDialogDismiss onDialogDismiss;

    public PicDialogDismiss getOnDialogDismiss() {
        return onDialogDismiss;
    }

    public void setOnDialogDismiss(PicDialogDismiss onDialogDismiss) {
        this.onDialogDismiss = onDialogDismiss;
    }
}
