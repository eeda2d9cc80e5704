/*
 * Checks two MainActivity behaviours. The push token is reported to the test server once after
 * registration and not again at login. The first back press only shows the exit hint, without
 * finishing the activity or replacing the shown fragment.
 */
package com.jaldevik.aunt.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.ServerTest;
import com.jaldevik.aunt.app.SmsInbox;
import com.jaldevik.aunt.app.TestServer;
import com.tencent.android.tpush.XGPushConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {

    @Test
    public void pushTokenGoesToTheServerAfterRegistrationAndWithLogin() {
        // Cleared so that the counts below cover only this test.
        SmsInbox.clear();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The registration report is sent asynchronously, so the wait ends once the system-push
        // path has been hit.
        TestServer.await(() -> SmsInbox.received("common/checkAuntSystemPush"));
        String token = XGPushConfig.getToken(main);
        assertNotNull(token);
        // The token kept in AuntApplication.pushToken matches the one the push SDK reports.
        assertEquals(token, AuntApplication.pushToken);
        // Exactly one report pairs id 10001 with the token.
        assertEquals(1, SmsInbox.count("[推送标识] 10001 " + token));

        SmsInbox.logIn(main, "13800138000");
        // Still one after login, so logging in sends no second report.
        assertEquals(1, SmsInbox.count("[推送标识] 10001 " + token));
    }

    @Test
    public void firstBackKeyOnlyShowsTheExitHint() {
        MainActivity main = SmsInbox.mainOf("10001");
        // Leaves the home tab and returns to it; the idle lets the fragment changes complete
        // before the shown fragment is read.
        main.infoTabRadio.performClick();
        main.homeTabRadio.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.contentLayout);

        // A full press is a down event followed by an up event.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.exitHint), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The same fragment instance is still shown, so the press did not navigate.
        assertSame(shown, main.getSupportFragmentManager().findFragmentById(R.id.contentLayout));
    }
}
