/*
 * Checks the home (work) tab opened for worker 10001. It covers the worker id, name and version
 * label, the QR image, the two call rows with their confirm dialogs, and the QR row opening
 * CreateCodeActivity. It also covers the update row's toast. home() waits until the profile is
 * cached in ObjectPrefs under "auntInfoBean" and can then drop it, so the rows' fallback numbers
 * are tested too. monitorType() reads the private "type" field by reflection from the
 * PhoneStateListener registered on the TelephonyManager, showing which row set up the call
 * monitor.
 */
package com.jaldevik.aunt.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.ServerTest;
import com.jaldevik.aunt.app.SmsInbox;
import com.jaldevik.aunt.app.TestServer;
import com.jaldevik.aunt.app.activity.CreateCodeActivity;
import com.jaldevik.aunt.app.activity.MainActivity;
import com.jaldevik.aunt.app.bean.AuntInfoBean;
import com.jaldevik.aunt.app.util.AppVersionUtil;
import com.jaldevik.aunt.app.util.ObjectPrefs;
import com.jaldevik.aunt.app.util.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends ServerTest {

    /** Logged in as 10001, the profile answer cached (or dropped), then the home tab. */
    private static MainActivity home(boolean cached) {
        MainActivity main = SmsInbox.mainOf("10001");
        // Waiting until the profile is stored means the removal below happens after the save, not
        // before it.
        TestServer.await(() -> ObjectPrefs.getObject("auntInfoBean", main) != null);
        if (!cached) {
            PreferencesHelper.remove(main, "auntInfoBean");
        }
        main.findViewById(R.id.workTabRadio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static String tapCallRow(MainActivity main, int row) {
        main.findViewById(row).performClick();
        // Tapping a call row opens a prompt dialog; its title shows the number that would be
        // dialled.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_prompt_title)).getText().toString();
    }

    private static String monitorType() throws Exception {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // The shadow TelephonyManager returns the listener most recently registered with it.
        PhoneStateListener monitor = shadowOf(tm).getListener();
        // getDeclaredField throws NoSuchFieldException if the listener's class declares no "type"
        // field.
        Field type = monitor.getClass().getDeclaredField("type");
        type.setAccessible(true);
        return (String) type.get(monitor);
    }

    @Test
    public void homeShowsWorkerAndCallRowsDialCachedNumbers() throws Exception {
        MainActivity main = home(true);
        assertEquals("ID:10001", ((TextView) main.findViewById(R.id.aunt_id)).getText().toString());
        assertEquals("王秀兰", ((TextView) main.findViewById(R.id.aunt_name)).getText().toString());
        assertEquals("V" + AppVersionUtil.getVersionName(main),
                ((TextView) main.findViewById(R.id.textView2)).getText().toString());
        ImageView picture = main.findViewById(R.id.qr_code);
        // The QR image arrives asynchronously, so the test waits until a bitmap is set.
        TestServer.await(() -> picture.getDrawable() instanceof BitmapDrawable);

        assertEquals("拨打阿姨热线：400-100-3000", tapCallRow(main, R.id.aunt_phone_layout));
        // The aunt row and the customer row register different type values on the monitor; compare
        // the "4" checked further down.
        assertEquals("9", monitorType());
        // Confirming the prompt starts an ACTION_CALL intent whose tel: URI matches the number in
        // the title.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_prompt_confirm).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-100-3000", call.getDataString());

        assertEquals("拨打客户热线：400-100-2000", tapCallRow(main, R.id.customer_phone_layout));
        assertEquals("4", monitorType());
    }

    @Test
    public void withoutCachedProfileRowsUseFallbacks() throws Exception {
        MainActivity main = home(false);
        // With the cached profile removed, both rows fall back to fixed numbers instead of the
        // profile's.
        assertEquals("拨打阿姨热线：400-000-0001", tapCallRow(main, R.id.aunt_phone_layout));
        assertEquals("拨打客户热线：400-000-0002", tapCallRow(main, R.id.customer_phone_layout));

        main.findViewById(R.id.qr_code_layout).performClick();
        Intent qr = shadowOf(main).getNextStartedActivity();
        // Without a cached scan link, the QR payload is built to end with this worker's id, and
        // the caption is the create_qr_desc string.
        assertTrue(qr.getStringExtra("scanCode").endsWith("?auntID=10001"));
        assertEquals(main.getString(R.string.create_qr_desc), qr.getStringExtra("codeTag"));
    }

    @Test
    public void qrRowDrawsScanLinkWithCaption() {
        MainActivity main = home(true);
        AuntInfoBean info = ObjectPrefs.getObject("auntInfoBean", main);
        main.findViewById(R.id.qr_code_layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // With a cached profile, the scan link and caption come straight from the stored bean.
        assertEquals(info.getScanLink(), next.getStringExtra("scanCode"));
        // Building CreateCodeActivity from that intent checks that the caption is shown and a
        // bitmap code is drawn.
        CreateCodeActivity code = Robolectric.buildActivity(CreateCodeActivity.class, next).setup().get();

        assertEquals(info.getScanTxt(), ((TextView) code.findViewById(R.id.text_code_tag)).getText().toString());
        assertTrue(((ImageView) code.findViewById(R.id.img_qr_code)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void updateRowSaysNoUpdate() {
        MainActivity main = home(true);
        main.findViewById(R.id.update_info_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The update check answers with a toast saying there is no update.
        assertEquals("没有更新", ShadowToast.getTextOfLatestToast());
    }
}
