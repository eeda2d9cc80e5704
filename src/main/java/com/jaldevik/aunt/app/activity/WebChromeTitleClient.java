package com.jaldevik.aunt.app.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 记录网页标题.
 */
final class WebChromeTitleClient extends WebChromeClient {

    /** Activity. */
    final WebViewActivity activity;

    /**
     * 构造.
     * 
     * @param activity
     *            Activity
     */
    WebChromeTitleClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

        super.onProgressChanged(view, newProgress);

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // Each received page title is stored in the activity's url field, replacing the earlier
        // value.
        activity.url = title;
    }

}
