/*
 * Posts a notification for a push message and decides what tapping it opens. showNotification
 * builds the notification. buildContentIntent picks either an explicit activity with extras or an
 * intent parsed from the message, and limitToOwnPackage confines a parsed intent to this app.
 * Notification ids cycle through the shared counter AuntApplication.notificationId.
 */
package com.jaldevik.aunt.app.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.activity.MainActivity;
import com.jaldevik.aunt.app.activity.OrderDetailActivity;
import com.jaldevik.aunt.app.activity.WorkChanceDetailActivity;
import com.jaldevik.aunt.app.receiver.PushMessage;

import java.net.URISyntaxException;

public final class NotificationHelper {
	
	public static void showNotification(Context context, PushMessage message) {
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		// buildContentIntent runs here, before the counter is advanced below, so the PendingIntent
		// request code is the counter value from before this notification's increment.
		builder.setContentTitle(message.title)
			.setContentText(message.content)
			.setContentIntent(buildContentIntent(context, message))
			.setTicker(message.title)
			.setWhen(System.currentTimeMillis())
			.setOngoing(false)
			.setDefaults(Notification.DEFAULT_ALL)
			.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
			.setStyle(new NotificationCompat.BigTextStyle().bigText(message.content));
		
		Notification notification = builder.build();
		// Plain assignment replaces any flags the builder set with auto-cancel alone, so the
		// notification is removed when tapped.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.icon = R.drawable.ic_launcher;
		notification.ledARGB = 0x00000004;
		
		// Ids cycle from 1 to 6: from 5 the next id is 6, and from 6 it wraps to 1. At most six of
		// these notifications stay visible, and the seventh replaces the first.
		if (AuntApplication.notificationId > 5) {
			AuntApplication.notificationId = 1;
		} else {
			AuntApplication.notificationId += 1;
		}
		notificationManager.notify(AuntApplication.notificationId, notification);
	}
	
	private static PendingIntent buildContentIntent(Context context, PushMessage message) {
		Intent intent = null;
		Class<?> cls = OrderDetailActivity.class;
		String dataName = "params2";
		String type = message.type;
		// An empty or null type opens the main screen.
		if (TextUtils.isEmpty(type)) {
			cls = MainActivity.class;
			dataName = "params2";
		} else if (type.equals("intent")) {
			try {
				// Type "intent" parses message.intent as an intent URI; if parsing fails, the main
				// screen opens with the default extras.
				intent = Intent.parseUri(message.intent, Intent.URI_INTENT_SCHEME);
				cls = null;
			} catch (URISyntaxException e) {
				e.printStackTrace();
				cls = MainActivity.class;
			}
		} else if (type.equals("orderTomorrow")) {
			cls = MainActivity.class;
			dataName = "params2";
		} else if (type.equals("requestInfo")) {
			cls = WorkChanceDetailActivity.class;
			dataName = "requestID";
		} else if (type.equals("orderSms")) {
			cls = OrderDetailActivity.class;
			dataName = "params2";
		} else if (!TextUtils.isEmpty(message.openUrl) && message.openUrl.contains("intent")) {
			intent = parseIntent(message.openUrl);
			cls = null;
		} else {
			cls = OrderDetailActivity.class;
			dataName = "params2";
		}
		
		// Explicit targets receive openUrl under dataName, plus isPush and params1 "order"; for
		// requestInfo, openUrl therefore arrives as requestID.
		if (cls != null) {
			intent = new Intent();
			intent.setClass(context, cls);
			intent.putExtra(dataName, message.openUrl);
			intent.putExtra("isPush", true);
			intent.putExtra("params1", "order");
		} else if (intent != null) {
			limitToOwnPackage(context, intent);
		}
		
		// With FLAG_UPDATE_CURRENT, an existing PendingIntent with the same request code and
		// matching intent keeps its identity but gets these new extras.
		PendingIntent contentIntent = PendingIntent.getActivity(context, AuntApplication.notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		return contentIntent;
	}
	
	private static void limitToOwnPackage(Context context, Intent intent) {
		String packageName = context.getPackageName();
		// Selectors exist from API 15 on; clearing the selector stops it from steering resolution
		// to another component.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			intent.setSelector(null);
		}
		ComponentName component = intent.getComponent();
		// A component in another package is dropped, and setPackage then restricts resolution to
		// this app.
		if (component != null && !packageName.equals(component.getPackageName())) {
			intent.setComponent(null);
		}
		intent.setPackage(packageName);
		// Clears the URI read and write grant flags, so the parsed intent cannot pass on URI
		// permissions.
		intent.setFlags(intent.getFlags()
				& ~(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
	}
	
	private static Intent parseIntent(String openUrl) {
		Intent intent = null;
		StringBuffer sb = new StringBuffer(openUrl);
		int index = sb.indexOf("\\");
		while (index != -1) {
			sb = sb.deleteCharAt(index);
			index = sb.indexOf("\\");
		}
		try {
			intent = Intent.parseUri(sb.toString(), Intent.URI_INTENT_SCHEME);
			intent.putExtra("isPush", true);
			// setFlags replaces any flags taken from the URI with new-task and clear-top.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.toString();
		} catch (URISyntaxException e) {
			e.printStackTrace();
			// On a parse error an empty intent is returned, and limitToOwnPackage then only sets
			// the package on it.
			intent = new Intent();
		}
		return intent;
	}
	
}
