/*
 * On each change in the SMS store, reads the body of the newest inbox message dated after this
 * observer was created and puts its first run of four to six digits into the given EditText.
 */
package com.jaldevik.aunt.app.receiver;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 监听短信库：收到新短信时取出其中的验证码填入输入框。
 */
public final class SmsCodeObserver extends ContentObserver {
	/**
	 * find returns the first run of four to six digits, taking six from a longer run: in "1234567"
	 * it returns "123456", and in "验证码4821，5分钟内有效" it returns 4821, since the lone 5 is too short.
	 */
	private static final Pattern CODE = Pattern.compile("\\d{4,6}");
	private final Context context;
	private final EditText codeEdit;
	private final long since = System.currentTimeMillis();

	public SmsCodeObserver(Context context, Handler handler, EditText codeEdit) {
		super(handler);
		this.context = context.getApplicationContext();
		this.codeEdit = codeEdit;
	}

	@Override
	public void onChange(boolean selfChange) {
		Cursor cursor = context.getContentResolver().query(
				Uri.parse("content://sms/inbox"), new String[] { "body" },
				"date > ?", new String[] { String.valueOf(since) }, "date desc");
		if (cursor == null) {
			return;
		}
		try {
			// A null body is skipped, and a body with no match leaves the box as it is.
			if (cursor.moveToFirst() && cursor.getString(0) != null) {
				Matcher matcher = CODE.matcher(cursor.getString(0));
				if (matcher.find()) {
					// Each later change repeats the fill, so the box always holds the code from
					// the newest message after since.
					codeEdit.setText(matcher.group());
				}
			}
		} finally {
			cursor.close();
		}
	}
}
