/*
 * Checks that the notification settings screen, opened from the work-chance tab, saves a flipped
 * main switch while keeping the SMS, push and voice switches as they were. The test flips the
 * switch, checks the reloaded screen, then flips it back so the shared server ends in the state it
 * started in.
 */
package com.jaldevik.aunt.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import aunt.start.Finger;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.ServerTest;
import com.jaldevik.aunt.app.SmsInbox;
import com.jaldevik.aunt.app.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingActivityTest extends ServerTest {

    /**
     * Waiting until the content layout is visible means the server's settings have arrived, so
     * switch states are not read from layout defaults.
     */
    private static NotificationSettingActivity open(Intent intent) {
        NotificationSettingActivity settings = Robolectric.buildActivity(NotificationSettingActivity.class, intent)
                .setup().get();
        TestServer.await(() -> settings.contentLayout.getVisibility() == View.VISIBLE);
        return settings;
    }

    /** Slides the main switch to one side and saves; the screen closes on success. */
    private static void save(NotificationSettingActivity settings, float side) {
        // side is the swipe direction: -1 toward off and 1 toward on. If the switch starts on, the
        // swipe is -1 and the reload must read false.
        Finger.swipe(settings.mainSwitch, side, 0);
        settings.findViewById(R.id.btn_submit).performClick();
        // The screen finishes only after the save reply arrives, so the toast read next is the
        // server's result.
        TestServer.await(settings::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fromWorkChanceTabMainSwitchIsSavedAndReloaded() {
        MainActivity main = SmsInbox.mainOf("10001");
        main.findViewById(R.id.lifeTabRadio).performClick();
        // Idling the main looper runs the tab switch's posted work, so the appointment button
        // exists before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.bt_action_appointment).performClick();
        // This one intent is reused for every later open, so each reload gets the same extras as
        // the first visit.
        Intent next = shadowOf(main).getNextStartedActivity();

        NotificationSettingActivity settings = open(next);
        boolean on = settings.mainSwitch.isChecked();
        boolean sms = settings.smsSwitch.isChecked();
        boolean push = settings.pushSwitch.isChecked();
        boolean voice = settings.voiceSwitch.isChecked();
        save(settings, on ? -1 : 1);

        NotificationSettingActivity reloaded = open(next);
        assertEquals(!on, reloaded.mainSwitch.isChecked());
        assertEquals(sms, reloaded.smsSwitch.isChecked());
        assertEquals(push, reloaded.pushSwitch.isChecked());
        assertEquals(voice, reloaded.voiceSwitch.isChecked());
        save(reloaded, on ? 1 : -1);
        assertEquals(on, open(next).mainSwitch.isChecked());
    }
}
