package aunt.start;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the phone's SMS store (content://sms): messages in the boxes "inbox" and
 * "sent", each with _id, body and date (ms). A query of content://sms/BOX with "date > ?" gives
 * that box's newer messages, newest first; an insert adds one and tells the observers.
 */
public final class SmsStore extends ContentProvider {

    private final List<ContentValues> messages = new ArrayList<>();

    /** Puts a message in box, dated now, as the phone does when one arrives or is sent. */
    public static void add(android.content.Context context, String box, String body) {
        ContentValues values = new ContentValues();
        values.put("body", body);
        values.put("date", System.currentTimeMillis() + 1);
        context.getContentResolver().insert(Uri.parse("content://sms/" + box), values);
    }

    /** How many messages box holds. */
    public long count(String box) {
        return messages.stream().filter(m -> box.equals(m.getAsString("box"))).count();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(projection);
        // Only args[0] is read, as the lowest date to return; the selection text and the sort
        // argument are ignored, and rows come newest first by insertion order. Android's SMS
        // provider instead applies selection and sort as SQL.
        long since = args == null ? 0 : Long.parseLong(args[0]);
        for (int i = messages.size() - 1; i >= 0; i--) {
            ContentValues message = messages.get(i);
            if (message.getAsString("box").equals(uri.getLastPathSegment())
                    && message.getAsLong("date") > since) {
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    row[c] = message.get(projection[c]);
                }
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues message = new ContentValues(values);
        message.put("_id", messages.size() + 1);
        message.put("box", uri.getLastPathSegment());
        messages.add(message);
        getContext().getContentResolver().notifyChange(uri, null);
        return Uri.withAppendedPath(uri, String.valueOf(messages.size()));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Nothing is removed and 0 is always returned, unlike the phone's SMS provider, which deletes
     * the rows that match.
     */
    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    /**
     * Nothing is changed and 0 is always returned, unlike the phone's SMS provider, which updates
     * the rows that match.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
