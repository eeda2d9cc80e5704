package com.jaldevik.aunt.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.ServerTest;
import com.jaldevik.aunt.app.SmsInbox;
import com.jaldevik.aunt.app.TestServer;
import com.tencent.android.tpush.XGPushConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityPushTest extends ServerTest {

    @Test
    public void pushTokenGoesToTheServerAfterRegistrationAndWithLogin() {
        SmsInbox.clear();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await(() -> SmsInbox.received("common/checkAuntSystemPush"));
        String token = XGPushConfig.getToken(main);
        assertNotNull(token);
        assertEquals(token, AuntApplication.pushToken);
        assertEquals(1, SmsInbox.count("[推送标识] 10001 " + token));

        SmsInbox.logIn(main, "13800138000");
        assertEquals(1, SmsInbox.count("[推送标识] 10001 " + token));
    }
}
