package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.os.Bundle;

/**
 * Same page as JpushWebActivity (layout, settings, back and refresh), but opened with "title" and
 * "url" extras instead of a push.
 */
public class WebViewActivity extends JpushWebActivity {

    @Override
    public void initData() {
        // Without extras nothing is shown. A title without a url sets only the title and loads no
        // page.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            titleTv.setText(bundle.getString("title"));
            String url = bundle.getString("url");
            if (url != null) {
                webView.loadUrl(url);
            }
        }
    }
}
