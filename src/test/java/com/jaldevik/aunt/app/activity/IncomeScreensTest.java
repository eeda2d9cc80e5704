/*
 * Walks the account tab's income entries into their detail screens and checks that each screen's
 * figures match the entry. row opens the account tab for id 10001, waits for the list and scrolls
 * to the first entry that passes a predicate. entry and shown map a position or a row view back to
 * its AuntAccountBean. opened checks which screen a tap started and builds it. sum totals orders,
 * or their prices, across day groups.
 */
package com.jaldevik.aunt.app.activity;

import static com.jaldevik.aunt.app.OrderScreens.shows;
import static com.jaldevik.aunt.app.OrderScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.ServerTest;
import com.jaldevik.aunt.app.SmsInbox;
import com.jaldevik.aunt.app.TestServer;
import com.jaldevik.aunt.app.adapter.AuntAccountAdapter;
import com.jaldevik.aunt.app.bean.ActualReceiveItemBean;
import com.jaldevik.aunt.app.bean.AuntAccountBean;
import com.jaldevik.aunt.app.bean.AuntAccountSubBean;
import com.jaldevik.aunt.app.bean.CycleOneOrderListBean;
import com.jaldevik.aunt.app.bean.ServiceOrderInfoBean;
import com.jaldevik.aunt.app.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class IncomeScreensTest extends ServerTest {

    /**
     * Both main and list are set by row, so every test calls row before using entry, shown or
     * started.
     */
    private MainActivity main;
    private ListView list;

    /** The account tab's row whose entry passes test, scrolled into view. */
    private View row(Predicate<AuntAccountBean> test) {
        main = SmsInbox.mainOf("10001");
        main.findViewById(R.id.infoTabRadio).performClick();
        // Idles so that the tab switch attaches the account list before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        list = main.findViewById(R.id.activity_account_listview);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Scans adapter items rather than visible rows, so a match further down the list is still
        // found.
        for (int n = 0; n < list.getCount(); n++) {
            if (test.test(entry(n))) {
                list.setSelection(n);
                shadowOf(Looper.getMainLooper()).idle();
                // Row views are indexed from the first visible position: adapter position 12 with
                // 9 as the first visible gives child 3.
                return list.getChildAt(n - list.getFirstVisiblePosition());
            }
        }
        throw new AssertionError("no such row");
    }

    private AuntAccountBean entry(int n) {
        return (AuntAccountBean) ((AuntAccountAdapter) list.getAdapter()).getItem(n);
    }

    private AuntAccountBean shown(View row) {
        return entry(list.getPositionForView(row));
    }

    private static boolean week(AuntAccountBean b) {
        return "weekComeIn".equals(b.getType());
    }

    private static AuntAccountSubBean sub(AuntAccountBean b, int code) {
        // Returns the first sub-entry with the given code, or null when info is null or nothing
        // matches. Code 8 picks contract entries and code 7 picks cycle entries in the tests
        // below.
        return b.getInfo() == null ? null : b.getInfo().stream().filter(s -> s.getCode() == code).findFirst().orElse(null);
    }

    /** The screen the tap started. */
    private <T extends Activity> T opened(Class<T> type) {
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    private Intent started(Class<?> type) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one start
        // from main.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * With prices set, adds each order's price parsed as an int; otherwise counts the orders. Two
     * days holding 2 and 3 orders give 5. A price that is not a whole number makes parseInt throw.
     */
    private static int sum(List<CycleOneOrderListBean> days, boolean prices) {
        int sum = 0;
        for (CycleOneOrderListBean day : days) {
            for (ServiceOrderInfoBean o : day.getData()) {
                sum += prices ? Integer.parseInt(o.getPrice()) : 1;
            }
        }
        return sum;
    }

    @Test
    public void contractEntryShowsItsWagesAndCallsTheClient() {
        View row = row(b -> sub(b, 8) != null);
        AuntAccountSubBean contract = sub(shown(row), 8);
        // The container tap expands the row, and the client's name inside it is then tapped to
        // open the detail.
        row.findViewById(R.id.container).performClick();
        tap(row, contract.getClientName());
        AccountDetailActivity detail = opened(AccountDetailActivity.class);
        TestServer.await(() -> detail.realSalaryText.getText().length() > 0);
        // The real salary is the sub-entry's price followed by the yuan character.
        assertEquals(contract.getPrice() + "元", detail.realSalaryText.getText().toString());
        assertEquals(contract.getClientName(), detail.clientNameText.getText().toString());

        detail.clientMobileText.performClick();
        // Confirming the call prompt starts an ACTION_CALL intent for the number the detail shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_prompt_confirm).performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + detail.clientMobileText.getText(), call.getData().toString());
    }

    @Test
    public void weekOpensTheOrdersWorkedInItsDates() {
        View row = row(IncomeScreensTest::week);
        AuntAccountBean week = shown(row);
        row.findViewById(R.id.container).performClick();
        DateAccountActivity summary = opened(DateAccountActivity.class);
        // "12月7日-12月13日" of the entry's year, as epoch seconds
        String[] days = week.getWeekStr().replaceAll("[月日]", " ").trim().split("\\s*-\\s*|\\s+");
        // After the replace and split, the array holds month, day, month, day. For example,
        // "12月7日-12月13日" becomes 12, 7, 12, 13, so the week starts on day 7 of month 12 in the
        // entry's year.
        LocalDate start = LocalDate.of(Integer.parseInt(week.getYear()), Integer.parseInt(days[0]), Integer.parseInt(days[1]));
        assertEquals(start.toString(), DateUtils.formatDate(summary.startDate));
        // The end date is always six days after the start.
        assertEquals(start.plusDays(6).toString(), DateUtils.formatDate(summary.endDate));
        assertEquals("", DateUtils.normalizeDate("第" + week.getWeekStr()));
        // a week from December into January ends in the next year
        AuntAccountBean newYear = new AuntAccountBean();
        newYear.setType("weekComeIn");
        newYear.setYear("2026");
        newYear.setWeekStr("12月28日-1月3日");
        // Built with main as context, so the click's start is recorded on main and read back by
        // started. The week's end date falls in the year after the entry's year.
        new AuntAccountAdapter(main, Arrays.asList(newYear)).getView(0, null, list).findViewById(R.id.container).performClick();
        assertEquals("2027-01-03", DateUtils.formatDate(started(DateAccountActivity.class).getStringExtra("params2")));

        TestServer.await(() -> summary.countView.getText().length() > 0);
        // The count label is the number of orders followed by the unit character, and the entry's
        // total price equals the sum of the order prices.
        assertEquals(sum(summary.orders, false) + "单", summary.countView.getText().toString());
        assertEquals(Integer.parseInt(week.getTotalPrice()), sum(summary.orders, true));
    }

    @Test
    public void paidWeekPayLineOpensTheMoneyReceived() {
        View row = row(b -> week(b) && b.isPay());
        row.findViewById(R.id.account_status).performClick();
        ActualReceiveActivity received = opened(ActualReceiveActivity.class);
        TestServer.await(() -> received.balanceText.getText().length() > 0);
        int balance = 0;
        // Each item's balance must equal its own order prices. The shown balance adds only the
        // earlier and current items: 100 before, 50 current and 30 added show 150.
        for (ActualReceiveItemBean item : new ActualReceiveItemBean[] {received.beforeItem, received.currentItem, received.addItem}) {
            assertEquals(Integer.parseInt(item.getBalance()), sum(item.getData(), true));
            balance += item == received.addItem ? 0 : Integer.parseInt(item.getBalance());
        }
        assertEquals(received.getString(R.string.actual_receive_balance, String.valueOf(balance)),
                received.balanceText.getText().toString());
        // When the balance is not zero, the current-period label must appear in the list.
        assertTrue(balance == 0 || shows(received.itemsListView, received.getString(R.string.actual_receive_current)));
    }

    @Test
    public void unpaidWeekPayLineOpensItsUnsettledOrders() {
        View row = row(b -> week(b) && !b.isPay());
        row.findViewById(R.id.account_status).performClick();
        HistoryUnfinishOrderActivity unsettled = opened(HistoryUnfinishOrderActivity.class);
        TestServer.await(() -> unsettled.countText.getText().length() > 0);
        // An unpaid week must have at least one unsettled order, and the label is formatted with
        // that count.
        int count = sum(unsettled.orders, false);
        assertTrue(count > 0);
        assertEquals(unsettled.getString(R.string.unfinishOrderCount, String.valueOf(count)),
                unsettled.countText.getText().toString());

        // without dates the server refuses: the empty view
        HistoryUnfinishOrderActivity undated = Robolectric.buildActivity(HistoryUnfinishOrderActivity.class).setup().get();
        // The empty text view appears only after the refusing answer arrives.
        TestServer.await(() -> undated.findViewById(R.id.emptyText) != null);
        assertEquals(undated.getString(R.string.noUnfinishOrder),
                ((TextView) undated.findViewById(R.id.emptyText)).getText().toString());
    }

    @Test
    public void cycleEntryOpensTheMonthBills() {
        View row = row(b -> sub(b, 7) != null);
        AuntAccountSubBean cycle = sub(shown(row), 7);
        row.findViewById(R.id.container).performClick();
        tap(row, cycle.getClientName());
        MonthAccountsListActivity bills = opened(MonthAccountsListActivity.class);
        TestServer.await(() -> bills.countText.getText().length() > 0);
        int paid = 0;
        // Only laid-out rows are summed. Non-digits are stripped from each price, so a price shown
        // as "1,200元" counts as 1200.
        for (int i = 0; i < bills.accountListView.getChildCount(); i++) {
            String price = ((TextView) bills.accountListView.getChildAt(i).findViewById(R.id.cycle_order_price_textview))
                    .getText().toString();
            paid += Integer.parseInt(price.replaceAll("\\D", ""));
        }
        // The bills shown must add up to the cycle entry's price.
        assertEquals(Integer.parseInt(cycle.getPrice()), paid);
    }
}
