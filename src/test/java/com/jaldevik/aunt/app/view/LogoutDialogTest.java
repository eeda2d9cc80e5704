/*
 * Checks logging out through the dialog that a long press on the main screen's hint text opens. A
 * confirmed logout must put LoginFragment in contentLayout, clear the login and remove the stored
 * auntInfoBean. A login saved by hand with "stale" must instead show the failure toast and stay
 * logged in. The @After step calls SmsInbox.logInTheSeededWorker, because both cases leave the
 * login changed.
 */
package com.jaldevik.aunt.app.view;

import static org.junit.Assert.*;

import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.ServerTest;
import com.jaldevik.aunt.app.SmsInbox;
import com.jaldevik.aunt.app.TestServer;
import com.jaldevik.aunt.app.activity.MainActivity;
import com.jaldevik.aunt.app.fragment.LoginFragment;
import com.jaldevik.aunt.app.util.ObjectPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LogoutDialogTest extends ServerTest {

    @After
    public void logInAgain() {
        SmsInbox.logInTheSeededWorker();
    }

    private static void confirmLogout(MainActivity main) {
        main.hintText.performLongClick();
        // The cast fails the test if the latest dialog is of another type.
        LogoutDialog dialog = (LogoutDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_btn_confirm).performClick();
    }

    @Test
    public void logoutClearsTheLoginThenAFailedOneShowsItsMessage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SmsInbox.logIn(main, "13800138000");
        confirmLogout(main);
        // The fragment switch is not immediate, so the test waits for it instead of asserting at
        // once.
        TestServer.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.contentLayout)
                instanceof LoginFragment);
        assertFalse(AuntApplication.isLogin());
        assertNull(ObjectPrefs.getObject("auntInfoBean", main));

        // Saves the login for 10001 with "stale" as its second value; the logout that follows must
        // be refused.
        AuntApplication.saveLogin("10001", "stale", "王秀兰");
        MainActivity stale = Robolectric.buildActivity(MainActivity.class).setup().get();
        confirmLogout(stale);
        TestServer.await(() -> ShadowToast.showedToast("退出失败，请重新退出！"));
        // A refused logout leaves the login in place.
        assertTrue(AuntApplication.isLogin());
    }
}
