/*
 * Drives the order detail screen against the test server: opening it from an order row, the call
 * dialog, route planning, finishing service, and the mapping from order states to labels. orderTab
 * waits for the logged-in order list to fill, and detail builds the screen from an intent and then
 * waits for the order to load. One test swaps in its own server data through
 * OrderScreens.ownServer, so the @After hook puts the shared server back after every test.
 */
package com.jaldevik.aunt.app.activity;

import static com.jaldevik.aunt.app.OrderScreens.all;
import static com.jaldevik.aunt.app.OrderScreens.shows;
import static com.jaldevik.aunt.app.OrderScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.OrderScreens;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.ServerTest;
import com.jaldevik.aunt.app.SmsInbox;
import com.jaldevik.aunt.app.TestServer;
import com.jaldevik.aunt.app.receiver.PhoneCallMonitor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest extends ServerTest {

    /**
     * This runs even when a test never replaced the server, so every following test starts on
     * shared data.
     */
    @After
    public void sharedServer() throws Exception {
        OrderScreens.shared();
    }

    private static MainActivity orderTab() {
        MainActivity main = SmsInbox.mainOf("10001");
        TestServer.await(() -> shows(main.findViewById(R.id.lvOrderList), "订单号:101"));
        return main;
    }

    private static OrderDetailActivity detail(Intent intent) {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // statusText stays empty until the detail reply arrives, so a non-empty label marks the
        // load as done.
        TestServer.await(() -> detail.statusText.length() > 0);
        return detail;
    }

    /**
     * from goes in as params1 and the order id as params2. The tests use "order" for current
     * orders and "history" for past ones.
     */
    private static OrderDetailActivity detail(String from, String orderId) {
        return detail(new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("params1", from).putExtra("params2", orderId));
    }

    @Test
    public void detailCallAndFinishService() throws Exception {
        // order 101 is due now whatever the time of day
        OrderScreens.ownServer(data -> {
            // Only the entry whose orderID is 101 gets the midnight start and zero hours. All
            // other seeded orders keep their times.
            for (JsonElement e : data.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("orderID").getAsString().equals("101")) {
                    o.addProperty("start", "00:00");
                    o.addProperty("hours", 0);
                }
            }
        });
        MainActivity main = orderTab();
        tap(main.findViewById(R.id.lvOrderList), "订单号:101");
        OrderDetailActivity detail = detail(shadowOf(main).getNextStartedActivity());
        View screen = detail.getWindow().getDecorView();
        assertEquals("服务中", detail.statusText.getText().toString());
        for (String text : new String[] {"订单编号：101", "李女士", "13911110001", "广州市天河区体育西路1号",
                "请自带清洁工具", "150元"}) {
            assertTrue(text, shows(screen, text));
        }

        detail.findViewById(R.id.tv_call).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(call.isShowing());
        assertTrue(shows(call.getWindow().getDecorView(), "拨打客户电话：13911110001"));
        TelephonyManager phone = (TelephonyManager) detail.getSystemService(Context.TELEPHONY_SERVICE);
        // Opening the call dialog must also register PhoneCallMonitor as the telephony listener,
        // which is read through the shadow of the system service.
        assertTrue(shadowOf(phone).getListener() instanceof PhoneCallMonitor);
        call.dismiss();

        detail.findViewById(R.id.ll_route).performClick();
        Intent route = shadowOf(detail).getNextStartedActivity();
        assertEquals(RoutePlanActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("广州市天河区体育西路1号", route.getStringExtra("serviceAddress"));

        // The extra layout raises the finish-service prompt. Confirming it sends the request, and
        // the detail then closes and starts the main screen.
        detail.findViewById(R.id.ll_order_detail_extra).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_prompt_confirm).performClick();
        TestServer.await(detail::isFinishing);
        Intent back = shadowOf(detail).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // A fresh main screen built from that intent shows the list as the worker returns to it,
        // with the finished order redrawn.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        View list = again.findViewById(R.id.lvOrderList);
        TestServer.await(() -> shows(list, "订单号:101"));
        // all returns the matching text views. Three getParent steps climb from the order-number
        // text to the row that holds the status icon and the name, so changing the row item's
        // nesting breaks this.
        View row = (View) all(list, "订单号:101").get(0).getParent().getParent().getParent();
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_status_imageview).getVisibility());
        // 0xFFFFFFFF is opaque white in ARGB, the text color a finished order's row gets.
        assertEquals(0xFFFFFFFF, ((TextView) row.findViewById(R.id.item_name_textview)).getCurrentTextColor());
        assertEquals("已完成", detail("order", "101").statusText.getText().toString());
    }

    @Test
    public void statesToLabels() {
        // No main screen runs in this test, so the application instance and a saved login must be
        // set up before details are opened directly.
        AuntApplication.getInstance(RuntimeEnvironment.getApplication());
        AuntApplication.saveLogin("10001", "token", "王秀兰");
        // Orders 116 and 107 from history both read as finished, and 106 reads as settled. A
        // finished order also hides the call button.
        OrderDetailActivity finished = detail("history", "116");
        assertEquals("已完成", finished.statusText.getText().toString());
        assertEquals(View.GONE, finished.findViewById(R.id.tv_call).getVisibility());
        assertEquals("已完成", detail("history", "107").statusText.getText().toString());
        assertEquals("已结算", detail("history", "106").statusText.getText().toString());
        // An upcoming order keeps the call button but hides the extra layout, so the
        // finish-service control is not offered.
        OrderDetailActivity coming = detail("order", "104");
        assertEquals("待服务", coming.statusText.getText().toString());
        assertEquals(View.VISIBLE, coming.findViewById(R.id.tv_call).getVisibility());
        assertEquals(View.GONE, coming.extraLayout.getVisibility());
    }
}
