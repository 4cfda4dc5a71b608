/*
 * Binds a WebViewActivity to its views: the constructor looks up the progress bar, title and web
 * view by id under a root view and stores them in the activity, then makes the back and refresh
 * views call backClick and refreshClick. unbind clears those fields and listeners and may run only
 * once, because the target it checks is nulled on the first call.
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

public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WebViewActivity target;
    private View imgBackView;
    private View imgRefreshView;

    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // With no root given, the window's decor view is searched, which holds the whole activity
        // layout.
        this(target,target.getWindow().getDecorView());
    }

    public WebViewActivity_ViewBinding(final WebViewActivity target, View view) {
        super(target,view);
        this.target = target;
        // Throws if pb_web is absent or of another type; the quoted text names the field in that
        // error.
        target.progressBar = Utils.findRequiredViewAsType(view,R.id.pb_web,"field 'progressBar'",ProgressBar.class);
        target.titleTv = Utils.findRequiredViewAsType(view,R.id.tv_title,"field 'titleTv'",TextView.class);
        target.webView = Utils.findRequiredViewAsType(view,R.id.webview,"field 'webView'",WebView.class);
        imgBackView = Utils.findRequiredView(view,R.id.img_back,"method 'backClick'");
        imgBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backClick();
            }
        });
        imgRefreshView = Utils.findRequiredView(view,R.id.img_refresh,"method 'refreshClick'");
        imgRefreshView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.refreshClick();
            }
        });
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so that a repeated call fails the check above.
        this.target = null;
        target.progressBar = null;
        target.titleTv = null;
        target.webView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imgRefreshView.setOnClickListener(null);
        imgRefreshView = null;
        super.unbind();
    }
}
