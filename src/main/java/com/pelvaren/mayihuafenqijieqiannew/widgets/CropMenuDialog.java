/*
 * Builds its view once in the constructor and binds the three rows there. The listener field is
 * read only when a row is tapped, so it may be set after the dialog is created. With none set, the
 * camera and album rows only close the dialog.
 */
package com.pelvaren.mayihuafenqijieqiannew.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.pelvaren.mayihuafenqijieqiannew.R;

/**
 * Picture source menu: camera, album or cancel. A choice closes the menu, then tells the listener.
 */
public class CropMenuDialog extends Dialog {

    public interface MenuListener {
        void clickAlbum();

        void clickCamera();
    }

    /**
     * Null until setOnMenuListener is called; each row handler checks it on every tap.
     */
    private MenuListener menuListener;

    public CropMenuDialog(Context context) {
        super(context, R.style.SelectDialog);
        View view = View.inflate(context, R.layout.dialog_crop_menu, null);
        view.findViewById(R.id.tv_crop_camera).setOnClickListener(v -> {
            dismiss();
            if (menuListener != null) {
                menuListener.clickCamera();
            }
        });
        view.findViewById(R.id.tv_crop_album).setOnClickListener(v -> {
            dismiss();
            if (menuListener != null) {
                menuListener.clickAlbum();
            }
        });
        view.findViewById(R.id.tv_crop_cancel).setOnClickListener(v -> dismiss());
        setContentView(view);
    }

    public void setOnMenuListener(MenuListener menuListener) {
        this.menuListener = menuListener;
    }
}
