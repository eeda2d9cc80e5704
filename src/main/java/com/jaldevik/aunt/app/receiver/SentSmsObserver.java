/*
 * On each change in the SMS store, queries sent messages dated after this observer was created,
 * newest first, and reports through ShareReporter when the newest one's _id differs from the last
 * one reported.
 */
package com.jaldevik.aunt.app.receiver;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.jaldevik.aunt.app.sms.ShareReporter;

/**
 * 监听短信库：本页打开后发出一条新短信，即算一次短信分享并上报。
 */
public final class SentSmsObserver extends ContentObserver {
	private final Context context;
	/**
	 * Set at construction in milliseconds, the same unit as the SMS date column, so messages sent
	 * earlier never count.
	 */
	private final long since = System.currentTimeMillis();
	private long lastReportedId = -1;

	public SentSmsObserver(Context context, Handler handler) {
		super(handler);
		this.context = context.getApplicationContext();
	}

	@Override
	public void onChange(boolean selfChange) {
		Cursor cursor = context.getContentResolver().query(
				Uri.parse("content://sms/sent"), new String[] { "_id" },
				"date > ?", new String[] { String.valueOf(since) }, "date desc");
		if (cursor == null) {
			return;
		}
		try {
			// onChange can fire several times for one message, and comparing _id makes that
			// message report once. Only the newest row is read, so two messages sent between
			// checks give one report.
			if (cursor.moveToFirst() && cursor.getLong(0) != lastReportedId) {
				lastReportedId = cursor.getLong(0);
				new ShareReporter(context).report();
			}
		} finally {
			cursor.close();
		}
	}
}
