/*
 * Exercises the login screen of a new MainActivity. A successful login stores the id, name, token
 * and cached profile and switches to OrderListFragment. Other tests cover code autofill from an
 * SMS provider, validation of bad numbers, a wrong code, and the resend countdown with the voice
 * code. askCode() types the phone, asks for a code and waits for the sent toast; SmsInbox.code()
 * then supplies the code issued for that phone on the named channel.
 */
package com.jaldevik.aunt.app.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import aunt.start.SmsStore;

import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.ServerTest;
import com.jaldevik.aunt.app.SmsInbox;
import com.jaldevik.aunt.app.TestServer;
import com.jaldevik.aunt.app.activity.MainActivity;
import com.jaldevik.aunt.app.bean.AuntInfoBean;
import com.jaldevik.aunt.app.util.ObjectPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest extends ServerTest {

    private static final String PHONE = "13800138000";

    private MainActivity main;

    private MainActivity loginScreen() {
        // A new activity starts logged out, so the content area must hold LoginFragment.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(fragment() instanceof LoginFragment);
        return main;
    }

    private Object fragment() {
        return main.getSupportFragmentManager().findFragmentById(R.id.contentLayout);
    }

    private void type(int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
    }

    private void askCode(String phone) {
        type(R.id.login_phone_edit, phone);
        main.findViewById(R.id.get_code_text).performClick();
        TestServer.await(() -> ShadowToast.showedToast("验证码已发送，请注意查收短信"));
    }

    @Test
    public void logInWithTheCodeTheServerSent() {
        SmsInbox.logIn(loginScreen(), PHONE);

        assertEquals("10001", AuntApplication.getAuntId());
        assertEquals("王秀兰", AuntApplication.getAuntName());
        assertFalse(AuntApplication.getToken().isEmpty());
        assertTrue(fragment() instanceof OrderListFragment);
        AuntInfoBean info = ObjectPrefs.getObject("auntInfoBean", main);
        assertEquals("王秀兰", info.getAuntName());
    }

    @Test
    public void codeFromTheSmsStoreFillsTheCodeField() {
        // The SmsStore provider is registered under the "sms" authority before the login screen is
        // built.
        Robolectric.setupContentProvider(SmsStore.class, "sms");
        loginScreen();
        askCode(PHONE);
        String code = SmsInbox.code("短信", PHONE);

        // Adding an inbox message notifies observers; idling the main looper delivers that change
        // so the code field gets filled.
        SmsStore.add(main, "inbox", "【阿姨帮】您的验证码是" + code + "，请勿告诉他人。");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(code, ((EditText) main.findViewById(R.id.code_edit)).getText().toString());
    }

    @Test
    public void phoneCheckSendsNothingForABadNumber() {
        loginScreen();
        SmsInbox.clear();
        // An empty number and an 11-digit number starting with 12 must both be refused.
        for (String bad : new String[] {"", "12345678901"}) {
            type(R.id.login_phone_edit, bad);
            main.findViewById(R.id.get_code_text).performClick();
            // The text-code button and the voice-code button answer a bad number with different
            // toasts.
            assertEquals(main.getString(R.string.phone_input_hint), ShadowToast.getTextOfLatestToast());
            main.findViewById(R.id.send_code).performClick();
            assertEquals(main.getString(R.string.phone_num_error), ShadowToast.getTextOfLatestToast());
        }
        // After repeated taps only one content observer is registered on the SMS URI.
        assertEquals(1, shadowOf(main.getContentResolver()).getContentObservers(Uri.parse("content://sms/")).size());
        type(R.id.login_phone_edit, PHONE);
        // With a valid phone but no code typed, login is refused with the same hint toast.
        main.findViewById(R.id.login_layout).performClick();
        assertEquals(main.getString(R.string.phone_input_hint), ShadowToast.getTextOfLatestToast());
        // Idling a further second gives any request time to go out; neither code request may have
        // been recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(SmsInbox.received("aunt/sendMsgNum") || SmsInbox.received("common/sendVoiceCode"));
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndStaysLoggedOut() {
        loginScreen();
        askCode(PHONE);
        String code = SmsInbox.code("短信", PHONE);
        // Picks a six-digit code sure to differ from the one actually issued.
        type(R.id.code_edit, code.equals("000000") ? "111111" : "000000");
        main.findViewById(R.id.login_layout).performClick();
        TestServer.await(() -> ShadowToast.showedToast("验证码错误，请重新输入"));

        assertFalse(AuntApplication.isLogin());
        assertTrue(fragment() instanceof LoginFragment);
    }

    @Test
    public void countdownThenResendAndTheVoiceCode() {
        loginScreen();
        askCode(PHONE);
        TextView getCode = main.findViewById(R.id.get_code_text);
        // The regex accepts 110 to 129 seconds left, allowing for time used while waiting for the
        // sent toast.
        assertTrue(getCode.getText().toString().matches("1[12]\\d秒后重发"));
        assertFalse(getCode.isClickable());

        // Ten seconds into the countdown the loading view is visible and the voice-code button can
        // be used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.VISIBLE, main.findViewById(R.id.account_loading).getVisibility());
        Button voice = main.findViewById(R.id.send_code);
        voice.performClick();
        TestServer.await(() -> "已发送".equals(voice.getText().toString()));
        assertNotNull(SmsInbox.code("语音", PHONE));

        // Another 110 seconds ends the countdown, so the button reads "重新发送" and is clickable
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(110));
        assertEquals("重新发送", getCode.getText().toString());
        assertTrue(getCode.isClickable());
    }
}
