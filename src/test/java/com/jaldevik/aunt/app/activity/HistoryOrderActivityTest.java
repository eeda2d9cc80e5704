/*
 * Exercises the past-orders screen against the test server: reaching it from the order tab, day
 * grouping, newest-first order, opening a detail, paging to the end, the two filter tabs, and a
 * search with no hits. open builds the screen and waits for the first page. screen returns the
 * whole window for the OrderScreens text helpers.
 */
package com.jaldevik.aunt.app.activity;

import static com.jaldevik.aunt.app.OrderScreens.all;
import static com.jaldevik.aunt.app.OrderScreens.shows;
import static com.jaldevik.aunt.app.OrderScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import aunt.start.Finger;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.ServerTest;
import com.jaldevik.aunt.app.SmsInbox;
import com.jaldevik.aunt.app.TestServer;
import com.jaldevik.aunt.app.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;

@RunWith(RobolectricTestRunner.class)
public class HistoryOrderActivityTest extends ServerTest {

    /**
     * Set by open; screen and the assertions read it.
     */
    private HistoryOrderActivity history;

    private HistoryOrderActivity open(Intent intent) {
        history = Robolectric.buildActivity(HistoryOrderActivity.class, intent).setup().get();
        // orders is filled asynchronously by the server's answer.
        TestServer.await(() -> history.orders.size() > 0);
        return history;
    }

    private View screen() {
        return history.getWindow().getDecorView();
    }

    @Test
    public void pastOrdersFromTheOrderTabOpenTheirDetail() {
        MainActivity main = SmsInbox.mainOf("10001");
        // The subtitle's click listener is attached asynchronously, so the test waits for it
        // before tapping.
        TestServer.await(() -> main.subtitleText.hasOnClickListeners());
        main.subtitleText.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HistoryOrderActivity.class.getName(), next.getComponent().getClassName());
        open(next);

        // Builds yesterday's local midnight in epoch seconds and formats it with DateUtils; order
        // 116 must be listed under that day header.
        String yesterday = DateUtils.formatDate(String.valueOf(
                LocalDate.now().minusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond()));
        // The header text's parent is taken as the day's group, which must contain order 116.
        View day = (View) all(screen(), yesterday).get(0).getParent();
        assertTrue(shows(day, "116"));
        // Every date must be strictly greater than the next one, so the list is newest first and
        // no two adjacent orders share a date.
        for (int i = 1; i < history.orders.size(); i++) {
            assertTrue(history.orders.get(i - 1).getDate().compareTo(history.orders.get(i).getDate()) > 0);
        }
        tap(screen(), "116");
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets "history" as params1 and the order id as params2.
        assertEquals("history", detail.getStringExtra("params1"));
        assertEquals("116", detail.getStringExtra("params2"));
    }

    @Test
    public void pagingEndsFiltersAndSearch() {
        open(new Intent(RuntimeEnvironment.getApplication(), HistoryOrderActivity.class));
        int rows = history.orders.size();
        ListView list = history.findViewById(R.id.orderListView);
        // Scrolls to the last row so that the upward swipe is taken as a request for the next
        // page.
        list.setSelection(rows - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The toast count is recorded first, so the wait ends only when a new toast appears.
        int toasts = ShadowToast.shownToastCount();
        Finger.swipe(history.findViewById(R.id.refresh_view), 0, -1);
        TestServer.await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(history.getString(R.string.noMoreData), ShadowToast.getTextOfLatestToast());
        assertEquals(rows, history.orders.size());
        // The page counter still moves to 2 even though the server returns nothing more, and the
        // loaded rows are unchanged.
        assertEquals(2, history.page);

        // Tab 2 lists 116 and not 111; tab 3 is the reverse.
        history.findViewById(R.id.orderTab2).performClick();
        TestServer.await(() -> history.orders.size() > 0);
        assertFalse(shows(screen(), "111"));
        assertTrue(shows(screen(), "116"));
        history.findViewById(R.id.orderTab3).performClick();
        TestServer.await(() -> history.orders.size() > 0);
        assertTrue(shows(screen(), "111"));
        assertFalse(shows(screen(), "116"));

        EditText search = history.findViewById(R.id.searchEdit);
        search.setText("999");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The empty stub is created when the search finds nothing. The refresh layout is then
        // hidden and the no-history text is shown.
        TestServer.await(() -> history.emptyStub != null);
        assertEquals(View.GONE, history.refreshLayout.getVisibility());
        assertTrue(shows(screen(), history.getString(R.string.noHistoryOrder)));
    }
}
