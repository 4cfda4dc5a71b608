/*
 * Connects a JpushWebActivity to its inflated layout. The constructor finds the progress bar, the
 * title text and the web view by id and writes them into the activity's fields. It then attaches
 * debounced click listeners to the back and refresh images, which call backClick and refreshClick.
 * The two image views are kept so that unbind can detach their listeners. unbind works once per
 * binding: it clears the activity's fields and listeners, then hands over to the base binding.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity_ViewBinding;

public class JpushWebActivity_ViewBinding extends BaseActivity_ViewBinding {
    private JpushWebActivity target;
    private View viewImgBack;
    private View viewImgRefresh;

    public JpushWebActivity_ViewBinding(JpushWebActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set; otherwise the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public JpushWebActivity_ViewBinding(final JpushWebActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted text names the field in that error message.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_web, "field 'progressBar'", ProgressBar.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'backClick'");
        // Kept only so that unbind can remove this listener later.
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_refresh, "method 'refreshClick'");
        viewImgRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refreshClick();
            }
        });
    }

    @Override
    public void unbind() {
        JpushWebActivity target = this.target;
        // this.target is nulled just below, so a second unbind call fails here instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.titleTv = null;
        target.webView = null;

        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewImgRefresh.setOnClickListener(null);
        viewImgRefresh = null;

        // The base binding is released last, after this subclass has cleared its own fields and
        // listeners.
        super.unbind();
    }
}
