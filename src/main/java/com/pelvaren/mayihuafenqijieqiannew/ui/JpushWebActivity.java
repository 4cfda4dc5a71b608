/*
 * Shows one web page inside a WebView, choosing the page by sending a pushId and productId from
 * the launch intent's "extras" JSON to loginModel.JGHuanXin and loading the URL it returns.
 * initViews configures the WebView and its clients; initData parses the extras and starts the
 * request, so initViews must have set the view up first. A progress bar tracks loading, and the
 * back and refresh images close or reload the page. The WebView's pause, resume and destroy follow
 * the activity's lifecycle.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseSubscriber;
import com.pelvaren.mayihuafenqijieqiannew.entity.JpushBean;
import com.pelvaren.mayihuafenqijieqiannew.retrofit.HttpResult;
import com.pelvaren.mayihuafenqijieqiannew.utils.SpHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class JpushWebActivity extends BaseActivity {

    @BindView(R.id.pb_web)
    public ProgressBar progressBar;
    @BindView(R.id.tv_title)
    public TextView titleTv;
    @BindView(R.id.webview)
    public WebView webView;

    private LoginModel loginModel;

    @Override
    public void initViews() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        // 1024 * 1024 * 8 is 8,388,608 bytes; with LOAD_NO_CACHE below, pages are still fetched
        // from the network rather than from cache.
        settings.setAppCacheMaxSize(1024 * 1024 * 8);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode exists only from API 21, hence the version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        settings.setDatabaseEnabled(true);
        settings.setGeolocationDatabasePath(getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath());
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                // Grants geolocation to the requesting origin for this request only; the final
                // false means the choice is not remembered.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    // The bar is hidden once loading reaches 100 and is not shown again for later
                    // loads, including reloads.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // http and https links load in this same view; any other scheme is consumed by
                // returning true and neither loaded here nor handed to another app.
                if (url.startsWith("http")) {
                    view.loadUrl(url);
                }
                return true;
            }
        });

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not saved by the WebView; the URL goes to whichever app handles
                // ACTION_VIEW for it.
                Uri uri = Uri.parse(url);
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(viewIntent);
            }
        });

    }

    @Override
    public void initData() {
        loginModel=new LoginModel();
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // Nothing loads when the extras are absent, null or an empty string.
            String str = bundle.getString("extras");
            Log.e("extras","extras====="+str);
            if (str != null&&!str.isEmpty()){

                try {
                    JSONObject json = new JSONObject(str);
                    String pushId ="";
                    String productId ="";

                    // A missing key leaves its value as an empty string, so the request is still
                    // sent.
                    if (json.has("pushId")) {
                        pushId = json.getString("pushId");
                    }
                    if (json.has("productId")) {
                        productId = json.getString("productId");
                    }

                    addSubscriber(loginModel.JGHuanXin(SpHelper.getId(this), pushId,productId), new BaseSubscriber<HttpResult<JpushBean>>() {
                        @Override
                        protected void onSuccess(HttpResult<JpushBean> result) {
                            // Only success loads a page; a failed request leaves the WebView
                            // blank.
                            webView.loadUrl(result.data.getUrl());
                        }

                        @Override
                        protected void onFail(String msg) {

                        }
                    });

                } catch (JSONException e) {
                    // Malformed JSON is only printed, and no request is made.
                    e.printStackTrace();
                }
            }
        }

    }

    private String formatUrl(String url) {
        if (isUrl(url)) {
            return url;
        } else {
            return "http://" + url;
        }
    }

    private boolean isUrl(String pInput) {
        Pattern p;
        Matcher m;
        // The whole string must match: an http or https scheme, dot-separated word or hyphen
        // labels, then an optional path of word characters, hyphens, spaces and . / ? % & =.
        String regex = "http(s)?://([\\w-]+\\.)+[\\w-]+(/[\\w- ./?%&=]*)?";
        p = Pattern.compile(regex);
        m = p.matcher(pInput);

        return m.matches();
    }

    @OnClick(R.id.img_back)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.img_refresh)
    public void refreshClick() {
        webView.reload();
    }

    @Override
    protected void onPause() {
        if (webView != null) {
            // The WebView is paused before the activity's own pause so page timers and media stop
            // first.
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Destroying the WebView before super.onDestroy releases its resources while the
            // activity is still alive.
            webView.destroy();
        }
        super.onDestroy();
    }


    @Override
    protected int createLayout() {
        return R.layout.activity_jpushwebview_layout;
    }
}
