/*
 * Checks the referral page opened from the welcome screen's skip button. The page loads in the web
 * view, its title becomes the screen title, and the back image starts the main screen and closes
 * this one. Robolectric's web view fetches nothing, so load reads the page itself and calls the
 * chrome and view clients in the order a browser would.
 */
package com.jaldevik.aunt.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.ServerTest;
import com.jaldevik.aunt.app.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest extends ServerTest {

    /** What the phone's browser does: fetches the page and reports its title and end. */
    private static void load(WebViewActivity page) throws Exception {
        ShadowWebView web = shadowOf(page.webView);
        // The last loaded URL is opened directly, and its bytes are decoded as UTF-8 so the title
        // text survives intact.
        String html = new String(new URL(web.getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // The regex keeps the text between the first title tags, and (?s) lets .* cross line
        // breaks. A page with no title tag would be passed on whole.
        web.getWebChromeClient().onReceivedTitle(page.webView, html.replaceAll("(?s).*<title>(.*?)</title>.*", "$1"));
        web.getWebViewClient().onPageFinished(page.webView, web.getLastLoadedUrl());
    }

    @Test
    public void referralLinkFromWelcomeShowsPageTitleAndBackOpensMain() throws Exception {
        AuntApplication.activityMap.clear(); // a fresh start: no main screen from earlier tests
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The skip button appears only after the system info arrives, so the test waits before
        // clicking it.
        TestServer.await(() -> welcome.skipButton.isShown());
        welcome.skipButton.performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().endsWith("referral.html"));

        load(page);
        assertEquals("推荐有礼", ((TextView) page.findViewById(R.id.title)).getText().toString());
        // With the activity map cleared no main screen is running, so going back must start one.
        page.findViewById(R.id.leftImage).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
