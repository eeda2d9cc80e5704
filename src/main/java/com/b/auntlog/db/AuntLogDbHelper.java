/*
 * Creates and versions the SQLite database that holds the single call-log table, tb_call_log.
 * onCreate builds the table and two descending indexes: one on the sync flag that LogDao filters
 * and deletes by, and one on L_Last_Time, which markSynced matches on. onUpgrade drops the table
 * and rebuilds it, so stored rows do not survive a version increase.
 */
package com.b.auntlog.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class AuntLogDbHelper extends SQLiteOpenHelper {
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on the next open, which discards every
	 * stored log.
	 */
	private final static int DATABASE_VERSION = 1;
	private final static String DATABASE_NAME = "Homecare_aunt_log";

	public AuntLogDbHelper(final Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public final void onCreate(final SQLiteDatabase db) {
		final StringBuilder LOG_CALL = new StringBuilder();
		LOG_CALL.append("CREATE TABLE ");
		LOG_CALL.append("tb_call_log");
		// Each declared type contains "CHAR", so under SQLite affinity rules every column has TEXT
		// affinity and the long times LogDao writes are stored as text.
		LOG_CALL.append(" ([L_Phone] vachar(50),");
		LOG_CALL.append("[L_User] vachar(2),");
		LOG_CALL.append("[L_Start_Time] vachar(50),");
		LOG_CALL.append("[L_End_Time] vachar(50),");
		LOG_CALL.append("[L_Last_Time] vachar(50),");
		LOG_CALL.append("[L_Duration] vachar(50),");
		LOG_CALL.append("[L_AuntID] vachar(20),");
		// Holds "N" for rows not yet synced and "Y" after markSynced; saveLog always writes "N".
		LOG_CALL.append("[L_Sync] vachar(2))");
		db.execSQL(LOG_CALL.toString());

		StringBuilder sql = new StringBuilder();
		sql.append("CREATE INDEX IF NOT EXISTS ");
		sql.append("L_Sync");
		sql.append(" ON ");
		sql.append("tb_call_log");
		sql.append("(");
		sql.append("L_Sync");
		sql.append(" DESC)");
		db.execSQL(sql.toString());

		sql = new StringBuilder();
		sql.append("CREATE INDEX IF NOT EXISTS ");
		sql.append("L_Last_Time");
		sql.append(" ON ");
		sql.append("tb_call_log");
		sql.append("(");
		sql.append("L_Last_Time");
		sql.append(" DESC)");
		db.execSQL(sql.toString());

	}

	@Override
	public final void onUpgrade(final SQLiteDatabase db, final int oldVersion,
			final int newVersion) {
		// The drop must come before onCreate because its CREATE TABLE has no IF NOT EXISTS and
		// would fail on an existing table.
		if (oldVersion < newVersion) {
			db.execSQL(String.format("DROP TABLE IF EXISTS [%s]",
					"tb_call_log"));
			onCreate(db);
		}
	}

}
