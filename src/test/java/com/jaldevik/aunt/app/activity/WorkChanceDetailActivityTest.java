/*
 * Exercises the work-chance detail screen and the screens around it against the test server:
 * applying, giving up an interview, the apply-succeeded page with its share ways, the
 * applied-orders list, and the list adapter's status labels. Each test starts from a main screen
 * freshly logged in by SMS, with the started-activity queue cleared. open builds the detail for a
 * request id and waits until it has loaded. requestState is read directly from the activity, and
 * reopening a detail shows whether the server kept a change.
 */
package com.jaldevik.aunt.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import aunt.start.SmsStore;

import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.ServerTest;
import com.jaldevik.aunt.app.SmsInbox;
import com.jaldevik.aunt.app.TestServer;
import com.jaldevik.aunt.app.adapter.WorkChanceListAdapter;
import com.jaldevik.aunt.app.bean.AuntInfoBean;
import com.jaldevik.aunt.app.bean.WorkChanceListBean;
import com.jaldevik.aunt.app.fragment.WorkChanceFragment;
import com.jaldevik.aunt.app.util.ObjectPrefs;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The detail and the screens around it: apply succeeded, applied orders. */
@RunWith(RobolectricTestRunner.class)
public class WorkChanceDetailActivityTest extends ServerTest {

    private MainActivity main;

    @Before
    public void logIn() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SmsInbox.logIn(main, "13800138000");
        // Logging in may start activities of its own, and clearing them keeps
        // getNextStartedActivity from returning a login-time launch.
        shadowOf(main.getApplication()).clearNextStartedActivities();
    }

    private WorkChanceDetailActivity open(String requestId) {
        WorkChanceDetailActivity detail = Robolectric.buildActivity(WorkChanceDetailActivity.class,
                new Intent(main, WorkChanceDetailActivity.class).putExtra("requestID", requestId)).setup().get();
        // Both conditions must hold, so later checks read the view state of a finished load and
        // not just a set bean.
        TestServer.await(() -> detail.detailBean != null && detail.emptyLayout.getVisibility() == View.VISIBLE);
        return detail;
    }

    private static String status(WorkChanceDetailActivity detail) {
        return ((TextView) detail.findViewById(R.id.tv_workchance_status)).getText().toString();
    }

    @Test
    public void applyingEnrollsAndOpensApplySucceeded() {
        // The remaining report count is read before applying, so the drop by exactly one can be
        // checked afterward.
        int reports = ObjectPrefs.<AuntInfoBean>getObject("auntInfoBean", main).getSurplusReportNum();
        WorkChanceDetailActivity detail = open("R205");
        assertEquals(0, detail.requestState);
        assertEquals("5500-6500元/月", detail.salaryView.getText().toString());
        assertEquals(2, detail.requestSkillList.getChildCount());

        // The action button first raises a prompt. Confirming it sends the application, and the
        // button is disabled once the reply arrives.
        detail.actionButton.performClick();
        TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_prompt_confirm);
        assertEquals("仍要报名", confirm.getText().toString());
        confirm.performClick();
        TestServer.await(() -> !detail.actionButton.isEnabled());

        // Applying starts ApplySucceedActivity with the request id and the detail bean's short
        // share link as extras.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ApplySucceedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("R205", next.getStringExtra("requestID"));
        assertEquals(detail.detailBean.getShortShareLink(), next.getStringExtra("shortShareLink"));
        assertEquals("已报名", status(detail));
        assertEquals(reports - 1, ObjectPrefs.<AuntInfoBean>getObject("auntInfoBean", main).getSurplusReportNum());
        // Reopening R205 reads state 1 instead of 0, showing that the server stored the
        // application.
        assertEquals(1, open("R205").requestState);
    }

    @Test
    public void givingUpTheInterviewMarksItNotChosen() {
        WorkChanceDetailActivity detail = open("R202");
        // State 2 shows the appointment layout. Confirming its button and then the prompt moves
        // the state to 3, closes the dialog, hides the layout and sets the status label.
        assertEquals(2, detail.requestState);
        assertEquals(View.VISIBLE, detail.appointLayout.getVisibility());

        detail.findViewById(R.id.btn_workchance_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_prompt_confirm).performClick();
        TestServer.await(() -> "面试状态已更新".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, detail.appointLayout.getVisibility());
        assertEquals("未入选", status(detail));
        assertEquals(3, open("R202").requestState);
    }

    @Test
    public void applySucceededShowsRelatedChancesAndEachShareWayReports() {
        // Registers SmsStore as the sms content provider, so a message added later can be counted
        // as sent.
        SmsStore sms = Robolectric.setupContentProvider(SmsStore.class, "sms");
        String longLink = "https://aunt.example/request/R201?from=10001";
        ApplySucceedActivity done = Robolectric.buildActivity(ApplySucceedActivity.class,
                new Intent(main, ApplySucceedActivity.class).putExtra("requestID", "R201")
                        .putExtra("shortShareLink", "https://aunt.example/r/R201").putExtra("longShareLink", longLink))
                .setup().get();
        // The related-chances adapter is set only after the server reply, so a non-null adapter
        // marks the load as done.
        TestServer.await(() -> done.listView.getAdapter() != null);
        assertEquals(View.VISIBLE, done.container.getVisibility());
        assertTrue(done.listView.getAdapter().getCount() > 0);

        done.findViewById(R.id.btn_to_upload).performClick();
        // The share sheet is a popup window, found as the latest one the application shadow has
        // recorded.
        View sheet = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        sheet.findViewById(R.id.btn_share_to_session).performClick();
        // Without WeChat installed a toast says so. The request is still built, and IWXAPI.lastReq
        // holds the session scene and the long link.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(SendMessageToWX.Req.WXSceneSession, IWXAPI.lastReq.scene);
        assertEquals(longLink, IWXAPI.lastReq.message.mediaObject.webpageUrl);

        // The count is zeroed before each share so that the wait sees the server's reply set it to
        // 5. Without the reset the value might already match and the await would pass too early.
        AuntApplication.auntInfoBean.setSurplusReportNum(0);
        sheet.findViewById(R.id.btn_share_to_qq).performClick();
        assertEquals(longLink, Tencent.lastShare.getString("targetUrl"));
        TestServer.await(() -> AuntApplication.auntInfoBean.getSurplusReportNum() == 5);

        AuntApplication.auntInfoBean.setSurplusReportNum(0);
        // The message share starts an ACTION_VIEW intent whose sms_body carries the short link,
        // whereas WeChat and QQ get the long link.
        sheet.findViewById(R.id.btn_share_to_message).performClick();
        Intent compose = shadowOf(done).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, compose.getAction());
        assertTrue(compose.getStringExtra("sms_body").contains("https://aunt.example/r/R201"));
        // After the body is recorded as sent, the count returns to 5 and exactly one sent message
        // exists.
        SmsStore.add(done, "sent", compose.getStringExtra("sms_body"));
        TestServer.await(() -> AuntApplication.auntInfoBean.getSurplusReportNum() == 5);
        assertEquals(1, sms.count("sent"));
    }

    @Test
    public void appliedOrdersPageByPageEachOpeningItsDetail() {
        main.findViewById(R.id.lifeTabRadio).performClick();
        TestServer.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.contentLayout)
                instanceof WorkChanceFragment);
        main.subtitleText.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ApplyOrderActivity.class.getName(), opened.getComponent().getClassName());
        ApplyOrderActivity applied = Robolectric.buildActivity(ApplyOrderActivity.class, opened).setup().get();
        // Every loaded row must have isReport set, so the list holds only chances already applied
        // to.
        TestServer.await(() -> applied.chanceList.size() > 0);
        for (WorkChanceListBean bean : applied.chanceList) {
            assertTrue(bean.isReport());
        }
        int first = applied.chanceList.size();
        // Asking for another page when the server has none shows the no-more toast and leaves the
        // list size unchanged.
        applied.onLoadMore();
        TestServer.await(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(first, applied.chanceList.size());

        ListView list = applied.findViewById(R.id.chance_list);
        // In Robolectric a ListView has no child rows until populateItems lays out the adapter's
        // items.
        shadowOf(list).populateItems();
        View row = list.getChildAt(0);
        list.performItemClick(row, 0, 0);
        Intent detail = shadowOf(applied).getNextStartedActivity();
        assertEquals(WorkChanceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(applied.chanceList.get(0).getRequestID(), detail.getStringExtra("requestID"));
        // Clicking a row hides its tag view, checked on the same row view after the click.
        assertEquals(View.GONE, row.findViewById(R.id.tag).getVisibility());
    }

    @Test
    public void statesGiveTheirLabelsAndClosedOnesAreDimmed() {
        // Each case gives the status, isReport, isAnticipate, interviewPass and the expected
        // label. null means no label, and "dim" means no label plus a row alpha of 0.2. For
        // example, status 2 with isReport N shows no label at full alpha, while status 10 is
        // dimmed even with every flag set.
        String[][] cases = {{"2", "N", "N", "", null}, {"2", "Y", "U", "", "已报名"}, {"3", "Y", "Y", "", "待面试"},
                {"3", "Y", "N", "", "未入选"}, {"4", "Y", "Y", "Y", "面试通过"}, {"4", "Y", "Y", "N", "面试未通过"},
                {"4", "N", "N", "", "dim"}, {"10", "Y", "Y", "Y", "dim"}};
        for (String[] c : cases) {
            WorkChanceListBean bean = new WorkChanceListBean();
            bean.setReuqestStatus(c[0]);
            bean.setIsReport(c[1]);
            bean.setIsAnticipate(c[2]);
            bean.setInterviewPass(c[3]);
            // The adapter gets a one-item list and is asked for row 0 with no recycled view, so
            // every case inflates a fresh row.
            View row = new WorkChanceListAdapter(main, List.of(bean)).getView(0, null, new LinearLayout(main));
            TextView label = row.findViewById(R.id.status_text);
            boolean shown = c[4] != null && !c[4].equals("dim");
            assertEquals(shown ? View.VISIBLE : View.GONE, label.getVisibility());
            if (shown) {
                assertEquals(c[4], label.getText().toString());
            }
            // Alpha is compared with zero tolerance, so the adapter must set exactly 0.2 or 1.
            assertEquals("dim".equals(c[4]) ? 0.2f : 1f, row.findViewById(R.id.item_container).getAlpha(), 0f);
        }
    }
}
