/*
 * Shares a web link to WeChat, either to a chat or to the timeline, with the app icon as
 * thumbnail. getInstance must run before either share method, because both read the static context
 * and api that it sets, and each getInstance call builds a new api object. The two share methods
 * build the same message and differ only in the scene.
 */
package com.jaldevik.aunt.app.sms;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.util.ToastUtil;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public final class WeChatShare {
	private static WeChatShare instance;
	private static Context context;
	private static IWXAPI api;

	public static synchronized WeChatShare getInstance(Context context) {
		if (instance == null) {
			instance = new WeChatShare();
		}
		WeChatShare.context = context;
		api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
		return instance;
	}

	/**
	 * Returns the type followed by the current millisecond count, e.g. "img" gives "img" plus that
	 * number, or just the count when type is null.
	 */
	private static String createTransactionId(String type) {
		if (type == null) {
			return String.valueOf(System.currentTimeMillis());
		}
		return type + System.currentTimeMillis();
	}

	/**
	 * Only shows a toast. Callers carry on and send the request either way.
	 */
	private static void ensureInstalled() {
		if (!api.isWXAppInstalled()) {
			ToastUtil.show(context, R.string.weixin_not_installed);
		}
	}

	public static void shareToSession(String url, String title) {
		ensureInstalled();
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = title;
		msg.thumbData = toPngBytes(BitmapFactory.decodeResource(
				context.getResources(), R.drawable.ic_launcher));
		SendMessageToWX.Req request = new SendMessageToWX.Req();
		// A single space is passed as the prefix, so the id is a space followed by the millisecond
		// count.
		request.transaction = createTransactionId(" ");
		request.message = msg;
		request.scene = SendMessageToWX.Req.WXSceneSession;
		// Registers the app before each send, using the same id string that createWXAPI received.
		api.registerApp("YOUR_WECHAT_APP_ID");
		api.sendReq(request);
	}

	/**
	 * PNG is lossless, so the quality argument of 100 has no effect. The whole encoded image is
	 * returned as bytes.
	 */
	private static byte[] toPngBytes(Bitmap bmp) {
		ByteArrayOutputStream bao = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, bao);
		return bao.toByteArray();
	}

	public static void shareToTimeline(String url, String title) {
		ensureInstalled();
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = title;
		msg.thumbData = toPngBytes(BitmapFactory.decodeResource(
				context.getResources(), R.drawable.ic_launcher));

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = createTransactionId(" ");
		req.message = msg;
		req.scene = SendMessageToWX.Req.WXSceneTimeline;

		api.registerApp("YOUR_WECHAT_APP_ID");
		api.sendReq(req);
	}

	private WeChatShare() {
	}
}
