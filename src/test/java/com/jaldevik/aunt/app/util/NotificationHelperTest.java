/*
 * Checks which screen a tap on a shown push notification opens for each message type. tap() fills
 * a PushMessage, shows it through NotificationHelper and returns the Intent held by the
 * notification's PendingIntent. target() requires the isPush flag and reduces that Intent to its
 * short class name and one extra. For web and intent messages, the target comes from an intent:
 * URI, which may not name another app's component.
 */
package com.jaldevik.aunt.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.receiver.PushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Shows the message; returns what a tap on its notification starts. */
    private Intent tap(String type, String openUrl, String intent) {
        PushMessage message = new PushMessage();
        message.title = "新订单";
        message.type = type;
        message.openUrl = openUrl;
        message.intent = intent;
        NotificationHelper.showNotification(context, message);
        // Every call reads the notification under the same id, so each one gets the notification
        // just shown.
        Notification shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(AuntApplication.notificationId);
        assertEquals("新订单", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        return shadowOf(shown.contentIntent).getSavedIntent();
    }

    private static String target(Intent intent, String key) {
        assertTrue(intent.getBooleanExtra("isPush", false));
        // Joins class and extra, as in ".activity.OrderDetailActivity 101"; a missing extra prints
        // as null.
        return intent.getComponent().getShortClassName() + " " + intent.getStringExtra(key);
    }

    @Test
    public void tapOpensTheScreenTheMessageTypeNames() {
        // orderSms and unknown types carry openUrl as params2; requestInfo carries it as requestID
        // instead.
        assertEquals(".activity.OrderDetailActivity 101", target(tap("orderSms", "101", null), "params2"));
        assertEquals(".activity.WorkChanceDetailActivity R202", target(tap("requestInfo", "R202", null), "requestID"));
        // orderTomorrow opens MainActivity and sets no params2.
        assertEquals(".activity.MainActivity null", target(tap("orderTomorrow", null, null), "params2"));
        assertEquals(".activity.OrderDetailActivity 102", target(tap("other", "102", null), "params2"));
        // For web, openUrl is an intent: URI whose component is in this app's package, and that
        // component is kept; the key x is absent.
        assertEquals(".activity.MessageActivity null", target(tap("web",
                "intent:#Intent;component=com.jaldevik.aunt.app/.activity.MessageActivity;end", null), "x"));

        // An intent naming another package's component loses its component and is limited to this
        // app's package.
        Intent given = tap("intent", null, "intent:#Intent;component=com.other.app/.Steal;S.requestID=R204;end");
        assertNull(given.getComponent());
        assertEquals(context.getPackageName(), given.getPackage());
    }

    @Test
    public void eachNotificationKeepsItsMessageAndABadIntentOpensTheMainScreen() {
        Intent first = tap("orderSms", "101", null);
        // Showing a second message must not change the Intent already handed out, so first keeps
        // params2 101 after 102 is shown.
        tap("orderSms", "102", null);
        assertEquals("101", first.getStringExtra("params2"));
        // A URI that cannot be parsed falls back to MainActivity, still marked isPush.
        assertEquals(".activity.MainActivity null", target(tap("intent", null, "intent:#Intent;bad;end"), "params2"));
    }
}
