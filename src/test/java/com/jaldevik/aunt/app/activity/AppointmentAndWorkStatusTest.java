/*
 * Drives the interview booking screen, the station list and the weekly work-status prompt against
 * the test server, starting each test from a logged-in MainActivity. Booking and status changes
 * are real requests, waited for with TestServer.await. The weekly prompt is tested by passing
 * MainActivity.handleAuntInfo a hand-built result after storing the week and year values it
 * compares against.
 */
package com.jaldevik.aunt.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.ServerTest;
import com.jaldevik.aunt.app.SmsInbox;
import com.jaldevik.aunt.app.TestServer;
import com.jaldevik.aunt.app.bean.AuntInfoBean;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.util.ObjectPrefs;
import com.jaldevik.aunt.app.util.PreferencesHelper;
import com.jaldevik.aunt.app.widget.wheel.WheelDatePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
/** Interview booking, the station list, and the work status the worker is asked for weekly. */
public class AppointmentAndWorkStatusTest extends ServerTest {

    /**
     * Logged in before each test and used as the context for preferences and for started
     * activities.
     */
    private MainActivity main;

    @Before
    public void startAndLogIn() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The welcome screen stores the system info asynchronously, so MainActivity is built only
        // once the value is present under SYSTEM_INFO_KEY.
        TestServer.await(() -> ObjectPrefs.getObject("SYSTEM_INFO_KEY", welcome) != null);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SmsInbox.logIn(main, "13800138000");
        // Drops the activities started during login, so that later getNextStartedActivity calls
        // return only what a test triggers.
        shadowOf(main.getApplication()).clearNextStartedActivities();
    }

    @Test
    public void bookAStationAndDateThenTheBookingShows() {
        AppointmentCompleteInfoActivity book = Robolectric.buildActivity(AppointmentCompleteInfoActivity.class)
                .setup().get();
        // Cleared here so that the received check further down sees only requests sent by this
        // test.
        SmsInbox.clear();
        book.findViewById(R.id.btn_apply_commit).performClick();
        // Committing with no date is refused with a toast asking for an interview date.
        assertEquals("请选择面试日期", ShadowToast.getTextOfLatestToast());

        book.findViewById(R.id.layout_select_station).performClick();
        // The station layout opens a popup; the date wheels are the last child of its content
        // view.
        ViewGroup picker = (ViewGroup) shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        WheelDatePicker wheels = (WheelDatePicker) picker.getChildAt(picker.getChildCount() - 1);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Calendar months are 0-based, so 1 is added: Calendar's month 11 is shown as 12.
        int[] date = {tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH) + 1, tomorrow.get(Calendar.DAY_OF_MONTH)};
        // The first three children of the wheel picker are taken as the year, month and day
        // wheels, in the same order as the date array.
        for (int i = 0; i < 3; i++) {
            ((NumberPicker) wheels.getChildAt(i)).setValue(date[i]);
        }
        picker.findViewById(R.id.btn_ok).performClick();
        // The expected text is year, month and day, each followed by its unit character. The same
        // string must appear on the booking screen, in the started intent and on the success
        // screen.
        String day = date[0] + "年" + date[1] + "月" + date[2] + "日";
        assertEquals(day, book.dateText.getText().toString());

        ListView stations = book.findViewById(R.id.auntStationList);
        // Makes the ListView create its row views, so that getChildAt(1) exists before any
        // scrolling.
        shadowOf(stations).populateItems();
        stations.getChildAt(1).findViewById(R.id.aunt_info_name_textview).performClick();
        // Choosing a station only selects it; no booking request is sent until commit.
        assertFalse(SmsInbox.received("aunt/auntMakeAppoint"));
        book.findViewById(R.id.btn_apply_commit).performClick();
        // The booking screen finishes only after the server accepts the booking.
        TestServer.await(book::isFinishing);

        Intent done = shadowOf(book).getNextStartedActivity();
        assertEquals(AppointmentSucceedActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(day, done.getStringExtra("time"));
        // The address extra is the chosen second station's address.
        assertEquals("广州市越秀区北京路50号", done.getStringExtra("address"));
        AppointmentSucceedActivity succeed = Robolectric.buildActivity(AppointmentSucceedActivity.class, done).setup().get();
        // The success screen puts a label in front of the address.
        assertEquals("预约信息：广州市越秀区北京路50号", ((TextView) succeed.findViewById(R.id.text_address)).getText().toString());
        assertEquals(day, ((TextView) succeed.findViewById(R.id.text_time)).getText().toString());
    }

    @Test
    public void stationListOpensTheRouteToAStation() {
        SimpleAppointmentCompleteInfoActivity list = Robolectric.buildActivity(
                SimpleAppointmentCompleteInfoActivity.class).setup().get();
        ListView stations = list.findViewById(R.id.stationListView);
        // Checked without waiting, so the three stations are present as soon as setup returns.
        assertEquals(3, stations.getCount());
        shadowOf(stations).populateItems();
        // Picking the third row passes that station's coordinates to the route screen as string
        // extras.
        stations.performItemClick(stations.getChildAt(2), 2, 2);
        Intent route = shadowOf(list).getNextStartedActivity();
        assertEquals(RoutePlanActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("22.9409", route.getStringExtra("lat"));
        assertEquals("113.3849", route.getStringExtra("lng"));
    }

    @Test
    public void lookingForWorkTellsTheServerAndCloses() {
        UpdateWorkStatusActivity status = Robolectric.buildActivity(UpdateWorkStatusActivity.class).setup().get();
        // The busyOrder button sends the new status; the screen shows the success toast and closes
        // once the server answers.
        status.findViewById(R.id.busyOrder).performClick();
        TestServer.await(status::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        // A fresh MainActivity fetches the worker's info again; the stored auntInfoBean must then
        // report not working.
        Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.await(() -> !ObjectPrefs.<AuntInfoBean>getObject("auntInfoBean", main).isWork());
    }

    /**
     * Stores savedWeek and savedYear as the last prompt time, feeds handleAuntInfo a result of "1"
     * carrying isWork, and returns the class name of the activity it started, or null.
     * getNextStartedActivity removes the intent it returns, so each call sees only its own start.
     */
    private String promptAfter(String isWork, int savedWeek, int savedYear) {
        PreferencesHelper.put(main, "week", savedWeek);
        PreferencesHelper.put(main, "year", savedYear);
        AuntInfoBean info = new AuntInfoBean();
        info.setIsWork(isWork);
        BaseResultBean bean = new BaseResultBean();
        bean.setResult("1");
        bean.setObject(info);
        MainActivity.handleAuntInfo(main, bean);
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void promptOnceAWeekWhileWorking() {
        Calendar now = Calendar.getInstance();
        int week = now.get(Calendar.WEEK_OF_YEAR);
        int year = now.get(Calendar.YEAR);
        String prompt = UpdateWorkStatusActivity.class.getName();
        // Working with the current week already stored gives no prompt. An older week, or the same
        // week of the previous year, gives the prompt. Not working gives no prompt even when both
        // stored values are old.
        assertNull(promptAfter("Y", week, year));
        assertEquals(prompt, promptAfter("Y", week - 1, year));
        assertEquals(prompt, promptAfter("Y", week, year - 1));
        assertNull(promptAfter("N", week - 1, year - 1));
    }
}
