/*
 * Drives the account tab of MainActivity opened for worker 10001 and waits on each answer with
 * TestServer.await. accountTab() opens the tab and waits for either rows or the empty layout.
 * period() picks a choice in the popup under the subtitle and waits for the refresh layout to show
 * again. The tests cover week/month/all filtering by bean type, pull-to-refresh re-requesting the
 * reward list, and paging back by month at the list end. They also cover onLoadMore's month and
 * year arithmetic and the empty answer. OrderScreens.shared() runs after every test; the
 * empty-answer test is the one that swaps in its own data with ownServer.
 */
package com.jaldevik.aunt.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import aunt.start.Finger;

import com.jaldevik.aunt.app.OrderScreens;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.ServerTest;
import com.jaldevik.aunt.app.SmsInbox;
import com.jaldevik.aunt.app.TestServer;
import com.jaldevik.aunt.app.activity.MainActivity;
import com.jaldevik.aunt.app.bean.AuntAccountBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.YearMonth;

@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest extends ServerTest {

    private MainActivity main;

    @After
    public void sharedServer() throws Exception {
        OrderScreens.shared();
    }

    /**
     * Idling the main looper lets the tab's fragment transaction commit before findFragmentById;
     * the wait accepts either a filled list or the empty layout.
     */
    private AccountFragment accountTab() {
        main = SmsInbox.mainOf("10001");
        main.findViewById(R.id.infoTabRadio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AccountFragment tab = (AccountFragment) main.getSupportFragmentManager().findFragmentById(R.id.contentLayout);
        TestServer.await(() -> tab.accountList.size() > 0 || tab.emptyLayout.getVisibility() == View.VISIBLE);
        return tab;
    }

    /** Picks a period from the popup under the subtitle and waits for the list it brings. */
    private void period(AccountFragment tab, int choice) {
        // The popup opens only from subtitleText, so it must be visible first.
        assertEquals(View.VISIBLE, main.subtitleText.getVisibility());
        main.subtitleText.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(choice).performClick();
        // A visible refreshLayout is the sign that the chosen period's list has loaded.
        TestServer.await(() -> tab.refreshLayout.getVisibility() == View.VISIBLE);
    }

    /**
     * Year and month come as strings; parseInt throws NumberFormatException on anything
     * non-numeric.
     */
    private static YearMonth month(AuntAccountBean bean) {
        return YearMonth.of(Integer.parseInt(bean.getYear()), Integer.parseInt(bean.getMonth()));
    }

    @Test
    public void monthsAndWeeksByTypeRefreshedAndPagedBack() {
        AccountFragment tab = accountTab();
        // Size of the default list, kept to compare against after going back to "all" and after
        // refreshing.
        int all = tab.accountList.size();
        assertEquals("monthComeIn", tab.accountList.get(0).getType());

        period(tab, R.id.account_month_popup_oneweek);
        assertEquals("近一周", main.subtitleText.getText().toString());
        assertTrue(tab.accountList.size() > 0);
        tab.accountList.forEach(b -> assertEquals("weekComeIn", b.getType()));
        period(tab, R.id.account_month_popup_onemonth);
        assertTrue(tab.accountList.size() > 0);
        tab.accountList.forEach(b -> assertEquals("monthComeIn", b.getType()));
        period(tab, R.id.account_month_popup_all);
        assertEquals(all, tab.accountList.size());

        // Clearing the recorded requests makes the received check below count only the request
        // caused by this swipe.
        SmsInbox.clear();
        // A downward drag of the refresh layout triggers a reload, which must bring back the same
        // number of rows.
        Finger.swipe(tab.refreshLayout, 0, 1);
        TestServer.await(() -> SmsInbox.received("order/getAuntRewardListForApp") && tab.adapter.getCount() == all);

        ListView list = main.findViewById(R.id.activity_account_listview);
        // The oldest month shown before paging, compared later with the first appended row.
        YearMonth oldest = month(tab.accountList.get(all - 1));
        // Scrolling to the last row and checking that its time view is shown puts the list at its
        // end before the upward swipes.
        list.setSelection(all - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getChildAt(list.getChildCount() - 1).findViewById(R.id.order_time).isShown());
        SmsInbox.clear();
        // Swipes up at most four times, stopping as soon as the reward list is requested, so a
        // slow trigger is retried without looping forever.
        for (int i = 0; i < 4 && !SmsInbox.received("order/getAuntRewardListForApp"); i++) {
            Finger.swipe(list, 0, -1);
        }
        TestServer.await(() -> tab.accountList.size() > all);
        // The first newly appended row must belong to an earlier month than the previous oldest
        // row.
        assertTrue(month(tab.accountList.get(all)).isBefore(oldest));
    }

    @Test
    public void loadMoreStepsBackAMonthAcrossTheYear() {
        AccountFragment tab = accountTab();
        // Five years back keeps both cases in the past: May steps to April in the same year, and
        // January steps to December of the year before.
        int year = LocalDate.now().getYear() - 5;
        tab.month = 5;
        tab.year = year;
        tab.onLoadMore();
        assertEquals(4, tab.month);
        assertEquals(year, tab.year);
        tab.month = 1;
        tab.onLoadMore();
        assertEquals(12, tab.month);
        assertEquals(year - 1, tab.year);
        // years before the worker's first month have nothing more
        TestServer.await(() -> main.getString(R.string.load_no_more).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emptyAnswerShowsTheEmptyView() throws Exception {
        // Empty orders, contracts and rewards, so the tab gets an answer with no rows.
        OrderScreens.ownServer(data -> {
            data.add("orders", new JsonArray());
            data.add("contracts", new JsonArray());
            data.add("rewards", new JsonArray());
        });
        AccountFragment tab = accountTab();
        assertEquals(View.VISIBLE, tab.emptyLayout.getVisibility());
        assertEquals(View.GONE, tab.refreshLayout.getVisibility());
    }
}
