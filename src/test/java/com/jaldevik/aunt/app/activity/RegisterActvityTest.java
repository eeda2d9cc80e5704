/*
 * Tests the registration form reached on a first login, and the resume request it builds. A new
 * number logged in through SmsInbox leads to the register screen with a stored resume status of 0.
 * The test then fills the form field by field: each submit shows the toast for the first field
 * still missing, and the address comes from AddressActivity with its result passed back by hand.
 * The server rejects a used phone number, while the accepted submission finishes the screen and a
 * later main screen stores resume status 1. The @After hook logs the seeded worker back in,
 * because this test leaves another login behind.
 */
package com.jaldevik.aunt.app.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.ServerTest;
import com.jaldevik.aunt.app.SmsInbox;
import com.jaldevik.aunt.app.TestServer;
import com.jaldevik.aunt.app.api.RequestApi;
import com.jaldevik.aunt.app.bean.AuntInfoBean;
import com.jaldevik.aunt.app.util.ObjectPrefs;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActvityTest extends ServerTest {

    @After
    public void logInAgain() {
        SmsInbox.logInTheSeededWorker();
    }

    /**
     * The toast is compared right after the click, so this helper suits only checks the form
     * answers locally before any request.
     */
    private static void submit(RegisterActvity register, int toast) {
        register.findViewById(R.id.submit_button).performClick();
        assertEquals(register.getString(toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstLoginRegistersThroughTheCheckedForm() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SmsInbox.logIn(main, "13912340000");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RegisterActvity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, ((AuntInfoBean) ObjectPrefs.getObject("auntInfoBean", main)).getAuntResumeStatus());
        RegisterActvity register = Robolectric.buildActivity(RegisterActvity.class, next).setup().get();
        // Unchecking the agreement disables the register button. It must be checked again before
        // the click that opens the form.
        register.findViewById(R.id.cbAgreement).performClick();
        assertFalse(register.findViewById(R.id.btnRegister).isEnabled());
        register.findViewById(R.id.cbAgreement).performClick();
        register.findViewById(R.id.btnRegister).performClick();
        // Idling the looper lets the form appear and prefill the phone field with the number used
        // to log in.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("13912340000", ((EditText) register.findViewById(R.id.phone_edit)).getText().toString());

        submit(register, R.string.name_hint);
        ((EditText) register.findViewById(R.id.name_edit)).setText("赵春梅");
        submit(register, R.string.resume_address_hint);
        register.findViewById(R.id.address_text).performClick();
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class,
                shadowOf(register).peekNextStartedActivityForResult().intent).setup().get();
        ListView list = address.findViewById(R.id.address_list);
        // The picker may open titled with the choose-address prompt. In that case row 0 is tapped
        // first, and then row 3 gives the district the test expects.
        if ("选择地址".equals(((TextView) address.findViewById(R.id.title_txt)).getText().toString())) {
            shadowOf(list).performItemClick(0);
        }
        shadowOf(list).performItemClick(3);
        // Robolectric does not pass results between separately built activities, so the request
        // intent, result code and result data are handed to the register screen explicitly.
        shadowOf(register).receiveResult(shadowOf(register).getNextStartedActivityForResult().intent,
                shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        assertEquals("广州市天河区", ((TextView) register.findViewById(R.id.address_text)).getText().toString());
        submit(register, R.string.weekday_not_check);
        register.findViewById(R.id.mon_value_picker).performClick();
        submit(register, R.string.service_time_not_check);
        register.findViewById(R.id.forenoon_value_picker).performClick();

        ((EditText) register.findViewById(R.id.phone_edit)).setText("13800138000");
        register.findViewById(R.id.submit_button).performClick();
        // The rejection of a used number comes from the server, so the test waits for its toast
        // and then checks that the screen is still open.
        TestServer.await(() -> ShadowToast.showedToast("该手机号已被使用"));
        assertFalse(register.isFinishing());
        ((EditText) register.findViewById(R.id.phone_edit)).setText("13912340000");
        register.findViewById(R.id.submit_button).performClick();
        TestServer.await(register::isFinishing);

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The stored resume status changes only after the new main screen refreshes the worker
        // info, so the test waits before checking the saved name.
        TestServer.await(() -> ((AuntInfoBean) ObjectPrefs.getObject("auntInfoBean", again)).getAuntResumeStatus() == 1);
        assertEquals("赵春梅", ((AuntInfoBean) ObjectPrefs.getObject("auntInfoBean", again)).getAuntName());
    }

    @Test
    public void resumeSendsItsWorkType() throws Exception {
        // The form's param entry is itself JSON text, so it is parsed twice to reach workType.
        // workType must pass through exactly as given, here 0,4.
        String form = new RequestApi(RuntimeEnvironment.getApplication()).editResume("", "", "", "", "0,4").get("");
        assertEquals("0,4", new JSONObject(new JSONObject(form).getString("param")).getString("workType"));
    }
}
