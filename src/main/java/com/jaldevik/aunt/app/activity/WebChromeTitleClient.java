package com.jaldevik.aunt.app.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;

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
        // Each received page title is stored in the activity's pageTitle field and shown as its
        // title.
        activity.pageTitle = title;
        ((TextView) activity.findViewById(R.id.title)).setText(title);
    }

}
