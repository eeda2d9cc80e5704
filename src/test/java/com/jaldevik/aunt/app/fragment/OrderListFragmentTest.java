/*
 * Covers the order tab that MainActivity shows after opening for worker 10001. Orders are grouped
 * by kind and by day, later days stay collapsed until their header is tapped, and days past the
 * labelled ones show a date. The tests also cover pull-to-refresh re-requesting the order list, a
 * contract row opening AccountDetailActivity, and the empty view. shows() and tap() from
 * OrderScreens find views by displayed text inside a given view. OrderScreens.shared() runs after
 * every test; the empty-answer test uses ownServer with empty arrays.
 */
package com.jaldevik.aunt.app.fragment;

import static com.jaldevik.aunt.app.OrderScreens.shows;
import static com.jaldevik.aunt.app.OrderScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import aunt.start.Finger;

import com.jaldevik.aunt.app.OrderScreens;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.ServerTest;
import com.jaldevik.aunt.app.SmsInbox;
import com.jaldevik.aunt.app.TestServer;
import com.jaldevik.aunt.app.activity.AccountDetailActivity;
import com.jaldevik.aunt.app.activity.MainActivity;
import com.jaldevik.aunt.app.util.DateUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;

@RunWith(RobolectricTestRunner.class)
public class OrderListFragmentTest extends ServerTest {

    private MainActivity main;

    @After
    public void sharedServer() throws Exception {
        OrderScreens.shared();
    }

    private OrderListFragment orderTab() {
        main = SmsInbox.mainOf("10001");
        OrderListFragment tab = (OrderListFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.contentLayout);
        // The list may load with rows or come back empty; either ends the wait.
        TestServer.await(() -> tab.emptyView.getVisibility() == View.VISIBLE || tab.adapter.getCount() > 0);
        return tab;
    }

    private View list() {
        return main.findViewById(R.id.lvOrderList);
    }

    @Test
    public void ordersByKindAndDayThenRefresh() {
        OrderListFragment tab = orderTab();
        // Two groups: a contract group first, then an order group.
        assertEquals(2, tab.adapter.getCount());
        ListView groups = (ListView) list();
        TextView firstTitle = groups.getChildAt(0).findViewById(R.id.order_group_title_textview);
        // The group title is compared with its spaces exactly as displayed.
        assertEquals("保         姆", firstTitle.getText().toString());
        assertTrue(shows(groups.getChildAt(0), "张太太"));
        View orders = groups.getChildAt(1);
        assertTrue(shows(orders, "日常保洁"));
        assertTrue(shows(orders, "今天"));
        assertTrue(shows(orders, "订单号:101"));
        assertTrue(shows(orders, "订单号:102"));
        // later days are collapsed behind their count until their header is tapped
        assertTrue(shows(orders, "明天"));
        assertFalse(shows(orders, "订单号:103"));
        tap(orders, "明天");
        assertTrue(shows(orders, "订单号:103"));
        // a day past 后天 has no label and shows its date
        assertTrue(shows(orders, DateUtils.formatDay(String.valueOf(
                LocalDate.now().plusDays(8).atStartOfDay(ZoneId.systemDefault()).toEpochSecond()))));

        SmsInbox.clear();
        // Dragging the pull-to-refresh layout down must request the order list again.
        Finger.swipe(main.findViewById(R.id.pullToRefreshLayout), 0, 1);
        TestServer.await(() -> SmsInbox.received("order/getAuntOrderList"));
    }

    @Test
    public void contractOpensItsDetail() {
        orderTab();
        tap(list(), "张太太");
        // Tapping the contract row starts AccountDetailActivity; the activity is then built from
        // that intent to check its screen.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AccountDetailActivity.class.getName(), next.getComponent().getClassName());
        AccountDetailActivity detail = Robolectric.buildActivity(AccountDetailActivity.class, next).setup().get();
        View screen = detail.getWindow().getDecorView();
        // Detail data loads asynchronously, so the test waits for the phone number before checking
        // the other texts.
        TestServer.await(() -> shows(screen, "13911110003"));
        assertTrue(shows(screen, "张太太"));
        assertTrue(shows(screen, "周一至周六 08:00-17:00"));
        // The salary detail panel stays hidden on first display.
        assertEquals(View.GONE, detail.findViewById(R.id.salary_detail_panel).getVisibility());
    }

    @Test
    public void emptyAnswerShowsTheEmptyView() throws Exception {
        // Empty orders and contracts make the tab show its empty view in place of the refresh
        // layout.
        OrderScreens.ownServer(data -> {
            data.add("orders", new JsonArray());
            data.add("contracts", new JsonArray());
        });
        OrderListFragment tab = orderTab();
        assertEquals(View.VISIBLE, tab.emptyView.getVisibility());
        assertEquals(View.GONE, tab.refreshLayout.getVisibility());
        assertTrue(shows(tab.emptyView, main.getString(R.string.order_empty)));
    }
}
