/*
 * Reads and writes tb_call_log through AuntLogDbHelper. openDatabase must run first, because it
 * creates the helper that every other method dereferences. close shuts the helper's database but
 * keeps the helper, and the next getWritableDatabase reopens it. Rows are inserted with L_Sync
 * "N", counted and paged out ten at a time by that flag, set to "Y" by their L_Last_Time, then
 * deleted. Each method wraps its work in a transaction that commits only if no exception occurs,
 * prints any exception and returns a default.
 */
package com.b.auntlog.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.b.auntlog.AuntLogBean;

import java.util.ArrayList;
import java.util.List;

public final class LogDao {
	private AuntLogDbHelper dbHelper;
	private String tag = "LogDao";
	private Context context;

	public LogDao(final Context context) {
		this.context = context;
	}

	public final long saveLog(final AuntLogBean log) {
		long rowId = 0l;
		// If openDatabase has not run, dbHelper is null and this throws before the try, so the
		// caller sees the exception.
		final SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.beginTransaction();
		try {
			log.toString();
			final ContentValues values = new ContentValues();
			values.put("L_User", log.getUser());
			// The stored L_Last_Time is the insert time, not log.getLastTime(); markSynced later
			// matches on this value.
			values.put("L_Last_Time", System.currentTimeMillis());
			values.put("L_Sync", "N");
			values.put("L_Phone", log.getPhone());
			values.put("L_Start_Time", log.getStartTime());
			values.put("L_End_Time", log.getEndTime());
			values.put("L_Duration", log.getDuration());
			values.put("L_AuntID", log.getAuntId());
			// insertOrThrow raises on failure instead of returning -1. The catch then sets rowId
			// to 0, and the transaction rolls back because setTransactionSuccessful was skipped.
			rowId = db.insertOrThrow("tb_call_log", null, values);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			rowId = 0l;
		} finally {
			db.endTransaction();
		}
		return rowId;
	}

	public final List<AuntLogBean> loadUnsynced(final int pageNo) {
		final SQLiteDatabase db = dbHelper.getWritableDatabase();
		List<AuntLogBean> logList = null;
		Cursor cursor = null;
		try {
			db.beginTransaction();
			// The limit string is "offset,count": page 0 gives "0,10", and page 3 gives "30,10",
			// which is rows 31 to 40 of the unsynced set.
			cursor = db.query("tb_call_log", null, " L_Sync = ?",
					new String[] { String.valueOf("N") }, null, null, null,
					pageNo * 10 + "," + 10);
			// With no matching rows, logList stays null rather than becoming an empty list.
			if (cursor.getCount() > 0) {
				logList = new ArrayList<AuntLogBean>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					final AuntLogBean log = new AuntLogBean();
					log.setUser(cursor.getString(cursor
							.getColumnIndex("L_User")));
					log.setAuntId(cursor.getString(cursor
							.getColumnIndex("L_AuntID")));
					// Read back as a long, so callers can pass log.getLastTime() straight to
					// markSynced.
					log.setLastTime(cursor.getLong(cursor
							.getColumnIndex("L_Last_Time")));
					log.setPhone(cursor.getString(cursor
							.getColumnIndex("L_Phone")));
					log.setStartTime(cursor.getLong(cursor
							.getColumnIndex("L_Start_Time")));
					log.setEndTime(cursor.getLong(cursor
							.getColumnIndex("L_End_Time")));
					log.setDuration(cursor.getLong(cursor
							.getColumnIndex("L_Duration")));
					logList.add(log);
					cursor.moveToNext();
				}
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			if (cursor != null) {
				cursor.close();
			}
		}
		return logList;
	}

	/**
	 * Synchronized with close on the same DAO, so the null check and helper creation cannot
	 * interleave with closing.
	 */
	public final synchronized void openDatabase() {
		try {
			if (dbHelper == null) {
				dbHelper = new AuntLogDbHelper(context);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Matches on L_Last_Time, so every row saved in the same millisecond as lastTime is marked too.
	 * Returns true only if at least one row changed.
	 */
	public final boolean markSynced(final long lastTime) {
		boolean marked = false;
		final SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.beginTransaction();
		try {
			final ContentValues values = new ContentValues();
			values.put("L_Sync", "Y");
			// The long is spliced in as a numeric literal. Because the column has TEXT affinity,
			// SQLite converts the literal to text before comparing, so it matches the stored
			// digits.
			int updated = db.update("tb_call_log", values,
					"L_Last_Time=" + lastTime, null);
			marked = updated > 0;
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
		return marked;
	}

	public final synchronized void close() {
		try {
			if (dbHelper != null) {
				// Closes the open database, but dbHelper stays set, so openDatabase reuses it.
				dbHelper.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final int countUnsynced() {
		int totalLogNoSync = 0;
		Cursor cursor = null;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			db.beginTransaction();
			cursor = db.rawQuery(
					"select count(*) as total from tb_call_log where L_Sync = ? ",
					new String[] { String.valueOf("N") });
			// count(*) without GROUP BY yields exactly one row, so the loop reads the total once;
			// on failure the result stays 0.
			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					totalLogNoSync = cursor.getInt(cursor.getColumnIndex("total"));
				}
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			if (cursor != null) {
				cursor.close();
			}
		}
		return totalLogNoSync;
	}

	public final boolean deleteSynced() {
		boolean deleted = false;
		final SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			db.beginTransaction();
			// Only rows flagged "Y" go; unsynced "N" rows are kept. The method returns true only
			// if at least one row was removed.
			int deletedRows = db.delete("tb_call_log", " L_Sync = ? ",
					new String[] { String.valueOf("Y") });
			deleted = deletedRows > 0;
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
		return deleted;
	}

}
