/*
 * Tests the work-chance tab after logging in with a phone number before each test. openTab() waits
 * for WorkChanceFragment to replace the content and for its loading image to hide. tap() waits on
 * the same signal after every click. ids() lists the request ids in the fragment's dataList. The
 * tests cover switching tabs, filtering by district and by status, paging past the end, and the
 * resume-status hint and dialog.
 */
package com.jaldevik.aunt.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.ServerTest;
import com.jaldevik.aunt.app.SmsInbox;
import com.jaldevik.aunt.app.TestServer;
import com.jaldevik.aunt.app.activity.AppointmentCompleteInfoActivity;
import com.jaldevik.aunt.app.activity.MainActivity;
import com.jaldevik.aunt.app.bean.AuntInfoBean;
import com.jaldevik.aunt.app.bean.WorkChanceListBean;
import com.jaldevik.aunt.app.util.ObjectPrefs;
import com.jaldevik.aunt.app.util.PreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorkChanceFragmentTest extends ServerTest {

    private MainActivity main;
    private WorkChanceFragment chances;

    @Before
    public void logInAndOpenTheTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SmsInbox.logIn(main, "13800138000");
    }

    private void openTab() {
        main.findViewById(R.id.lifeTabRadio).performClick();
        TestServer.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.contentLayout)
                instanceof WorkChanceFragment);
        chances = (WorkChanceFragment) main.getSupportFragmentManager().findFragmentById(R.id.contentLayout);
        // A hidden loading image marks a finished load; every action below waits on it before
        // reading dataList.
        TestServer.await(() -> chances.loadingImageView.getVisibility() == View.GONE);
    }

    private void tap(int id) {
        chances.getView().findViewById(id).performClick();
        TestServer.await(() -> chances.loadingImageView.getVisibility() == View.GONE);
    }

    private List<String> ids() {
        List<String> ids = new ArrayList<>();
        for (WorkChanceListBean bean : chances.dataList) {
            ids.add(bean.getRequestID());
        }
        return ids;
    }

    @Test
    public void tabsAndFiltersNarrowTheListAndPagingStopsAtTheEnd() {
        openTab();
        // containsAll only requires these ids in the first tab, whatever else it holds.
        assertTrue(ids().containsAll(List.of("R202", "R204", "R206")));

        tap(R.id.tab_second_bt);
        // Opening the second tab stores workChanceIsFires as true and hides the red point.
        assertTrue((Boolean) PreferencesHelper.get(main, "workChanceIsFires", false));
        assertEquals(View.GONE, chances.getView().findViewById(R.id.redpoint).getVisibility());
        assertEquals(List.of("R201", "R202", "R203", "R204", "R205", "R207"), ids());

        chances.sortButton.performClick();
        ListView districts = chances.sortPopupWindow.getContentView().findViewById(R.id.popup_listview);
        // Clicking position 1 (id 1) in the district popup sets the sort button to that district
        // and narrows the list to a single request.
        districts.performItemClick(null, 1, 1);
        TestServer.await(() -> chances.loadingImageView.getVisibility() == View.GONE);
        assertEquals("天河区", chances.sortButton.getText().toString());
        assertEquals(List.of("R201"), ids());

        main.findViewById(R.id.status_button).performClick();
        // The unread status filter, on top of the district filter, leaves nothing, so the empty
        // layout shows.
        shadowOf(main.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.unread_status).performClick();
        TestServer.await(() -> chances.loadingImageView.getVisibility() == View.GONE);
        assertTrue(ids().isEmpty());
        assertEquals(View.VISIBLE, chances.emptyLayout.getVisibility());

        // Loading more on an exhausted list gives the no_more_data toast and leaves pageIndex at
        // 1.
        chances.onLoadMore();
        TestServer.await(() -> main.getString(R.string.no_more_data).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, chances.pageIndex);
    }

    @Test
    public void hintsFollowTheResumeStatus() {
        // The cached profile's resume status is changed before the tab opens, so the tab reads the
        // changed value.
        AuntInfoBean info = ObjectPrefs.getObject("auntInfoBean", main);
        info.setAuntResumeStatus(3);
        ObjectPrefs.putObject(info, "auntInfoBean", main);
        openTab();
        tap(R.id.tab_first_main_view);
        assertEquals(View.VISIBLE, chances.resumeHintLayout.getVisibility());

        // R201's position is passed as both position and row id.
        int better = ids().indexOf("R201");
        // Clearing earlier started intents makes getNextStartedActivity return the one started by
        // the dialog.
        shadowOf(main.getApplication()).clearNextStartedActivities();
        chances.onItemClick(chances.getView().findViewById(R.id.listview), null, better, better);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Confirming the prompt closes it and starts AppointmentCompleteInfoActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_prompt_confirm).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(AppointmentCompleteInfoActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
