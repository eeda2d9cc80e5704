/*
 * Checks the message list against the test server. A page holds 20 messages; pulling up at the
 * bottom adds 4 more and then shows the no-more-data toast, and pulling down reloads the first
 * page. A second visit shows the first message as read. open reaches the screen from the work
 * fragment's message entry, and pull scrolls to a row before swiping.
 */
package com.jaldevik.aunt.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import aunt.start.Finger;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.ServerTest;
import com.jaldevik.aunt.app.SmsInbox;
import com.jaldevik.aunt.app.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest extends ServerTest {

    private static MessageActivity open(String auntId) {
        MainActivity main = SmsInbox.mainOf(auntId);
        // Shows the work fragment and idles, so that the message entry exists before it is
        // clicked.
        main.showWorkFragment();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.message_layout).performClick();
        return Robolectric.buildActivity(MessageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static int newIcon(ListView list, int row) {
        // Returns the visibility of the given laid-out row's new-message icon.
        return list.getChildAt(row).findViewById(R.id.message_new_icon).getVisibility();
    }

    private static void pull(ListView list, int row, float direction) {
        list.setSelection(row);
        // Lets a second of posted main-thread work run after the scroll, before the swipe.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A negative direction pulls up to load more; a positive one pulls down to refresh.
        Finger.swipe(list, 0, direction);
    }

    @Test
    public void messagesPageByPageWithPullToRefreshAndReadMarks() {
        MessageActivity messages = open("10001");
        ListView list = messages.findViewById(R.id.messageListView);
        TestServer.await(() -> list.getCount() == 20);
        assertEquals(View.VISIBLE, newIcon(list, 0));

        pull(list, 19, -1);
        // The second page adds 4 rows: 20 + 4 = 24.
        TestServer.await(() -> list.getCount() == 24);
        pull(list, 23, -1);
        // A third pull finds nothing more, so only the toast changes and the count stays 24.
        TestServer.await(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(24, list.getCount());

        pull(list, 0, 1);
        // Refreshing replaces the list with the first page, taking it from 24 rows back to 20.
        TestServer.await(() -> list.getCount() == 20);

        MessageActivity again = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ListView seen = again.findViewById(R.id.messageListView);
        TestServer.await(() -> seen.getCount() == 20);
        // The first row was marked new on the first visit and is now invisible, so the earlier
        // visit marked it read.
        assertEquals(View.INVISIBLE, newIcon(seen, 0));
    }

    @Test
    public void noMessagesShowsEmptyView() {
        // Id 10999 has no messages on the test server.
        MessageActivity messages = open("10999");
        // The empty text view appears only after the answer arrives, so the wait checks it for
        // null.
        TestServer.await(() -> messages.findViewById(R.id.emptyText) != null);
        assertEquals("暂无消息", ((TextView) messages.findViewById(R.id.emptyText)).getText().toString());
        // The refresh view is hidden while the empty text is shown.
        assertEquals(View.GONE, messages.findViewById(R.id.refresh_view).getVisibility());
    }
}
