/*
 * Turns each pushed text message into a PushMessage and hands it to NotificationHelper, which runs
 * for every message whether or not its custom content parsed.
 */
package com.jaldevik.aunt.app.receiver;

import android.content.Context;
import android.text.TextUtils;

import com.jaldevik.aunt.app.util.NotificationHelper;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收推送消息：标题、内容取自消息，类型、intent、地址取自自定义内容（JSON），显示为通知。
 */
public final class PushReceiver extends XGPushBaseReceiver {

	@Override
	public void onTextMessage(Context context, XGPushTextMessage message) {
		PushMessage pushMessage = new PushMessage();
		pushMessage.title = message.getTitle();
		pushMessage.content = message.getContent();
		// Custom content is parsed only when it is non-empty. If it is not valid JSON the
		// constructor throws before any field is set, so type, intent and openUrl all stay null
		// while title and content are still shown.
		if (!TextUtils.isEmpty(message.getCustomContent())) {
			try {
				JSONObject custom = new JSONObject(message.getCustomContent());
				// optString with a null fallback leaves a field null when its key is absent,
				// rather than giving an empty string.
				pushMessage.type = custom.optString("type", null);
				pushMessage.intent = custom.optString("intent", null);
				pushMessage.openUrl = custom.optString("openUrl", null);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		NotificationHelper.showNotification(context, pushMessage);
	}
}
