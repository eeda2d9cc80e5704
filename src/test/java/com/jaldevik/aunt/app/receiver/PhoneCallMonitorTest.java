/*
 * Drives a call dialled from the app through the phone's call states and checks what is stored.
 * The test waits for an auntInfoBean object in ObjectPrefs, switches to the work tab, taps the
 * customer phone row and confirms the dialog, which must start a tel: intent. It then moves the
 * shadow TelephonyManager through OFFHOOK and IDLE and reads the unsynced rows of AuntLogManager.
 */
package com.jaldevik.aunt.app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.b.auntlog.AuntLogBean;
import com.b.auntlog.db.AuntLogManager;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.ServerTest;
import com.jaldevik.aunt.app.SmsInbox;
import com.jaldevik.aunt.app.TestServer;
import com.jaldevik.aunt.app.activity.MainActivity;
import com.jaldevik.aunt.app.util.ObjectPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class PhoneCallMonitorTest extends ServerTest {

    @Test
    public void callFromTheHomeTabIsSavedWhenThePhoneGoesBackToIdle() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity main = SmsInbox.mainOf("10001");
        // Blocks until the bean is saved, so the tab and phone row below are clicked only after
        // that state exists.
        TestServer.await(() -> ObjectPrefs.getObject("auntInfoBean", main) != null);
        main.findViewById(R.id.workTabRadio).performClick();
        // Runs the tasks queued on the main looper, so whatever the tab switch posted has run
        // before the phone row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.customer_phone_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_prompt_confirm).performClick();
        // The dialled number must come through unchanged; the same 400-100-2000 is checked again
        // as the stored phone below.
        assertEquals("tel:400-100-2000", shadowOf(main).getNextStartedActivity().getData().toString());

        ShadowTelephonyManager phone = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        AuntLogManager store = new AuntLogManager(app);
        // Taken before going off-hook; the saved start time must be at or after it.
        long dialled = System.currentTimeMillis();
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        // The 300 ms wait gives the call a measurable length, which the duration check below
        // needs.
        Thread.sleep(300);
        // Nothing is stored while the call is still off-hook; the row appears only after the phone
        // returns to IDLE.
        assertEquals(0, store.countUnsynced());
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        // a later call not started from the app is not kept
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);

        assertEquals(1, store.countUnsynced());
        AuntLogBean call = store.loadUnsynced(0).get(0);
        assertEquals("400-100-2000", call.getPhone());
        assertEquals("4", call.getUser());
        assertTrue(call.getStartTime() >= dialled && call.getDuration() >= 300);
        // Duration must be exactly end minus start; for example, a start of 1000 and an end of
        // 1350 must give 350.
        assertEquals(call.getEndTime() - call.getStartTime(), call.getDuration());
    }
}
