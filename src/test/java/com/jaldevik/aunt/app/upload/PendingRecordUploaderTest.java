/*
 * Checks how stored call records are paged, uploaded, marked and pruned. save() writes rows
 * through AuntLogManager. Starting MainActivity posts every unsynced row to the test server, whose
 * requests SmsInbox collects, and the accepted rows stop counting as unsynced. A second start
 * removes those rows, and only the refused one is left. The second test calls loadUnsynced,
 * markSynced and deleteSynced directly against the tb_call_log table.
 */
package com.jaldevik.aunt.app.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.DatabaseUtils;

import com.b.auntlog.AuntLogBean;
import com.b.auntlog.db.AuntLogDbHelper;
import com.b.auntlog.db.AuntLogManager;
import com.jaldevik.aunt.app.ServerTest;
import com.jaldevik.aunt.app.SmsInbox;
import com.jaldevik.aunt.app.TestServer;
import com.jaldevik.aunt.app.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PendingRecordUploaderTest extends ServerTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * JUnit 4 builds both fields once per test method, so each test gets its own manager.
     */
    private final AuntLogManager store = new AuntLogManager(app);

    /** Saves calls to the numbers given, a null number being one the server refuses. */
    private void save(int count, String phone) throws InterruptedException {
        for (int i = 0; i < count; i++) {
            AuntLogBean call = new AuntLogBean();
            // A null phone stays null; otherwise 10 + i is appended, so "139111110" with i = 0..10
            // gives 13911111010 to 13911111020.
            call.setPhone(phone == null ? null : phone + (10 + i));
            call.setUser("3");
            // Each call starts i seconds in and lasts 60 s; i = 10 gives start 10000 and end
            // 70000, the values in the posted JSON below.
            call.setStartTime(1000L * i);
            call.setEndTime(1000L * i + 60000);
            store.saveLog(call);
            // Spaces the saves apart in time; markSynced below is keyed by getLastTime() and must
            // hit exactly one row.
            Thread.sleep(2);
        }
    }

    private long rows() {
        // Counts every row, synced or not, straight from the SQLite table, so it sees rows that
        // countUnsynced leaves out.
        return DatabaseUtils.queryNumEntries(new AuntLogDbHelper(app).getReadableDatabase(), "tb_call_log");
    }

    @Test
    public void startPostsEachUnsyncedRecordMarksTheAcceptedAndDropsThemNextStart() throws Exception {
        save(11, "139111110");
        // The twelfth row has no phone; it is the one left unsynced after both starts.
        save(1, null);
        SmsInbox.clear();
        Robolectric.buildActivity(MainActivity.class).setup();
        // 11 of the 12 rows are accepted, so exactly one unsynced row remains.
        TestServer.await(() -> store.countUnsynced() == 1);
        assertEquals(11, SmsInbox.count("[通话记录] "));
        // The row with i = 10 must be posted with auntID 10001 and its start and end times written
        // as strings.
        assertEquals(1, SmsInbox.count("[通话记录] {\"auntID\":\"10001\",\"telephone\":\"13911111020\","
                + "\"startTime\":\"10000\",\"endTime\":\"70000\",\"type\":\"3\""));

        SmsInbox.clear();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The later request is the point after which the counts are read; by then only the refused
        // row is left in the table.
        TestServer.await(() -> SmsInbox.received("aunt/addAuntConversation"));
        assertEquals(1, rows());
        assertEquals(1, store.countUnsynced());
    }

    @Test
    public void unsyncedRecordsComeInPagesOfTenAndOnlyMarkedOnesAreDeleted() throws Exception {
        save(25, "139111110");
        // Pages start at 0 and hold ten rows each, so page 1 holds i = 10 to 19, and page 2 starts
        // at i = 20, phone 13911111030.
        assertEquals(10, store.loadUnsynced(1).size());
        assertEquals("13911111030", store.loadUnsynced(2).get(0).getPhone());
        // A page past the end gives null, not an empty list; 25 rows end in page 2.
        assertNull(store.loadUnsynced(3));

        // No row has last time 1, so nothing is marked and false comes back.
        assertFalse(store.markSynced(1L));
        // Marks i = 3; afterwards the fourth unsynced row is i = 4, phone 13911111014.
        store.markSynced(store.loadUnsynced(0).get(3).getLastTime());
        assertEquals(24, store.countUnsynced());
        assertEquals("13911111014", store.loadUnsynced(0).get(3).getPhone());
        store.deleteSynced();
        // Deleting synced rows removes only the marked one, so 25 - 1 = 24 rows remain.
        assertEquals(24, rows());
    }
}
