/*
 * Controls page loading for the web view screen. When a page finishes, it hides the loading stub
 * and shows the web view. It handles non-HTTP links itself, sending tel: links to the dialer and
 * loading the rest inside the view.
 */
package com.jaldevik.aunt.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web加载界面的代理.
 */
final class WebPageClient extends WebViewClient {

    /** Activity. */
    final WebViewActivity activity;

    /**
     * 构造.
     * 
     * @param activity
     *            Activity
     */
    WebPageClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // 隐藏加载视图
        activity.hideLoadingStub();
        activity.webView.setVisibility(View.VISIBLE);
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean override = false;
        // Returning true marks the URL as handled here, while http and https URLs return false and
        // the WebView loads them itself. Example: a tel: link opens the dial screen with that
        // number.
        if (!url.startsWith("http:") && !url.startsWith("https:")) {
            if (url.startsWith("tel:")) {
                Intent intent = new Intent("android.intent.action.DIAL",
                        Uri.parse(url));
                activity.startActivity(intent);
            } else {
                view.loadUrl(url);
            }
            override = true;
        }
        return override;
    }

}
