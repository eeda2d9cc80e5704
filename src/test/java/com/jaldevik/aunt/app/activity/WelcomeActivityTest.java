/*
 * Covers the welcome screen. It downloads the start image, stores the system info with its
 * referral link, and shows the skip button; after startPageDelay seconds it opens the main screen,
 * which shows LoginFragment when no one is logged in. The second test seeds a cached referral
 * link, then passes handleSystemInfo a reply with result "1" and no link, which must hide the
 * button the cache had shown.
 */
package com.jaldevik.aunt.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.ServerTest;
import com.jaldevik.aunt.app.TestServer;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.bean.SystemInfoBean;
import com.jaldevik.aunt.app.fragment.LoginFragment;
import com.jaldevik.aunt.app.util.ObjectPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest extends ServerTest {

    @Test
    public void startPageFromServerThenLoginScreen() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The splash holds some other drawable until the server image is decoded, so a
        // BitmapDrawable marks the download as finished.
        TestServer.await(() -> welcome.splashImage.getDrawable() instanceof BitmapDrawable);

        SystemInfoBean stored = (SystemInfoBean) ObjectPrefs.getObject("SYSTEM_INFO_KEY", welcome);
        assertNotNull(stored.getReferralADUrl());
        assertEquals(View.VISIBLE, welcome.skipButton.getVisibility());
        // startPageDelay counts seconds, since the idle below converts it with Duration.ofSeconds.
        // It must be positive for the timed hand-off to be tested.
        assertTrue(welcome.startPageDelay > 0);

        // Advancing the looper clock by exactly the delay runs the posted hand-off to the main
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(welcome.startPageDelay));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.contentLayout)
                instanceof LoginFragment);
    }

    @Test
    public void replyWithoutReferralHidesTheCachedReferralButton() {
        SystemInfoBean cached = new SystemInfoBean();
        cached.setReferralADUrl("referral.html");
        ObjectPrefs.putObject(cached, "SYSTEM_INFO_KEY", RuntimeEnvironment.getApplication());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // At start the cached link alone makes the button visible, before any reply is handled.
        assertEquals(View.VISIBLE, welcome.skipButton.getVisibility());

        BaseResultBean reply = new BaseResultBean();
        reply.setResult("1");
        // Calling handleSystemInfo directly with this bean decides the outcome, whatever the
        // server sends.
        WelcomeActivity.handleSystemInfo(welcome, reply);
        assertEquals(View.GONE, welcome.skipButton.getVisibility());
    }
}
