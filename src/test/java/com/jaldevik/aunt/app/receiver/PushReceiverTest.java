/*
 * Sends the broadcast that a pushed message arrives on and checks the notification built from it.
 * The title and content extras become the notification's title and text. The custom-content JSON
 * gives the type and the openUrl that a tap carries. The tap must open OrderDetailActivity with
 * openUrl "101" in params2.
 */
package com.jaldevik.aunt.app.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.activity.OrderDetailActivity;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    @Test
    public void pushedMessageShowsNotificationOpeningItsOrder() {
        Context context = RuntimeEnvironment.getApplication();
        context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION)
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, "订单提醒")
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, "您有一个新订单")
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, "{\"type\":\"orderSms\",\"openUrl\":\"101\"}"));
        // sendBroadcast only queues delivery on the main looper; idling it runs the receiver
        // before the notification is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        Notification shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(AuntApplication.notificationId);
        assertEquals("订单提醒", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("您有一个新订单", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent gives the Intent that the PendingIntent wraps, which is what a tap would
        // start.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(OrderDetailActivity.class.getName(), tap.getComponent().getClassName());
        // The openUrl from the custom JSON travels as the params2 extra: 101 in, 101 out.
        assertEquals("101", tap.getStringExtra("params2"));
    }
}
