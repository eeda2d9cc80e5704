/*
 * Checks that each list adapter, when it gets back a row view it already filled and binds it to an
 * item with an empty or missing nested part, leaves none of the earlier item's content in it.
 * Every case builds two-item data from Gson JSON. It binds position 0 into a new view, passes that
 * same view back as convertView for position 1, then counts the nested list's children or reads a
 * text or visibility. A non-zero count or leftover text means that part was carried over from the
 * first item.
 */
package com.jaldevik.aunt.app.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.bean.ActualReceiveItemBean;
import com.jaldevik.aunt.app.bean.AuntAccountBean;
import com.jaldevik.aunt.app.bean.CycleOneOrderListBean;
import com.jaldevik.aunt.app.bean.HistoryOrderBean;
import com.jaldevik.aunt.app.bean.RequestSkillBean;
import com.jaldevik.aunt.app.bean.ServiceOrderInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** A row view bound to one item, then recycled for the next, shows nothing of the first. */
@RunWith(RobolectricTestRunner.class)
public class RecycledRowTest {

    /**
     * Two days: day 1 holds one order with cash and an empty finance list, day 2 has an empty data
     * list, so a recycled day-2 row must have no nested rows.
     */
    private static final String DAYS = "[{date:'1',data:[{json:{cash:'5',finance:[]}}]},{date:'2',data:[]}]";

    /**
     * Robolectric's application context; parent is a throwaway FrameLayout passed to getView so
     * rows inflate against a real ViewGroup.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout parent = new FrameLayout(context);

    /**
     * Gson's fromJson(String) reads leniently, which is why the unquoted keys and single-quoted
     * values in these strings parse; Arrays.asList wraps the array in a fixed-size list.
     */
    private static <T> List<T> list(String json, Class<T[]> type) {
        return Arrays.asList(new Gson().fromJson(json, type));
    }

    /** Binds row 0, then row 1 into the same view. */
    private View rebind(BaseAdapter adapter) {
        // The inner call inflates row 0 from null; the outer call reuses that exact view for row
        // 1, so anything binding row 1 does not reset stays visible.
        return adapter.getView(1, adapter.getView(0, null, parent), parent);
    }

    /**
     * Zero children in the nested ViewGroup means nothing from row 0 survived the rebind.
     */
    private int rows(View row, int list) {
        return ((ViewGroup) row.findViewById(list)).getChildCount();
    }

    @Test
    public void aDayWithoutOrdersShowsNoOtherDaysOrders() {
        assertEquals(0, rows(rebind(new CycleOrderAdapter2(context, list(DAYS, CycleOneOrderListBean[].class))),
                R.id.common_cycle_order_listview));
        assertEquals(0, rows(rebind(new GroupedOrderAdapter(context, list(DAYS, CycleOneOrderListBean[].class))),
                R.id.aunt_cycle_orders_listview));
        // Here the second item has no data key at all, so the adapter meets a null list rather
        // than an empty one.
        assertEquals(0, rows(rebind(new HistoryOrderAdapter(context, list("[{date:'1',data:[{orderID:'1'}]},{date:'2'}]",
                HistoryOrderBean[].class))), R.id.history_order_list));
        // Received items nest the whole DAYS array as their data; the second item omits data
        // entirely.
        assertEquals(0, rows(rebind(new ReceiveAdapter(context, list("[{balance:'5',data:" + DAYS + "},{balance:'6'}]",
                ActualReceiveItemBean[].class))), R.id.aunt_received_orders_listview));
    }

    @Test
    public void anAccountWithoutEntriesShowsNoOtherAccountsEntries() {
        // Account 0 has one info entry and account 1 an empty info list.
        AuntAccountAdapter adapter = new AuntAccountAdapter(context,
                list("[{info:[{clientName:'a',price:'1'}]},{info:[]}]", AuntAccountBean[].class));
        View row = adapter.getView(0, null, parent);
        // The detail list is looked at only after the checkbox is clicked, so it is clicked on row
        // 0 and again once the view is rebound to row 1.
        row.findViewById(R.id.order_checkbox).performClick();
        adapter.getView(1, row, parent).findViewById(R.id.order_checkbox).performClick();
        assertEquals(0, rows(row, R.id.order_detail_list));
    }

    @Test
    public void aSkillWithoutRequestsShowsNoOtherSkillsRequests() {
        // The second skill is an empty object, so its request list is null and s_content must come
        // out as an empty string.
        View row = rebind(new RequestSkillAdapter(context, list("[{request:['a','b']},{}]", RequestSkillBean[].class)));
        assertEquals("", ((TextView) row.findViewById(R.id.s_content)).getText().toString());
    }

    @Test
    public void anOrderWithoutPriceOrCloseTimeShowsNoneOfTheOtherOrders() {
        // The first order has a close time and cash 5; the second has no close time and cash 0, so
        // neither the finance text nor the closed-time view may carry over.
        View row = rebind(new ServiceOrderAdapter(context, list(
                "[{closeTime:'0',json:{cash:'5',finance:[]}},{json:{cash:'0',finance:[]}}]", ServiceOrderInfoBean[].class), "1"));
        assertEquals("", ((TextView) row.findViewById(R.id.order_finance)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.closed_time).getVisibility());
    }
}
